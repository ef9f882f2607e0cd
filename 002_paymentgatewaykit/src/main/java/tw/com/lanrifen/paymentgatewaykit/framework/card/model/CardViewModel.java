package tw.com.lanrifen.paymentgatewaykit.framework.card.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CreditCardOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentGroup;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiConfig;

/**
 * Backing state for the card form; observable fields drive the bound views, plain fields hold
 * request, config and lookup results set by the presenter.
 */
public final class CardViewModel {
    public final ObservableField cardNumber;
    public final ObservableField cardholderName;
    public final ObservableField validDate;
    public final ObservableField installmentEnabled;
    public final ObservableField installmentRequired;
    public final ObservableField bankCode;
    public final ObservableField securityCode;
    public final ObservableField installmentOption;
    public final ObservableField cardKind;
    public final ObservableField cardBrand;
    public final ObservableField selectedPeriod;
    public final ObservableField errorMessage;
    public final ObservableField cardNumberError;
    public final ObservableField validDateError;
    public final ObservableField securityCodeError;
    public final ObservableField amount;
    public final ObservableField validDateEnabled;
    public final ObservableField buyerInstallment;
    public final ObservableField installmentChecked;
    public final ObservableField installmentNote;
    public PaymentMethodType paymentMode;
    public PaymentRequestInfo paymentRequest;
    public PaymentUiConfig paymentConfig;
    public SdkCallback paymentRule;
    public CreditCardOption payerType;
    public InstallmentGroup paymentParams;
    /**
     * Set from the card-kind lookup and reset to null when that lookup fails, so readers must
     * null-check it.
     */
    public BINCodeInfo binCodeInfo;

    /**
     * Every observable is created once here and never replaced, so bindings set up later keep
     * working.
     */
    public CardViewModel() {
        cardNumber = new ObservableField();
        cardholderName = new ObservableField();
        validDate = new ObservableField();
        securityCode = new ObservableField();
        installmentOption = new ObservableField();
        cardKind = new ObservableField();
        bankCode = new ObservableField();
        cardBrand = new ObservableField();
        selectedPeriod = new ObservableField();
        errorMessage = new ObservableField();
        cardNumberError = new ObservableField();
        validDateError = new ObservableField();
        securityCodeError = new ObservableField();
        amount = new ObservableField();
        buyerInstallment = new ObservableField();
        installmentNote = new ObservableField();
        // These two start FALSE rather than null because presenter code unboxes
        // installmentRequired.get() directly, and a null value would throw.
        installmentEnabled = new ObservableField(Boolean.FALSE);
        installmentRequired = new ObservableField(Boolean.FALSE);
        // validDateEnabled and installmentChecked start with a null value, not FALSE.
        validDateEnabled = new ObservableField();
        installmentChecked = new ObservableField();
    }
}
