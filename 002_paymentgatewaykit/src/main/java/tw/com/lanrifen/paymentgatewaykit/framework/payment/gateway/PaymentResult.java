/*
 * Serializable holder of a payment's outcome: status, trade number, store code, pay token, amount,
 * message, expiry values and three barcode strings.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class PaymentResult implements Serializable {
    public String status;
    public String tradeNo;
    public String storeCode;
    public String payToken;
    public int amount;
    public String message;
    public String expireDate;
    public int expireDays;
    public String barcode1;
    public String barcode2;
    public String barcode3;
}
