/*
 * Holds one int flag per payment method the merchant may offer, and ResGetUIInfo carries a single
 * instance of it. The flag values are not interpreted here.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class PaymentTypeList { //商店可使用支付方式
    public int CreditCard;
    public int ATM;
    public int CVS;
    public int Barcode;
    public int ApplePay;
    public int GooglePay;
    public int SamsungPay;
    public int OPay;
    public int CreditInstallment;
    public int UnionPay;
    public int FlexibleInstallment;
    public int BuyerInstallment;
}
