/*
 * Serializable wrapper for the UnionPay pay token copied from the server.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class UnionPayToken implements Serializable {
    public String payToken;
}
