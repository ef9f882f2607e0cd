/*
 * Immutable serializable pair of a bank code and name; PaymentUiBuilder stores the code as a
 * string and groups these entries under InstallmentGroup.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class InstallmentBankEntry implements Serializable {
    public final String code;
    public final String name;

    public InstallmentBankEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
