/*
 * Serializable copy of the server's period type, frequency and execution count for periodic
 * payments.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

public final class PeriodicPaymentInfo implements Serializable {
    public int execTimes;
    public String periodType;
    public int frequency;
}
