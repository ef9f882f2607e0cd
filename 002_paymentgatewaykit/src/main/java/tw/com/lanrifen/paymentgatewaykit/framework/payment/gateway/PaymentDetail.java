package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

/**
 * Plain serializable holder for one payment's code, token and card fields.
 */
public final class PaymentDetail implements Serializable {
    public String code;
    public String token;
    public String cardNumber;
    public String expireDate;
}
