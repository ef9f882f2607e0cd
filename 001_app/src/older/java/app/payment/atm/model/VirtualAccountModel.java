/*
 * Holds the chosen virtual account number and bank as observable fields for data binding, together
 * with the order, ATM request data and result callback.
 */
package app.payment.atm.model;

import app.payment.builder.AtmRequestData;
import app.payment.builder.OrderData;
import app.payment.callback.ResultConverter;

import androidx.databinding.ObservableField;

public class VirtualAccountModel {
    public final ObservableField<String> vaNumber = new ObservableField();
    public final ObservableField<String> vaBank = new ObservableField();
    public OrderData orderData;
    public AtmRequestData atmData;
    public ResultConverter callback;

    public VirtualAccountModel() {
    }
}
