package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Also used as the element type of the installment bank lists.
 */
public class Bank { //銀行資訊
    public String Code; //銀行代碼
    public String Name; //中文名稱
    public String EnName; //英文名稱
}
