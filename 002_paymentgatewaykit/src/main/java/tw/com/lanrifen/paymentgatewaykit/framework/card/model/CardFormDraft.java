/*
 * Holds a draft's amount as bindable text, together with the chosen payment method, installment
 * range and result callback. amountText is final, so a binding attached to it keeps working while
 * the other fields are reassigned.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;

/**
 * Same shape as CardFormSnapshot: only amountText is allocated, the rest start null.
 */
public final class CardFormDraft {
    public final ObservableField<String> amountText;
    public PaymentMethodType paymentMode;
    public InstallmentRange installmentInfo;
    public SdkCallback apiResult;

    public CardFormDraft() {
        amountText = new ObservableField<>();
    }
}
