/*
 * Single-method interface for running an action that takes no arguments and returns nothing.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

public interface PaymentCallback {
    void execute();
}
