/*
 * Mutable wrapper whose payment settings the certificate-error presenter reads when retrying or
 * cancelling.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.model;

import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;

public final class PaymentParamsModel {
    public PaymentParams paymentParams;
}
