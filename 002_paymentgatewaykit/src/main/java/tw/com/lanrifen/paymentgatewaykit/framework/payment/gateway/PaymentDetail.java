package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

/**
 * Plain serializable holder for one ATM payment's bank code, virtual account, expiry and response JSON.
 */
public final class PaymentDetail implements Serializable {
    public String bankCode;
    public String json;
    public String virtualAccount;
    public String expireDate;
}
