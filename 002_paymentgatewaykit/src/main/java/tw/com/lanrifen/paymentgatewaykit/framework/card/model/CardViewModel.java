/*
 * Holds the state of the card-payment screen for data binding: observable fields for the entered
 * card details, display texts and flags, plus plain references to the payment request, config,
 * callbacks and lookup results. Every observable is final, so views bound at setup keep receiving
 * later set calls. CardKindResponseCallback and its runnables write binCodeInfo and bankCode. The
 * installment runnables read installmentRequired, paymentType and binCodeInfo to decide what the
 * buyer-installment checkbox and the installment view show.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import android.text.Spanned;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CreditCardOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentGroup;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiConfig;

public final class CardViewModel {
    public final ObservableField<String> storeName;
    public final ObservableField<String> totalAmount;
    public final ObservableField<String> selectCardName;
    public final ObservableField<Boolean> isBuyerInstallment;
    public final ObservableField<Boolean> installmentRequired;
    /**
     * Holds a Boolean despite its name; the card-kind response runnables set it to TRUE once a
     * lookup returns a response.
     */
    public final ObservableField<Boolean> bankCode;
    public final ObservableField<String> selectedCard;
    public final ObservableField<Boolean> isInputComplete;
    public final ObservableField<String> cardKind;
    public final ObservableField<String> selectInstallmentNumberText;
    public final ObservableField<String> installmentNumber;
    public final ObservableField<Boolean> isInstallmentBankEnabled;
    public final ObservableField<String> flexibleInstallmentSupportBankText;
    public final ObservableField<Spanned> periodicFixedAmountPurchasesText;
    public final ObservableField<String> cardNumber;
    public final ObservableField<String> cardDate;
    public final ObservableField<String> cardHolderName;
    public final ObservableField<String> cardCvv2;
    public final ObservableField<Boolean> isBindingCard;
    public final ObservableField<CardBrand> installmentNote;
    public PaymentMethodType paymentType;
    public PaymentRequestInfo paymentRequest;
    public PaymentUiConfig paymentConfig;
    /**
     * ConfirmExitListener calls exitToSerializable on this field, so it must be assigned before an
     * exit dialog is confirmed.
     */
    public SdkCallback paymentRule;
    public CreditCardOption creditCardOption;
    public InstallmentGroup installmentGroup;
    /**
     * This is non-null only after a card-kind lookup returns RtnCode 1; every other outcome of
     * that lookup resets it to null.
     */
    public BINCodeInfo binCodeInfo;

    public CardViewModel() {
        storeName = new ObservableField<>();
        totalAmount = new ObservableField<>();
        selectCardName = new ObservableField<>();
        selectedCard = new ObservableField<>();
        isInputComplete = new ObservableField<>();
        cardKind = new ObservableField<>();
        bankCode = new ObservableField<>();
        selectInstallmentNumberText = new ObservableField<>();
        installmentNumber = new ObservableField<>();
        isInstallmentBankEnabled = new ObservableField<>();
        flexibleInstallmentSupportBankText = new ObservableField<>();
        periodicFixedAmountPurchasesText = new ObservableField<>();
        cardNumber = new ObservableField<>();
        cardDate = new ObservableField<>();
        cardCvv2 = new ObservableField<>();
        installmentNote = new ObservableField<>();
        // Only these two get an initial value. ResetInstallmentRunnable and
        // RefreshBuyerInstallmentRunnable unbox installmentRequired, and that would throw if it
        // held null.
        isBuyerInstallment = new ObservableField<>(Boolean.FALSE);
        installmentRequired = new ObservableField<>(Boolean.FALSE);
        // cardHolderName and isBindingCard start with a null value.
        cardHolderName = new ObservableField<>();
        isBindingCard = new ObservableField<>();
    }
}
