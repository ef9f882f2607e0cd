/*
 * Holds what PaymentResultReturner reads to build its result: the converter, the CardResult with
 * the stored response JSON and the payment type, plus a bindable card number.
 */
package app.card.state;

import app.payment.builder.CardResult;
import app.payment.builder.CreditCardPaymentType;
import app.payment.callback.ResultConverter;

import androidx.databinding.ObservableField;

/**
 * 頁面狀態 - 使用 DataBinding
 */
public class CardFormState {
    public final ObservableField<String> cardNo = new ObservableField<>();

    public ResultConverter gateway;
    public CardResult cardInfo;
    public CreditCardPaymentType payTokenInfo;
}
