/*
 * Plain mutable holder pairing a CardBrand value with a text label.
 */
package app.data;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

public class PayloadHolder {
    public CardBrand settings;
    public String label;
}
