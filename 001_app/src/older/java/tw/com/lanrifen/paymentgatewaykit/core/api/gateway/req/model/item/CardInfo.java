/*
 * Request item that carries a card's expiry month and year and its CVV, plus one of two
 * identifiers. The first constructor takes a raw card number and a binding flag, and the second
 * takes a stored pay token.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item;

public class CardInfo {
    /**
     * 卡號
     */
    public String CardNumber;
    /**
     * PayToken
     */
    public String PayToken;
    /**
     * 卡片到期日 MM
     */
    public String CardValidMM;
    /**
     * 卡片到期日 YY
     */
    public String CardValidYY;
    /**
     * CVV
     */
    public String CardCVV2;

    /**
     * 註冊信用卡參數，0=不註冊信用卡；1=註冊信用卡
     */
    public int BindingCard;

    /**
     * Card-number form: PayToken stays null, and bindingCard is stored exactly as passed, with no
     * check that it is 0 or 1.
     */
    public CardInfo(String carNumber, String cardValidMM, String cardValidYY, String cardCVV2, int bindingCard) {
        CardNumber = carNumber;
        CardValidMM = cardValidMM;
        CardValidYY = cardValidYY;
        CardCVV2 = cardCVV2;
        BindingCard = bindingCard;
    }

    /**
     * Token form: CardNumber stays null and BindingCard keeps the int default 0, which by its own
     * comment means the card is not registered.
     */
    public CardInfo(String payToken, String cardValidMM, String cardValidYY, String cardCVV2) {
        PayToken = payToken;
        CardValidMM = cardValidMM;
        CardValidYY = cardValidYY;
        CardCVV2 = cardCVV2;
    }
}
