package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Card BIN lookup result, giving issuer and card type details for a card number prefix.
 */
public class BINCodeInfo {
    /** 卡號 bin code */
    public String BINCode;
    /** 發卡行 */
    public String IssuingBank;
    /** 發卡銀行 Code */
    public String BankCode;
    /** 卡片類型英文名稱 */
    public String EnName;
}
