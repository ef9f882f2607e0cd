/*
 * One saved card from transaction history. It holds the pay token for charging it again, the
 * masked first-six and last-four digits, a validity flag, the issuing bank's name and code, the
 * expiry month and year, and the card type.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CreditCard {
    /**
     * 歷史交易資料幕後取號所需的TOKEN
     */
    public String PayToken;
    /**
     * 歷史交易資料卡號：前6碼
     */
    public String Card6No ;
    /**
     * 歷史交易資料卡號：後4碼
     */
    public String Card4No;
    /**
     * 該歷史資料是否還在支援的範圍內
     */
    public int IsValid;
    /**
     * 銀行名稱
     */
    public String BankName;
    /**
     * 銀行代碼
     */
    public String Code;
    /**
     * 信用卡到期日(MM)
     */
    public String CardValidMM;
    /**
     * 信用卡到期日(YY)
     */
    public String CardValidYY;
    /**
     * 卡片型態
     */
    public String CardType;
}
