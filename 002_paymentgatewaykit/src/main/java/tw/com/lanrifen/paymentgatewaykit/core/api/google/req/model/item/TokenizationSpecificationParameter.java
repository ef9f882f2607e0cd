/*
 * Holds the gateway name and its merchant id as plain strings; renaming either field changes the
 * emitted keys.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

/**
 * Emitted as tokenizationSpecification.parameters; field names are the JSON keys.
 */
public class TokenizationSpecificationParameter {
    public String gateway;
    public String gatewayMerchantId;
}
