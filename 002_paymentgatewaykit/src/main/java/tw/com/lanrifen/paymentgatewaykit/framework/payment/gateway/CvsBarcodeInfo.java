/*
 * Serializable holder of the convenience-store and barcode pay tokens and expire dates; either
 * half may stay unset.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class CvsBarcodeInfo implements Serializable {
    public int cvsExpireDate;
    public String cvsPayToken;
    public int barcodeExpireDate;
    public String barcodePayToken;
}
