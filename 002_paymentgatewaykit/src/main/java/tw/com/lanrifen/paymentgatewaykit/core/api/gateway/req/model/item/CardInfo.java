/*
 * Holds the card details for a payment request. It is built either from a raw card number or from
 * a previously issued pay token, and each constructor fills one of the two and leaves the other
 * null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

public class CardInfo { //付款資訊
    public String CardNumber;
    public String PayToken;
    public String CardValidMM;
    public String CardValidYY;
    public String CardCVV2;
    public int BindingCard;
    String CardholderEName;

    /**
     * Raw-card form: PayToken stays null.
     */
    public CardInfo(String cardNumber, String cardValidMM, String cardValidYY, String cardCVV2, int bindingCard, String cardholderEName) {
        this.CardNumber = cardNumber;
        this.CardValidMM = cardValidMM;
        this.CardValidYY = cardValidYY;
        this.CardCVV2 = cardCVV2;
        this.BindingCard = bindingCard;
        this.CardholderEName = cardholderEName;
    }

    /**
     * Token form: CardNumber stays null and BindingCard keeps its default of 0.
     */
    public CardInfo(String payToken, String cardValidMM, String cardValidYY, String cardCVV2, String cardholderEName) {
        this.PayToken = payToken;
        this.CardValidMM = cardValidMM;
        this.CardValidYY = cardValidYY;
        this.CardCVV2 = cardCVV2;
        this.CardholderEName = cardholderEName;
    }
}
