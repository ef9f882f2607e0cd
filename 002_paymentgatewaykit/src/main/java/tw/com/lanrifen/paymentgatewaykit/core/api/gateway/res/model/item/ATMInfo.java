/*
 * Banks a merchant accepts for ATM payment, with a pay token.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ATMInfo { //商店可使用ATM銀行
    public String PayToken;
    public Bank[] BankList; //銀行清單
}
