/*
 * Payment methods, each with a fixed int code read through getType(). The codes skip 6, so from
 * GooglePay onward a constant's code is one more than its ordinal; for example, UnionPay is
 * ordinal 10 and code 11. No lookup from a code back to a constant is provided here.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public enum PaymentType {
    /**
     * 信用卡
     */
    CreditCard(0),
    /**
     * 信用卡分期
     */
    CreditInstallment(1),
    /**
     * ATM
     */
    ATM(2),
    /**
     * 超商代碼
     */
    CVS(3),
    /**
     * 超商條碼
     */
    Barcode(4),
    /**
     * OPay
     */
    OPay(5),
    /**
     * Google Pay
     */
    GooglePay(7),
    /**
     * Samsung Pay
     */
    SamsungPay(8),
    /**
     * 定期定額
     */
    PeriodicFixedAmount(9),
    /**
     * 國旅卡
     */
    NationalTravelCard(10),
    /**
     * UnionPay
     */
    UnionPay(11),
    /**
     * 彈性分期
     */
    FlexibleInstallment(12);
    private final int type;

    PaymentType(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
