/*
 * Serializable holder for the list of AtmBankEntry banks and the ATM pay token.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;
import java.util.ArrayList;

public final class AtmPaymentInfo implements Serializable {
    public ArrayList banks;
    public String payToken;
}
