/*
 * Drives the card entry screen from the state in viewModel. It picks the card brands allowed for
 * the current payment type and toggles the key-in, stored-card and notice layouts. It enables the
 * determine button only when a keyed-in or stored card passes the brand, expiry, security-code and
 * bank-code checks. Network work goes through gateway: fetchCardKind feeds CardKindCallback, and
 * submitInBackground binds the card, after which CardSubmitCallback calls requestPayment.
 * finishWithResult returns data to the calling activity.
 */
package app.card.callback;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;

import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import app.creditcard.fragment.CreditCardFragment;
import app.card.state.CardPaymentState;
import app.payment.api.ApiEndpoint;
import app.payment.builder.BankCodeRule;
import app.payment.builder.CardBrandConfig;
import app.payment.builder.CardFieldInfo;
import app.payment.builder.CardInputConfig;
import app.payment.callback.PaymentApiClient;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;
import app.payment.type.CardBrand;
import app.payment.type.PaymentType;
import app.pay.core.CardField;
import app.data.PayloadHolder;

/**
 * Presenter for credit card payment flow.
 * Handles business logic, validation, and coordinates between fragment and ViewModel.
 */
public class CreditCardPresenter {

    /**
     * The constructor does not assign this field, so it must be set before fetchCardKind,
     * requestPayment or submitInBackground is called.
     */
    public PaymentApiClient gateway;
    public CreditCardFragment binding;
    public CardPaymentState viewModel;
    public CreditCardActivity activity;
    /**
     * A single worker thread, so bind submissions run one at a time in the order they were
     * submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public CreditCardPresenter(CreditCardActivity activity, CreditCardFragment binding, CardPaymentState viewModel) {
        this.activity = activity;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    public static PaymentType getPaymentType(CreditCardPresenter cardPresenter) {
        return PaymentUtils.toPaymentType(cardPresenter.viewModel.paymentInfo);
    }

    /**
     * Cancellation is also reported as RESULT_OK; the caller tells outcomes apart by the
     * Serializable stored under CallBackData.
     */
    public static void finishWithResult(CreditCardPresenter cardPresenter, Serializable callBackData) {
        Intent data;
        (data = new Intent()).putExtra("CallBackData", callBackData);
        cardPresenter.activity.setResult(AppCompatActivity.RESULT_OK, (Intent)data);
        (cardPresenter.activity).finish();
    }

    /**
     * Blocks on Retrofit's execute(), so it must run off the main thread, as it does in
     * CardKindFetchTask. HTTP 200 passes the body to onResponse, any other status passes the error
     * body text to onFailure, and any exception goes to onError.
     */
    public static void fetchCardKind(CreditCardPresenter cardPresenter, String cardNo) {
        CardKindCallback callBack = new CardKindCallback(cardPresenter);
        try {
            Response response;
            if ((response = PaymentUtils.createApiService(cardPresenter.gateway.appContext, ApiEndpoint.ecpg).getCardKind(RequestBody.create(PaymentUtils.toJson2(new ReqGetCardKind(cardNo)), cardPresenter.gateway.mediaType)).execute()).code() == 200) {
                callBack.onResponse((BaseResponse)response.body());
            } else {
                callBack.onFailure(response.errorBody().string());
            }
        } catch (Exception ex) {
            callBack.onError(ex);
        }
    }

    /**
     * Issues the payment for the bound token using the merchant id and test flag from
     * paymentParams; ThreeDCallback handles the answer.
     */
    public static void requestPayment(CreditCardPresenter cardPresenter, String cardToken) {
        ThreeDCallback callback = new ThreeDCallback(cardPresenter);
        PaymentApiClient client = cardPresenter.gateway;
        client.createPayment(0, callback, cardToken, "4", cardPresenter.viewModel.paymentParams.merchantId, cardPresenter.viewModel.paymentParams.testMode);
    }

    /**
     * Turns null fields into empty strings so that the isEmpty checks treat them as missing. The
     * fields are then passed as card number, expiry date and security code, in that order.
     */
    public void collectAndValidate() {
        String cardNo = viewModel.bankCode.get() != null ? (String)viewModel.bankCode.get() : "";
        String cardDate = viewModel.cardType.get() != null ? (String)viewModel.cardType.get() : "";
        String cardCvv2 = viewModel.payerId.get() != null ? (String)viewModel.payerId.get() : "";
        updateDetermineButton(cardNo, cardDate, cardCvv2);
    }

