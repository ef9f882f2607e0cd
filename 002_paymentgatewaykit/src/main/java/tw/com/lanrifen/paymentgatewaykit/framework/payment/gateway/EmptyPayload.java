/*
 * Serializable marker class that declares no fields or methods.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class EmptyPayload implements Serializable {
}
