/*
 * Immutable serializable pair of an ATM bank's code and display name.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class AtmBankEntry implements Serializable {
    public final String code;
    public final String name;

    public AtmBankEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
