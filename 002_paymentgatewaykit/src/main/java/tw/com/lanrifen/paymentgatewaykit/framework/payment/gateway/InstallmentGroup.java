/*
 * Serializable group that pairs the server's Number value with its list of InstallmentBankEntry
 * banks.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;
import java.util.ArrayList;

public final class InstallmentGroup implements Serializable {
    public int number;
    public ArrayList banks;
}
