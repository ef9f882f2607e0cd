package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * Only returnCodeDescription is created up front; the other fields stay null until assigned by a caller.
 */
public final class CardFormSnapshot {
    public final ObservableField<String> returnCodeDescription;
    public PaymentMethodType paymentMode;
    public InstallmentRange installmentInfo;
    public SdkCallback apiResult;

    /**
     * returnCodeDescription is final, so observers bound to it stay valid for the object's lifetime.
     */
    public CardFormSnapshot() {
        returnCodeDescription = new ObservableField<>();
    }
}
