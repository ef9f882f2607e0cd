/*
 * Serializable copy of the merchant id, return URL, international flag, total amount and language
 * string for one payment.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class PaymentRequestInfo implements Serializable {
    public String merchantId;
    public String returnUrl;
    public boolean international;
    public int totalAmount;
    public String language;
}
