/*
 * Holds one transaction's numbers, token, amount, status, message and payment details as public
 * mutable fields, serializable as a whole.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway;

import java.io.Serializable;

/**
 * Serializable summary of a transaction with its token, amount and status.
 */
public final class CvsCodeInfo implements Serializable {
    public String tradeNo;
    public String payToken;
    public int amount;
    public String status;
    public String message;
    public String paymentNo;
    public String expireDate;
    public String paymentUrl;
}
