/*
 * Card brands with a lowercase brand string; the constructor stores its second argument in
 * brandCode, so MASTERCARD.brandCode is "master".
 */
package tw.com.lanrifen.paymentgatewaykit.core.parameter;

/**
 * 卡號前半判斷出來的卡片種類
 */
public enum  CardBrand {

    VISA("VISA", "visa"),
    MASTERCARD("MASTERCARD", "master"),
    JCB("JCB", "jcb"),
    AMEX("AMEX", "amex"),
    UNIONPAY("UNIONPAY", "unionpay"),
    UNKNOWN("UNKNOWN", "unknown");


    public String brandCode;

    CardBrand(String brandCode, String brandString) {
        this.brandCode = brandString;
    }
}
