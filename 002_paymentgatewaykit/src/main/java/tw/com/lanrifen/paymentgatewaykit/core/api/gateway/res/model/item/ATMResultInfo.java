/*
 * Transfer details returned after an ATM payment: bank code, virtual account, deadline.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMResultInfo { //回傳相關資訊
    public String BankCode; //銀行代碼
    public String vAccount; //虛擬帳號
    public String ExpireDate; //繳費期限
}
