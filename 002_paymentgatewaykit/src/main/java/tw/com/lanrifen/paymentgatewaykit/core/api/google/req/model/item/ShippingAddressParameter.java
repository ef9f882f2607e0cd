/*
 * Shipping-address options: whether a phone number is needed, and the allowed country codes.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class ShippingAddressParameter {
    public boolean phoneNumberRequired;

    public String[] allowedCountryCodes;
}
