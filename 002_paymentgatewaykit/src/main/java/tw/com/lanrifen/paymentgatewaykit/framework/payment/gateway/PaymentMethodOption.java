/*
 * Serializable entry for one card payment method, listing its allowed card brands and whether
 * foreign cards are allowed.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

public final class PaymentMethodOption implements Serializable {
    public PaymentMethodType method;
    public CardBrand[] brands;
    public boolean enabled;
}
