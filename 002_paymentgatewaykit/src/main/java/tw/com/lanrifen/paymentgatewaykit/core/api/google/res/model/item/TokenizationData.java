/*
 * Tokenization result from a response: a type string and the token itself.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.res.model.item;

public class TokenizationData {

    public String type;

    public String token;

}
