/*
 * Same shape as the credit installment entry: a term count and its banks.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class FlexibleInstallmentInfoList { //自主分期
    public int Number; //分期期數
    public Bank[] BankList;
}
