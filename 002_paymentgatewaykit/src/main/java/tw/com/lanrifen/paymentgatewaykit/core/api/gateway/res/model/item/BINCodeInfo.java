package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * IsDebit is an int flag, not a boolean.
 */
public class BINCodeInfo { //回傳相關資訊
    public String BINCode; //BINCode
    public String IssuingBank; //發卡銀行中文名稱
    public String BankCode; //發卡銀行英文代碼
    public String EnName; //發卡銀行英文名稱
    public int IsDebit; //是否為金融卡

}
