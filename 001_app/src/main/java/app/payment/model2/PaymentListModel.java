package app.payment.model2;

import androidx.databinding.ObservableField;

/**
 * <p>A model that holds the data to show in the interface</p>
 */

public class PaymentListModel {

    // data fields
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Holds the amount text after formatting, not the raw number.
     */
    public final ObservableField<String> amount = new ObservableField<>();

    // view fields
    public boolean isEnabled;
    public boolean isVisible;
}
