package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CreditCard { //回傳信用卡列表
    public String PayToken;
    public String Card6No; //卡號前六碼
    public String Card4No; //卡號後四碼
    /**
     * IsValid is an int flag, not a boolean.
     */
    public int IsValid; //旗標
    public String BankName; //信用卡中文銀行名稱
    public String Code; //銀行代碼
    /**
     * Expiry month and year are Strings, so any leading zeros are kept.
     */
    public String CardValidMM; //卡片有效期限-月
    public String CardValidYY; //卡片有效期限-年
    public String CardType; //卡別
    public int IsDebit; //是否為金融卡
    public String CardholderEName; //持卡人英文姓名(護照)
}
