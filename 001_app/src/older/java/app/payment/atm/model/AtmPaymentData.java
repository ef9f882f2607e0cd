/*
 * Holds the order, ATM request data and result callback for an ATM payment.
 */
package app.payment.atm.model;

import app.payment.builder.AtmRequestData;
import app.payment.builder.OrderData;
import app.payment.callback.ResultConverter;

public class AtmPaymentData {
    public OrderData orderData;
    public AtmRequestData atmData;
    public ResultConverter callback;
}
