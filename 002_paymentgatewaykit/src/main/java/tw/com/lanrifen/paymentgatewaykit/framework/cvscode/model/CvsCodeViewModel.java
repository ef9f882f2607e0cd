/*
 * Binding state for data binding: three barcode strings and an expiry date as ObservableFields, so
 * calling set on one notifies bound views, plus a PaymentResult and SDK callback that start null.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentResult;

public final class CvsCodeViewModel {
    public SdkCallback callback;
    public PaymentResult barcodeResult;
    public final ObservableField<String> barcode1 = new ObservableField<>();
    public final ObservableField<String> expireDate = new ObservableField<>();
    public final ObservableField<String> barcode2 = new ObservableField<>();
    public final ObservableField<String> barcode3 = new ObservableField<>();
}
