package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;

/**
 * Payment number and expire date are bindable texts; gatewayResult, request and callback start null.
 */
public final class CvsCodeResult {
    public CvsCodeInfo gatewayResult;
    public EmptyPayload request;
    public SdkCallback callback;
    public final ObservableField<String> paymentNo = new ObservableField<>();
    public final ObservableField<String> expireDate = new ObservableField<>();
}
