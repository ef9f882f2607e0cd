/*
 * Payment methods with explicit integer codes; 6 is skipped, so from GooglePay onward the code and
 * ordinal() differ.
 */
package app.payment.type;

public enum PaymentType {
    CreditCard(0),
    CreditInstallment(1),
    ATM(2),
    CVS(3),
    Barcode(4),
    OPay(5),
    GooglePay(7),
    SamsungPay(8),
    PeriodicFixedAmount(9),
    NationalTravelCard(10);

    public int code;
    PaymentType(int code) {
        this.code = code;
    }
}
