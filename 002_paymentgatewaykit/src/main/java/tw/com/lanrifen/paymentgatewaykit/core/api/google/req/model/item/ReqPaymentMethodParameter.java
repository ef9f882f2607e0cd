/*
 * Per-method parameters: allowed auth methods and card networks as string arrays, plus
 * billing-address options.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class ReqPaymentMethodParameter {
    public String[] allowedAuthMethods;

    public String[] allowedCardNetworks;

    public boolean billingAddressRequired;

    public BillingAddressParameter billingAddressParameters;

}
