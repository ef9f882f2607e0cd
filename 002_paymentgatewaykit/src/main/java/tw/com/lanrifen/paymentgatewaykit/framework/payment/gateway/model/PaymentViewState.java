/*
 * Shared state for the payment list screen: title and amount are observable fields for data
 * binding, while the two availability flags and the view config are plain fields that presenters
 * read and write directly.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;

public final class PaymentViewState {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public boolean samsungPayAvailable;
    public boolean googlePayAvailable;
    public ViewConfigData viewConfig;
}
