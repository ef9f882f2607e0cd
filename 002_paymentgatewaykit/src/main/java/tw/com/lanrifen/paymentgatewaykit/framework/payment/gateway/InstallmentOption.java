/*
 * Serializable holder of a payment method type together with a periods count, code, name and
 * enabled flag.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class InstallmentOption implements Serializable {
    public PaymentMethodType method;
    public int periods;
    public String code;
    public String name;
    public boolean enabled;
}
