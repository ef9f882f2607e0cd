package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

/**
 * Master switches for each payment method. Every flag is 0 for off and 1 for on, and a missing
 * field deserializes to 0, which means off.
 */
public class PaymentTypeList {
    /**
     * 信用卡， 0=關閉；1=開啟
     */
    public int CreditCard;
    /**
     * ATM， 0=關閉；1=開啟
     */
    public int ATM;
    /**
     * CVS， 0=關閉；1=開啟
     */
    public int CVS;
    /**
     * Barcode， 0=關閉；1=開啟
     */
    public int Barcode;
    /**
     * ApplePay， 0=關閉；1=開啟
     */
    public int ApplePay;
    /**
     * GooglePay， 0=關閉；1=開啟
     */
    public int GooglePay;
    /**
     * SamsungPay， 0=關閉；1=開啟
     */
    public int SamsungPay;
    /**
     * OPay， 0=關閉；1=開啟
     */
    public int OPay;
    /**
     * 信用卡分期付款， 0=關閉；1=開啟
     */
    public int CreditInstallment;
}
