/*
 * One allowed payment method: its type string, parameters and tokenization settings.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class ReqPaymentMethod {
    public String type;

    public ReqPaymentMethodParameter parameters;

    public TokenizationSpecification tokenizationSpecification;
}