    /**
     * Takes the brands of the first config whose payment type matches the current one. When none
     * matches it returns an empty array, and every brand check then fails.
     */
    public CardBrand[] getSupportedCardTypes() {
        CardBrandConfig[] configs = viewModel.tokenRequest.brandConfigs;

        for(int i = 0; i < configs.length; ++i) {
            if(configs[i].paymentType == viewModel.paymentInfo) {
                return configs[i].supportedBrands;
            }
        }

        return new CardBrand[0];
    }

    /** Returns the supported brands in the order AMEX, VISA, MASTERCARD, JCB, UNIONPAY. */
    public CardBrand[] getAvailableCardBrands() {
        CardBrand[] supported = getSupportedCardTypes();
        ArrayList ordered = new ArrayList();

        // Makes one pass per brand, so the result follows the fixed order whatever the input
        // order; for example [JCB, VISA, AMEX] becomes [AMEX, VISA, JCB]. Other brands are
        // dropped, and a brand listed twice appears twice.
        for(int pass = 0; pass < 5; ++pass) {
            for(int i = 0; i < supported.length; ++i) {
                switch (pass) {
                    case 0:
                        if (supported[i] == CardBrand.AMEX) {
                            ordered.add(supported[i]);
                        }
                        break;
                    case 1:
                        if (supported[i] == CardBrand.VISA) {
                            ordered.add(supported[i]);
                        }
                        break;
                    case 2:
                        if (supported[i] == CardBrand.MASTERCARD) {
                            ordered.add(supported[i]);
                        }
                        break;
                    case 3:
                        if (supported[i] == CardBrand.JCB) {
                            ordered.add(supported[i]);
                        }
                        break;
                    case 4:
                        if (supported[i] == CardBrand.UNIONPAY) {
                            ordered.add(supported[i]);
                        }
                        break;
                }
            }
        }

        return (CardBrand[])ordered.toArray(new CardBrand[ordered.size()]);
    }

