/*
 * Immutable serializable holder for one buyer-installment bank code, kept as a string.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class BuyerInstallmentBank implements Serializable {
    public final String code;

    public BuyerInstallmentBank(String code) {
        this.code = code;
    }
}
