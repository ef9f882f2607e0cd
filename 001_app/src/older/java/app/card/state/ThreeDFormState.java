/*
 * Holds what SimpleResultReturner reads to build its result: the ResultConverter, the CardResult
 * with its response JSON and the payment type, plus a bindable card number.
 */
package app.card.state;

import app.payment.builder.CardResult;
import app.payment.builder.CreditCardPaymentType;
import app.payment.callback.ResultConverter;

import androidx.databinding.ObservableField;

/**
 * 頁面狀態 - 使用 DataBinding
 */
public class ThreeDFormState {
    public final ObservableField<String> cardNo = new ObservableField<>();

    // 這些可以直接寫，不需要雙向綁定
    public ResultConverter gateway;
    public CardResult cardInfo;
    public CreditCardPaymentType payTokenInfo;
}
