/*
 * Billing-address options: the address format string and whether a phone number is required.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

/**
 * Emitted as billingAddressParameters; field names are the JSON keys.
 */
public class BillingAddressParameter {
    public String format;
    public boolean phoneNumberRequired;
}
