/*
 * Tokenization settings for a payment method: a type string and its parameters.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class TokenizationSpecification {

    public String type;

    public TokenizationSpecificationParameter parameters;

}
