/*
 * Transaction amount and locale, all held as strings, including the total price.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.google.req.model.item;

public class TransactionInfo {
    public String totalPrice;

    public String totalPriceStatus;

    public String countryCode;

    public String currencyCode;
}
