/*
 * Immutable serializable entry for one saved card in the card picker. PaymentUiBuilder builds one
 * per server card, then appends an "other card" entry with an empty token, empty code and empty
 * holder name, UNKNOWN brand and zero flags.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;

public final class CreditCardOption implements Serializable {
    public final String payToken;
    public final String holderEnglishName;
    public final String code;
    public final CardBrand brand;
    public final String displayName;
    /**
     * debit and valid keep the server's integer flags: debit 1 marks a debit card and valid 0
     * marks an invalid card.
     */
    public final int debit;
    public final int valid;

    public CreditCardOption(String payToken,
            String displayName,
            String code,
            int valid,
            CardBrand brand,
            int debit,
            String holderEnglishName) {
        this.payToken = payToken;
        this.displayName = displayName;
        this.code = code;
        this.valid = valid;
        this.brand = brand;
        this.debit = debit;
        this.holderEnglishName = holderEnglishName;
    }
}
