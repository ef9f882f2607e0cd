/*
 * Enum with two constants separating convenience-store code payment from barcode payment.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

public enum CvsPaymentType {
    CVS_CODE,
    CVS_BARCODE
}
