/*
 * Enum of five page identifiers, from paymentList through backView.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

public enum PageType {
    paymentList,
    periodicFixedAmount,
    governmentEmployeesCard,
    userCardList,
    backView
}
