/*
 * Carries the store name and total amount as bindable text, alongside the payment method, request
 * info, UnionPayToken-typed paymentRule and result callback. The constructor creates the two
 * observables and they are final, so a binding attached once keeps receiving later set calls.
 * Their values begin null.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;

/**
 * Only storeName and totalAmount are observable; the remaining fields start null until assigned.
 */
public final class CardInputFields {
    public final ObservableField<String> storeName;
    public final ObservableField<String> totalAmount;
    public PaymentMethodType paymentMode;
    public PaymentRequestInfo paymentRequest;
    public UnionPayToken paymentRule;
    public SdkCallback apiResult;

    public CardInputFields() {
        storeName = new ObservableField<>();
        totalAmount = new ObservableField<>();
    }
}
