/*
 * One installment term count with the banks that offer it.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CreditInstallmentInfoList { //商店可使用信用卡期數
    public int Number; //分期期數
    public Bank[] BankList;
}
