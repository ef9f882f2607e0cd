/*
 * Payment method as read from a response, carrying its tokenization data and info.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.res.model.item;

public class ResPaymentMethod {

    public String description;

    public TokenizationData tokenizationData;

    public String type;

    public MethodInfo info;

}
