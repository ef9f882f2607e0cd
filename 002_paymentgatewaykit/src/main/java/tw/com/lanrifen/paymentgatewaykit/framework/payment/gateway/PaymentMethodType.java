/*
 * Enum of card payment methods; PaymentUiBuilder builds an option for every constant except
 * UNION_PAY.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

public enum PaymentMethodType {
    ONE,
    INSTALLMENT,
    FLEXIBLE_INSTALLMENT,
    PERIODIC_FIXED_AMOUNT_PURCHASES,
    NATIONAL_TRAVEL_CARD,
    UNION_PAY
}
