/*
 * Same shape as CvsCodeOrder: order, barcode data and SDK callback as public mutable fields that
 * start null.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

public final class CvsCodePaymentInfo {
    public PaymentRequestInfo order;
    public CvsBarcodeInfo cvsData;
    public SdkCallback callback;
}
