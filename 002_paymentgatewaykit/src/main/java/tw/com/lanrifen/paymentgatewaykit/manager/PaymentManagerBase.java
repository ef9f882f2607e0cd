/*
 * Declares an empty abstract base type with no members.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public abstract class PaymentManagerBase {
}
