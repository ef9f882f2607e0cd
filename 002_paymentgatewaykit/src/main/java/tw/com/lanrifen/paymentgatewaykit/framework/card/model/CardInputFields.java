package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;

/**
 * Only cardNumber and validDate are observable; the remaining fields start null until assigned.
 */
public final class CardInputFields {
    public final ObservableField cardNumber;
    public final ObservableField validDate;
    public PaymentMethodType paymentMode;
    public PaymentRequestInfo paymentRequest;
    public UnionPayToken paymentRule;
    public SdkCallback apiResult;

    public CardInputFields() {
        cardNumber = new ObservableField();
        validDate = new ObservableField();
    }
}