    public boolean isCardBrandSupported(CardBrand brand) {
        CardBrand[] supported = getSupportedCardTypes();

        for(int i = 0; i < supported.length; ++i) {
            if(supported[i].equals(brand)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ordinals 0 and 1 close the activity. Ordinals 2 and 3 show the confirmation only while
     * isCancelFlagSet() is true, and set cancelFlag first. The listener paired with the cancel
     * label clears the flag, and the one paired with the determine label finishes with the cancel
     * payload. Other ordinals do nothing.
     */
    public void handleBack() {
        switch(viewModel.paymentInfo.ordinal()) {
            case 0:
            case 1:
                (activity).finish();
                break;
            case 2:
            case 3:
                if(((BaseResultFragment)binding).viewState.isCancelFlagSet()) {
                    ((BaseResultFragment)binding).viewState.cancelFlag = true;
                    CreditCardActivity hostActivity = activity;
                    PaymentUtils.showTwoButtonDialog(hostActivity,
                            hostActivity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment), new CancelDialogNegativeListener(this),
                            (activity).getString(R.string.pg_sdk_default_alert_btn_cancel), new CancelPaymentListener(this),
                            (activity).getString(R.string.pg_sdk_default_alert_btn_determine));
                }
            default:
        }
    }

    /**
     * Only ever makes the binding-card layout visible; it never hides it.
     */
    public void showCardLayout() {
        if(viewModel.tokenRequest.bindCardEnabled) {
            binding.binding.bindingCardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When stored entries exist, the key-in layouts and the foreign-card notice are hidden. When
     * there are none, the card list is hidden and checkForeignCardSupport decides the notice.
     */
    public final void refreshCardListVisibility() {
        if(getCardEntries().size() > 0) {
            binding.binding.keyinCardInfoLayout.setVisibility(View.GONE);
            binding.binding.keyinCardCvv2Layout.setVisibility(View.GONE);
            binding.hideForeignCardNotice();
        } else {
            binding.binding.cardListLayout.setVisibility(View.GONE);
            checkForeignCardSupport();
        }

    }

    public final void setExclamationVisible(boolean verified, boolean showExclamation) {
        viewModel.verified.set(verified);
        if(showExclamation) {
            binding.binding.bindingCardExclamationMarkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.binding.bindingCardExclamationMarkLayout.setVisibility(View.GONE);
        }

    }

    /**
     * True when holderName has any text. updateDetermineButton uses this to choose between
     * checking the stored card and checking keyed-in input.
     */
    public final boolean hasCardToken() {
        return !TextUtils.isEmpty((CharSequence)viewModel.holderName.get());
    }

    /**
     * In TypedValue, unit 2 is scaled pixels and unit 1 is dp, so the wrapper gets 10 sp of left
     * padding and a 40 dp height. Gravity 16 centres the icon vertically.
     */
    public final View createCardIcon(int iconRes) {
        RelativeLayout layout;
        (layout = new RelativeLayout(activity)).setPadding((int)TypedValue.applyDimension(2, 10.0F, ((Context)activity).getResources().getDisplayMetrics()), 0, 0, 0);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)TypedValue.applyDimension(1, 40.0F, ((Context)activity).getResources().getDisplayMetrics())));
        ImageView iconView;
        (iconView = new ImageView(activity)).setImageResource(iconRes);
        layout.setGravity(16);
        layout.addView(iconView);
        return layout;
    }

    /**
     * Ordinals 0, 2 and 3 copy every item in order. Ordinal 1 keeps items with an empty key, and
     * otherwise only items whose bankCode is in the bank rules. For example, if the rules list one
     * bank, an item from another bank is left out. Other ordinals give an empty list.
     */
    public final ArrayList<Map.Entry<String, String>> getCardEntries() {
        ArrayList<CardFieldInfo> items = viewModel.tokenRequest.items;
        ArrayList entries = new ArrayList();
        switch(viewModel.paymentInfo.ordinal()) {
            case 0:
            case 2:
            case 3:
                for(int i = 0; i < items.size(); ++i) {
                    CardFieldInfo item;
                    entries.add(new AbstractMap.SimpleEntry((item = (CardFieldInfo)items.get(i)).key, item.value));
                }
                break;
            case 1:
                for(int i = 0; i < items.size(); ++i) {
                    CardFieldInfo item;
                    if(TextUtils.isEmpty((item = (CardFieldInfo)items.get(i)).key)) {
                        entries.add(new AbstractMap.SimpleEntry(item.key, item.value));
                    } else if(containsBankCode(item.bankCode)) {
                        entries.add(new AbstractMap.SimpleEntry(item.key, item.value));
                    }
                }
                break;
        }

        return entries;
    }

    /**
     * The button starts disabled, and ordinals outside 0 to 3 leave it that way. A break inside
     * the nested ifs leaves the whole switch, so a decision on the stored-card path skips the
     * key-in check.
     */
    public final void updateDetermineButton(String cardNo, String cardDate, String cardCvv2) {
        boolean enabled = false;
        switch(viewModel.paymentInfo.ordinal()) {
            case 0:
            case 2:
            case 3:
                // When stored cards exist, saveCard false disables the button. With holderName
                // set, the stored card is checked. Without holderName, control falls through to
                // the key-in check.
                if(getCardEntries().size() > 0) {
                    if(!((Boolean)viewModel.saveCard.get()).booleanValue()) {
                        enabled = false;
                        break;
                    }

                    if(hasCardToken()) {
                        CardFieldInfo verify;
                        PayloadHolder cardInfo;
                        // The stored card needs its BIN code in the bank rules, checkType 1, a
                        // brand detected from that BIN, and a non-empty security code that is
                        // valid for that brand.
                        if(!containsBankCode((verify = viewModel.cardVerify).binCode) || verify.checkType != 1 || (cardInfo = PaymentUtils.detectCardInfo(getAvailableCardBrands(), verify.binCode)) == null || TextUtils.isEmpty(cardCvv2) || !PaymentUtils.validateSecurityCode(cardInfo, cardCvv2)) {
                            enabled = false;
                            break;
                        }

                        enabled = true;
                        break;
                    }
                }

                enabled = isKeyinInputValid(cardNo, cardDate, cardCvv2);
                break;
            case 1:
                // Ordinal 1 acts only while rememberCard is true; its stored-card check also
                // requires cardVerify.bankCode to be in the rules.
                if(((Boolean)viewModel.rememberCard.get()).booleanValue()) {
                    if(getCardEntries().size() > 0) {
                        if(!((Boolean)viewModel.saveCard.get()).booleanValue()) {
                            enabled = false;
                            break;
                        }

                        if(hasCardToken()) {
                            CardFieldInfo verify;
                            PayloadHolder cardInfo;
                            if(!containsBankCode((verify = viewModel.cardVerify).bankCode) || !containsBankCode(verify.binCode) || verify.checkType != 1 || (cardInfo = PaymentUtils.detectCardInfo(getAvailableCardBrands(), verify.binCode)) == null || TextUtils.isEmpty(cardCvv2) || !PaymentUtils.validateSecurityCode(cardInfo, cardCvv2)) {
                                enabled = false;
                                break;
                            }

                            enabled = true;
                            break;
                        }
                    }

                    // Key-in input also needs the BIN bank from CardKindCallback to be in the
                    // rules, so the button stays disabled until a lookup has succeeded.
                    enabled = isKeyinInputValid(cardNo, cardDate, cardCvv2) && isBinBankSupported();
                }
                break;
        }

        if(enabled) {
            binding.binding.determineButton.setEnabled(true);
        } else {
            binding.binding.determineButton.setEnabled(false);
        }
    }

    /**
     * Checks number, brand, expiry and then security code, stopping at the first failure. The
     * brand must come from getAvailableCardBrands, and the security code is validated against the
     * card info detected from the number.
     */
    public final boolean isKeyinInputValid(String cardNo, String cardDate, String cardCvv2) {
        if(TextUtils.isEmpty(cardNo)) {
            return false;
        }

        PayloadHolder cardInfo;
        if((cardInfo = PaymentUtils.detectCardInfo(getAvailableCardBrands(), cardNo)) == null) {
            return false;
        }

        if(TextUtils.isEmpty(cardDate)) {
            return false;
        }

        if(!PaymentUtils.validateCardField(CardField.cardExpirationDate, cardDate)) {
            return false;
        }

        if(TextUtils.isEmpty(cardCvv2)) {
            return false;
        }

        if(!PaymentUtils.validateSecurityCode(cardInfo, cardCvv2)) {
            return false;
        }

        return true;
    }

    public final boolean isBinBankSupported() {
        BINCodeInfo binCodeInfo = viewModel.binCodeInfo;

        return binCodeInfo == null ? false : containsBankCode(binCodeInfo.BankCode);
    }

    /**
     * Returns false when orderData is null or has no rules. Otherwise it does an exact,
     * case-sensitive match on each rule's bankCode, so a null code never matches.
     */
    public final boolean containsBankCode(String code) {
        CardInputConfig config = viewModel.orderData;
        if(config == null) {
            return false;
        }

        ArrayList<BankCodeRule> items = config.items;
        for(int i = 0; i < items.size(); ++i) {
            if(items.get(i).bankCode.equals(code)) {
                return true;
            }
        }

        return false;
    }

    public final void checkForeignCardSupport() {
        if(isForeignCardAllowed(viewModel.tokenRequest.brandConfigs)) {
            binding.hideForeignCardNotice();
        } else {
            binding.binding.notSupportForeignCardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the flag of the first config matching the current payment type, or false when none
     * matches, which makes checkForeignCardSupport show the notice.
     */
    public final boolean isForeignCardAllowed(CardBrandConfig[] configs) {
        for(int i = 0; i < configs.length; ++i) {
            if(configs[i].paymentType == viewModel.paymentInfo) {
                return configs[i].foreignCardAllowed;
            }
        }

        return false;
    }

    /**
     * Shows the loading dialog on the calling thread, then binds on the executor with a
     * CardSubmitCallback that carries the token on to requestPayment. Exceptions are caught, so
     * the dialog is always dismissed after bindPaymentInfo returns or throws.
     */
    public final void submitInBackground(String cardToken, int paymodeNo, String payerId, int secCode) {
        ProgressDialog loadingDialog = PaymentUtils.createLoadingDialog(this.activity);
        loadingDialog.show();
        this.executor.submit(new Runnable() {
            public void run() {
                try {
                    CreditCardPresenter cardPresenter = CreditCardPresenter.this;
                    CardSubmitCallback c = new CardSubmitCallback(cardPresenter, cardToken);
                    cardPresenter.gateway.bindPaymentInfo(0, c, cardToken, paymodeNo, null, payerId, secCode, cardPresenter.viewModel.paymentParams.merchantId, cardPresenter.viewModel.paymentParams.testMode);
                } catch (Exception ex) {
                    Log.getStackTraceString(ex);
                }
                loadingDialog.dismiss();
            }
        });
    }
}
