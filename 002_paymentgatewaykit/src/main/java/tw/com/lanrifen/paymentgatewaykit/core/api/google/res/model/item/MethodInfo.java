/*
 * Holds two strings, cardNetwork and cardDetails; renaming either breaks matching by field name.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.res.model.item;

/**
 * Parsed from paymentMethodData.info by field name.
 */
public class MethodInfo {
    public String cardNetwork;
    public String cardDetails;
}
