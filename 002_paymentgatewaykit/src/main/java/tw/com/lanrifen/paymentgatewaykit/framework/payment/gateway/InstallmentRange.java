/*
 * Serializable labelled integer range with minValue and maxValue bounds.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class InstallmentRange implements Serializable {
    public String label;
    public int maxValue;
    public int minValue;
}
