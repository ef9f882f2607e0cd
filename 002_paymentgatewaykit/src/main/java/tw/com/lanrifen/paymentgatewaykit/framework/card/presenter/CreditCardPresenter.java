/*
 * Runs the credit-card payment screen. initView sets up the title bar, the sections for the
 * current payment mode and the card-brand icons, and selects the first saved card, writing its
 * state into the shared CardViewModel. Choices made in pickers come back through
 * handleActivityResult: request 1201 returns a saved card and 1202 returns an installment period.
 * Each choice updates the model and then reruns the layout, notice, validation and installment
 * steps in a fixed order. validateFields decides whether the confirm button is enabled; its
 * helpers isAeCardValid and checkBinInstallment also show or hide the warning layouts as they
 * check. initView must run before bindPayment or fetchCardKind, because it creates paymentApi.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.Gravity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ApiClientFactory;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ConfigFlags;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.GatewayService;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BINCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.RegexMatcher;
import tw.com.lanrifen.paymentgatewaykit.core.util.StringUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatch;
import tw.com.lanrifen.paymentgatewaykit.core.util.card.CardMatcher;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.BuyerInstallmentBank;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CreditCardOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentBankEntry;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentGroup;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PeriodicPaymentInfo;

/**
 * Keeps no input state of its own: the chosen card, the installment period and every validation
 * flag live in model, and the fragment's views only show them.
 */
public final class CreditCardPresenter {

    /**
     * A single-thread executor, so the BIN lookups submitted from handleActivityResult run one at
     * a time, in the order they were submitted, off the UI thread.
     */
    public final ExecutorService executor;
    /**
     * Stays null until initView assigns it; bindPayment and fetchCardKind dereference it without a
     * check.
     */
    public PaymentGatewayApi paymentApi;
    public final CardViewModel model;
    public final CreditCardFragment fragment;
    public final CreditCardActivity activity;
    public final Context context;

    public CreditCardPresenter(CreditCardActivity activity,
                               CreditCardFragment fragment,
                               CardViewModel model) {
        this.executor = Executors.newSingleThreadExecutor();
        this.activity = activity;
        // The activity itself serves as the context; no other context is stored.
        this.context = activity;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Puts the result under the "CallBackData" extra, reports RESULT_OK and closes the activity.
     * The presenter is passed in explicitly, so callbacks that hold a presenter reference can call
     * this.
     */
    public static void setResultData(CreditCardPresenter creditCardPresenter, Serializable resultData) {
        Intent intent = new Intent();
        intent.putExtra("CallBackData", resultData);
        creditCardPresenter.activity.setResult(Activity.RESULT_OK, intent);
        creditCardPresenter.activity.finish();
    }

    /**
     * Forwards card data and tokens unchanged to paymentApi.bindPaymentInfo, along with language
     * and the international flag from paymentRequest. The outcome goes to a CardApiCallback built
     * around cardData. A null holder name is sent as an empty string, so the call never receives
     * null for that argument.
     */
    public static void bindPayment(CreditCardPresenter creditCardPresenter, String cardData, int resultCode, String payToken, int code, int optionCode, int flag) {
        creditCardPresenter.paymentApi.bindPaymentInfo(0, new CardApiCallback(creditCardPresenter, cardData), cardData, resultCode, null, payToken, code, optionCode, flag, creditCardPresenter.model.paymentRequest.language, creditCardPresenter.model.paymentRequest.international, creditCardPresenter.model.cardHolderName.get() != null ? creditCardPresenter.model.cardHolderName.get() : "");
    }

    /**
     * execute() blocks until the gateway answers, so this method belongs on a worker thread such
     * as executor, not on the UI thread. Every outcome goes to the same CardKindResponseCallback.
     */
    public static void fetchCardKind(CreditCardPresenter creditCardPresenter, String cardKind) {
        CardKindResponseCallback callback = new CardKindResponseCallback(creditCardPresenter);
        GatewayService service = ApiClientFactory.createService(creditCardPresenter.paymentApi.context);
        try {
            ReqGetCardKind request = new ReqGetCardKind(cardKind);
            // The request is serialized with the Gson instance from JsonUtil and sent with
            // paymentApi.jsonMediaType as the body type.
            Response<ResGetCardKind> resp = service.getCardKind(RequestBody.create(creditCardPresenter.paymentApi.jsonMediaType, JsonUtil.getGson().toJson(request))).execute();
            // Only status 200 counts as success. Any other status goes to onFailure with the raw
            // error body text.
            if (resp.code() == 200) {
                callback.onResponse(resp.body());
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (Exception e) {
            // Any exception thrown while building, sending or reading the call, including reading
            // the error body, goes to onError instead of propagating.
            callback.onError(e);
        }
    }

    /**
     * The two flags are independent: the first is stored in model.isBindingCard, and the second
     * only decides whether the exclamation-mark layout shows.
     */
    public final void showExclamationMark(boolean check, boolean show) {
        model.isBindingCard.set(check);
        if (show) {
            fragment.views.bindingCardExclamationMarkLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.views.bindingCardExclamationMarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * cardKind is a bank code, compared as text with each buyer-installment bank code. On the
     * first match the method posts one refresh to the UI thread and returns. Each entry checked
     * before the match posts a reset instead. Example: three banks with the match at index 2 post
     * two resets, then a refresh, and they run in that order. A null cardKind matches nothing, so
     * every entry posts a reset.
     */
    public final void updateInstallmentOption(String cardKind) {
        if (model.paymentConfig.buyerInstallmentBanks.size() > 0) {
            ArrayList<BuyerInstallmentBank> banks = model.paymentConfig.buyerInstallmentBanks;


            for(int i = 0; i < banks.size(); ++i) {
                // Even with a matching code, this branch needs buyerInstallment to be enabled in
                // the config. When it is off, every entry takes the reset path.
                if (model.paymentConfig.buyerInstallment && String.valueOf(banks.get(i).code).equals(cardKind)) {
                    // In mode ONE with creditAndInstallment on, the regular installment refresh is
                    // posted instead of the buyer-installment one.
                    if (model.paymentType.equals(PaymentMethodType.ONE) && model.paymentConfig.creditAndInstallment) {
                        fragment.requireActivity().runOnUiThread(new RefreshInstallmentRunnable(this));
                        return;
                    }

                    fragment.requireActivity().runOnUiThread(new RefreshBuyerInstallmentRunnable(this));
                    return;
                } else {
                    fragment.requireActivity().runOnUiThread(new ResetInstallmentRunnable(this));
                }
            }

        } else if (model.paymentType == PaymentMethodType.ONE) {
            fragment.updateInstallmentView(false);
        } else if (model.paymentType == PaymentMethodType.INSTALLMENT || model.paymentType == PaymentMethodType.FLEXIBLE_INSTALLMENT) {
            // installmentRequired is set from the saved card's debit flag, so it decides the value
            // passed to updateInstallmentView for debit cards.
            if (model.installmentRequired.get()) {
                fragment.updateInstallmentView(true);
            } else {
                fragment.updateInstallmentView(false);
            }
        }


    }

    /**
     * The notice is hidden directly in one case only: saved cards exist, input is complete, a
     * saved card is selected, and that card has a non-null bank code. Every other path lets
     * updateForeignCardLayout decide. getCardOptions also resets model.cardKind as a side effect.
     */
    public final void updateForeignCardNotice() {
        if (getCardOptions().size() > 0) {
            if (model.isInputComplete.get()) {
                if (isCardSelected()) {
                    if (model.creditCardOption.code == null) {
                        updateForeignCardLayout();
                    } else {
                        fragment.views.notSupportForeignCardLayout.setVisibility(View.GONE);
                    }
                } else {
                    updateForeignCardLayout();
                }
            } else {
                updateForeignCardLayout();
            }
        } else {
            updateForeignCardLayout();
        }

    }

    /**
     * Reads the enabled flag of the first method option whose method equals the current payment
     * type. If no option matches, enabled stays false and the notice is shown.
     */
    public final void updateForeignCardLayout() {
        PaymentMethodOption[] options = model.paymentConfig.methodOptions;
        boolean enabled = false;
        int count = options.length;

        for (int i = 0; i < count; ++i) {
            PaymentMethodOption option = options[i];
            if (option.method == model.paymentType) {
                enabled = option.enabled;
                break;
            }
        }

        if (enabled) {
            fragment.views.notSupportForeignCardLayout.setVisibility(View.GONE);
        } else {
            fragment.views.notSupportForeignCardLayout.setVisibility(View.VISIBLE);
        }

    }

    // Enables the confirm button only when the card data and the holder name are valid for the payment mode.
    public final void validateFields(String kindCode, String brand, String code, String pIdentifier) {

        boolean isValid = false;

        // validateCurrentInputs supplies the arguments in this order: card number, expiry, CVV,
        // holder name. Ordinals 1 and 2 are the modes whose periods come from installments and
        // flexibleInstallments (see sendDefaultSelection); 0, 3 and 4 share the plain card check.
        switch (model.paymentType.ordinal()) {
            case 0:
            case 3:
            case 4: {
                boolean cardValid = false;
                // When saved cards exist and none is chosen yet (isInputComplete false), cardValid
                // stays false. A chosen saved card is checked by brand, its valid flag and the
                // CVV. The new-card entry, whose token is empty, falls back to the typed-card
                // check.
                if (getCardOptions().size() > 0) {
                    if (model.isInputComplete.get()) {
                        if (isCardSelected()) {
                            CreditCardOption payer = model.creditCardOption;
                            CardBrand payerBrand = payer.brand;
                            boolean brandSupported = false;
                            // Only brands listed for the current payment method are accepted. If
                            // none matches, the unsupported-brand notice is shown and cardValid
                            // stays false.
                            CardBrand[] amexValidType = getSelectedCardTypes();
                            for (CardBrand cardBrand : amexValidType) {
                                if (cardBrand.equals(payerBrand)) {
                                    brandSupported = true;
                                    fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
                                    if (payer.valid == 1) {
                                        CardMatch matchedCard = CardMatcher.createMatchForType(getCardTypeList(), payer.brand);

                                        // A saved card still needs a non-empty CVV that fits the
                                        // matched brand's CVV rule before it counts as valid.
                                        if (matchedCard != null && !TextUtils.isEmpty(code) && CardMatcher.isValidCvv(matchedCard, code)) {
                                            cardValid = true;
                                        }
                                    }
                                    break;
                                }
                            }
                            if (!brandSupported) {
                                fragment.views.notSupportAeCardLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cardValid = isAeCardValid(kindCode, brand, code);
                        }
                    }
                } else {
                    cardValid = isAeCardValid(kindCode, brand, code);
                }
                // The card check alone does not enable the button: the holder name must also fully
                // match the localized "Regex002" pattern read through LocalizedText.
                isValid = cardValid && Pattern.compile(LocalizedText.getValue(fragment.requireContext(), "regex", "Regex002")).matcher(pIdentifier).matches();
                break;
            }
            case 1:
            case 2:
                // The installment modes stay invalid until a period has been chosen, because
                // handleActivityResult sets isInstallmentBankEnabled only for request 1202. Each
                // break below leaves isValid false.
                if (!model.isInstallmentBankEnabled.get()) {
                    break;
                }
                if (getCardOptions().size() > 0) {
                    if (!model.isInputComplete.get()) {
                        break;
                    }
                    if (isCardSelected()) {
                        CreditCardOption payer = model.creditCardOption;
                        String bankCode = payer.code;
                        boolean bankSupported = false;
                        // installmentGroup is the chosen installment group; while it is null no bank
                        // can match, so the card is reported as unsupported for installments.
                        if (model.installmentGroup != null) {
                            ArrayList<InstallmentBankEntry> banks = model.installmentGroup.banks;

                            for (int i = 0; i < banks.size(); ++i) {
                                if (banks.get(i).code.equals(bankCode)) {
                                    bankSupported = true;
                                    break;
                                }
                            }
                        }
                        // A saved card whose bank is not in the chosen period's bank list shows
                        // only the installment notice; the brand notice is hidden so the two
                        // warnings never show together on this path.
                        if (!bankSupported) {
                            fragment.views.notSupportInstallmentLayout.setVisibility(View.VISIBLE);
                            fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
                            break;
                        }
                        fragment.views.notSupportInstallmentLayout.setVisibility(View.GONE);
                        CardBrand payerBrand = payer.brand;
                        boolean brandSupported = false;
                        CardBrand[] amexValidType = getSelectedCardTypes();
                        for (CardBrand cardBrand : amexValidType) {
                            if (cardBrand.equals(payerBrand)) {
                                brandSupported = true;
                                break;
                            }
                        }
                        if (!brandSupported) {
                            fragment.views.notSupportAeCardLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                        fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
                        // A debit card (installmentRequired is set from debit == 1) or a card
                        // whose valid flag is not 1 stops validation here, with no extra notice.
                        if (payer.valid != 1 || model.installmentRequired.get()) {
                            break;
                        }
                        CardMatch matchedCard = CardMatcher.createMatchForType(getCardTypeList(), payer.brand);
                        if (matchedCard == null || TextUtils.isEmpty(code) || !CardMatcher.isValidCvv(matchedCard, code)) {
                            break;
                        }
                    } else if (!checkBinInstallment() || !isAeCardValid(kindCode, brand, code)) {
                        break;
                    }
                } else if (!checkBinInstallment() || !isAeCardValid(kindCode, brand, code)) {
                    break;
                }
                // Reached only when every installment check passed; the holder-name pattern then
                // decides alone.
                isValid = Pattern.compile(LocalizedText.getValue(fragment.requireContext(), "regex", "Regex002")).matcher(pIdentifier).matches();
                break;
            default:
                break;
        }

        // The button's enabled state is set on every call, so a failed check also disables a
        // button that was enabled before.
        if (isValid) {
            fragment.views.determineButton.setEnabled(true);
        } else {
            fragment.views.determineButton.setEnabled(false);
        }

    }

    /**
     * Checks a typed card: kindCode is the card number, brand the expiry text, code the CVV. An
     * empty number hides the brand notice and returns false, so no warning shows before typing
     * starts.
     */
    public final boolean isAeCardValid(String kindCode, String brand, String code) {
        if (TextUtils.isEmpty(kindCode)) {
            fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
            return false;
        }

        // The number is matched only against the brands the current payment method allows, in the
        // fixed order built by getCardTypeList.
        CardMatch matchedCard = CardMatcher.findCardMatch(getCardTypeList(), kindCode);

        if (matchedCard == null) {
            // With no brand match, the notice appears only when model.cardNumber is 19 characters
            // long, or 17 characters with an Amex prefix. Shorter input that is still being typed
            // hides it. The check reads model.cardNumber, not kindCode.
            if (model.cardNumber.get().length() == 19 || CardMatcher.isAmexPrefix(model.cardNumber.get()) && model.cardNumber.get().length() == 17) {
                fragment.views.notSupportAeCardLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
            }
            return false;
        } else if (matchedCard.cardType == CardBrand.UNKNOWN) {
            fragment.views.notSupportAeCardLayout.setVisibility(View.VISIBLE);
            return false;
        } else {
            fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
            // Once a brand is known, an empty expiry is invalid, but the brand notice stays
            // hidden.
            if (TextUtils.isEmpty(brand)) {
                return false;
            } else {
                boolean isValidDate;
                // Which pattern checks the expiry is chosen by ConfigFlags.ordinal(2), the expiry
                // field. Any value other than 0 or 1 rejects every expiry, which keeps the button
                // disabled.
                switch (ConfigFlags.ordinal(2)) {
                    case 0:
                        // Applied to the expiry text, this pattern needs four groups of four
                        // digits separated by hyphens, e.g. 1234-5678-9012-3456.
                        isValidDate = Pattern.compile("[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}").matcher(brand).matches();
                        break;
                    case 1:
                        // matches() must consume the whole string, so 12/29 passes while 13/29 and
                        // 12/2029 fail.
                        isValidDate = Pattern.compile("^(0[1-9]|1[0-2])/([0-9][0-9])").matcher(brand).matches();
                        break;
                    default:
                        isValidDate = false;
                }

                if (isValidDate) {
                    // A valid expiry is not enough: the CVV must be non-empty and pass the matched
                    // brand's CVV rule.
                    return TextUtils.isEmpty(code) ? false : CardMatcher.isValidCvv(matchedCard, code);
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Returns true only when the looked-up BIN bank code is in the chosen period's bank list. It
     * also updates the installment and brand notices and the installment view as it goes.
     */
    public final boolean checkBinInstallment() {
        BINCodeInfo binCodeInfo = model.binCodeInfo;
        if (binCodeInfo == null) {
            // Without BIN data, bankCode (set when a period is chosen) lets the installment notice
            // show once, and only for an Amex-prefixed number. The flag is then cleared, so later
            // calls only hide the notice.
            if (model.bankCode.get()) {
                if (CardMatcher.isAmexPrefix(model.cardNumber.get())) {
                    fragment.views.notSupportInstallmentLayout.setVisibility(View.VISIBLE);
                    fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
                }

                model.bankCode.set(false);
            } else {
                fragment.views.notSupportInstallmentLayout.setVisibility(View.GONE);
            }

            // Without BIN data, the card never passes in installment mode, whether or not a notice
            // was shown.
            return false;
        } else {
            String codeName = binCodeInfo.BankCode;
            // A debit card in regular installment mode goes through updateInstallmentView(true)
            // and is never reported as a bank match.
            if (model.paymentType == PaymentMethodType.INSTALLMENT && binCodeInfo.IsDebit == 1) {
                fragment.updateInstallmentView(true);
            } else {
                // Before the bank lookup the installment view is switched off, so a result left
                // from an earlier debit card is undone.
                fragment.updateInstallmentView(false);
                if (model.installmentGroup != null) {
                    ArrayList<InstallmentBankEntry> banks = model.installmentGroup.banks;

                    for (int i = 0; i < banks.size(); ++i) {
                        // The bank code from the BIN data is compared with each bank of
                        // model.installmentGroup. With no group chosen, the loop is skipped and
                        // the method falls through to false.
                        if (banks.get(i).code.equals(codeName)) {
                            fragment.views.notSupportInstallmentLayout.setVisibility(View.GONE);
                            return true;
                        }
                    }
                }
                // When no bank matches, only the brand notice is updated, using the same length
                // rule as isAeCardValid; the installment notice keeps its current visibility.
                if (model.cardNumber.get().length() == 19 || CardMatcher.isAmexPrefix(model.cardNumber.get()) && model.cardNumber.get().length() == 17) {
                    fragment.views.notSupportAeCardLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
                }
            }
            return false;
        }
    }

    /**
     * The card's English holder name wins, then the configured default. If both are empty, the
     * field is cleared and its short-name warning is hidden instead of setting an empty name.
     */
    public final void applyCardHolderName(CreditCardOption option) {
        String holderName;
        if (!option.holderEnglishName.isEmpty()) {
            holderName = option.holderEnglishName;
        } else {
            holderName = model.paymentConfig.cardholderName;
        }

        if (!holderName.isEmpty()) {
            model.cardHolderName.set(holderName);
        } else {
            fragment.views.etCardHolderName.getText().clear();
            fragment.views.layoutLessThanFourCharacters.setVisibility(View.GONE);
        }

    }

    /**
     * A non-empty selectedCard means a saved card is chosen: the typed-card fields and warnings
     * are hidden. showExclamationMark runs after updateBindingCardLayout, so its flag is the final
     * value of isBindingCard. The card list stays visible in both branches.
     */
    public final void refreshCardLayouts() {
        if (!TextUtils.isEmpty(model.selectedCard.get())) {
            fragment.views.cardListLayout.setVisibility(View.VISIBLE);
            fragment.views.keyinCardInfoLayout.setVisibility(View.GONE);
            fragment.views.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
            fragment.views.notSupportForeignCardLayout.setVisibility(View.GONE);
            fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
            updateBindingCardLayout();
            showExclamationMark(true, true);
        } else {
            fragment.views.cardListLayout.setVisibility(View.VISIBLE);
            fragment.views.keyinCardInfoLayout.setVisibility(View.VISIBLE);
            fragment.views.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
            this.updateBindingCardLayout();
            fragment.views.layoutLessThanFourCharacters.setVisibility(View.GONE);
            showExclamationMark(false, false);
        }
    }

    /**
     * Builds (payToken, displayName) pairs in the order of paymentConfig.creditCards. Each call
     * also sets model.cardKind to the first card's code, so any other value stored in cardKind is
     * overwritten whenever the options are listed.
     */
    public final ArrayList<Map.Entry<String, String>> getCardOptions() {
        ArrayList<CreditCardOption> options = this.model.paymentConfig.creditCards;
        ArrayList<Map.Entry<String, String>> cardOptions = new ArrayList<>();

        for (int i = 0; i < options.size(); i++) {
            CreditCardOption option = options.get(i);
            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(option.payToken, option.displayName);
            cardOptions.add(entry);
        }
        if (options.size() > 0) {
            model.cardKind.set(options.get(0).code);
        }
        return cardOptions;
    }

    /**
     * Feeds the first period of the current installment mode through handleActivityResult as if
     * the picker had returned it: request 1202 with -1, the value of Activity.RESULT_OK. Other
     * modes, or an empty list, leave the selection untouched.
     */
    public final void sendDefaultSelection() {
        ArrayList options = null;

        switch (this.model.paymentType.ordinal()) {
            case 1:
                options = getInstallmentOptions();
                break;
            case 2:
                options = getFlexibleInstallmentOptions();
                break;
        }

        if (options != null && options.size() >= 1) {
            Intent intent = new Intent();
            // The key is the period number as text, which is the value handleActivityResult
            // matches against each group's number.
            intent.putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>((String) ((Map.Entry) options.get(0)).getKey(), (String) ((Map.Entry) options.get(0)).getValue()));
            this.handleActivityResult(1202, -1, intent);
        }


    }

    /**
     * Each entry maps a group's number as text to its display label. A group numbered 3 gives the
     * key "3", with the label formatted from
     * R.string.pg_sdk_credit_card_installment_number_option_number.
     */
    public final ArrayList<Map.Entry<String, String>> getInstallmentOptions() {
        ArrayList<InstallmentGroup> groups = this.model.paymentConfig.installments;
        ArrayList<Map.Entry<String, String>> result = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(String.valueOf(groups.get(i).number), this.activity.getString(R.string.pg_sdk_credit_card_installment_number_option_number, groups.get(i).number));
            result.add(entry);
        }

        return result;
    }

    /**
     * Same pairing as getInstallmentOptions, built from flexibleInstallments.
     */
    public final ArrayList<Map.Entry<String, String>> getFlexibleInstallmentOptions() {
        ArrayList<InstallmentGroup> flexibleGroups = this.model.paymentConfig.flexibleInstallments;
        ArrayList<Map.Entry<String, String>> options = new ArrayList<>();
        for (int i = 0; i < flexibleGroups.size(); i++) {
            Map.Entry<String, String> entry = new AbstractMap.SimpleEntry<>(String.valueOf(flexibleGroups.get(i).number), this.activity.getString(R.string.pg_sdk_credit_card_installment_number_option_number, new Object[]{flexibleGroups.get(i).number}));
            options.add(entry);
        }

        return options;
    }

    /**
     * An empty token, null or "", means no saved card is in use and the card details are typed in.
     */
    public final boolean isCardSelected() {
        return !TextUtils.isEmpty(model.selectedCard.get());
    }

    public final void initView() {
        // The API client is created here and nowhere else in this class, which is why this method
        // must run before any payment or card-kind call.
        paymentApi = new PaymentGatewayApi(activity);

        String title = activity.getString(R.string.pg_sdk_credit_card_payment_title);
        activity.titleBar.setTitleText(title);
        int titleColor = ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff);
        activity.titleBar.setTitleTextColor(titleColor);
        Drawable leftImage = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.titleBar.setLeftImage(leftImage);
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.setStatusBarColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        // Pressing the back arrow in the title bar goes through SubmitClickListener with this
        // presenter.
        activity
                .titleBar.setLeftImageOnClickListener(new SubmitClickListener(this));
        model.storeName.set(model.paymentRequest.returnUrl);
        model.totalAmount.set(StringUtil.format(null, model.paymentRequest.totalAmount, null));
        model.selectCardName.set(fragment.getString(R.string.pg_sdk_credit_card_option_input_hint));
        model.selectInstallmentNumberText.set(fragment.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint));
        // isInputComplete false means a saved card list exists but none is chosen yet; it turns
        // true once a card is selected below or in handleActivityResult.
        if (model.paymentConfig.creditCards.size() > 0) {
            model.isInputComplete.set(false);
        } else {
            model.isInputComplete.set(true);
        }

        // Both flags start false, so installment validation waits for a period selection and
        // checkBinInstallment shows no early notice.
        model.isInstallmentBankEnabled.set(false);
        model.bankCode.set(false);
        PaymentMethodOption[] methodOptions = model.paymentConfig.methodOptions;

        // Only the first method option for the current payment type adds icons, one per listed
        // brand in list order. Brand ordinals outside 0 to 4 add no icon.
        for (PaymentMethodOption option : methodOptions) {
            if (option.method == this.model.paymentType) {
                CardBrand[] brands = option.brands;
                for (CardBrand cardBrand : brands) {
                    switch (cardBrand.ordinal()) {
                        case 0:
                            fragment.views.merchantCardType.addView(createCardTypeIcon(R.drawable.pg_sdk_credit_card_type_visa));
                            break;
                        case 1:
                            fragment.views.merchantCardType.addView(createCardTypeIcon(R.drawable.pg_sdk_credit_card_type_mastercard));
                            break;
                        case 2:
                            fragment.views.merchantCardType.addView(createCardTypeIcon(R.drawable.pg_sdk_credit_card_type_jcb));
                            break;
                        case 3:
                            fragment.views.merchantCardType.addView(createCardTypeIcon(R.drawable.pg_sdk_credit_card_type_ae));
                            break;
                        case 4:
                            fragment.views.merchantCardType.addView(createCardTypeIcon(R.drawable.pg_sdk_credit_card_type_unionpay));
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
        }

        // Builds the periodic-charge description from the period type D, M or Y. Any other type
        // leaves the unit label empty.
        if (model.paymentType == PaymentMethodType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            PeriodicPaymentInfo periodicInfo = model.paymentConfig.periodicInfo;
            String periodicTypeValue = "";
            if (periodicInfo.periodType.equals("D")) {
                periodicTypeValue = fragment.getString(R.string.pg_sdk_credit_card_period_type_day);
            } else if (periodicInfo.periodType.equals("M")) {
                periodicTypeValue = fragment.getString(R.string.pg_sdk_credit_card_period_type_month);
            } else if (periodicInfo.periodType.equals("Y")) {
                periodicTypeValue = fragment.getString(R.string.pg_sdk_credit_card_period_type_year);
            }

            String value2;
            // The value2 template, without a count, is used when execTimes is 999 for D, 99 for M
            // or 9 for Y. Otherwise value1 includes the count: type M with execTimes 12 passes
            // frequency, the month label and 12.
            if (periodicInfo.periodType.equals("D") && periodicInfo.execTimes == 999 || periodicInfo.periodType.equals("M") && periodicInfo.execTimes == 99 || periodicInfo.periodType.equals("Y") && periodicInfo.execTimes == 9) {
                value2 = fragment.getString(R.string.pg_sdk_credit_card_period_type_value2, periodicInfo.frequency, periodicTypeValue);
            } else {
                value2 = fragment.getString(R.string.pg_sdk_credit_card_period_type_value1, periodicInfo.frequency, periodicTypeValue, periodicInfo.execTimes);
            }

            // Html.fromHtml turns markup in the template into styled text before it is stored.
            model.periodicFixedAmountPurchasesText.set(Html.fromHtml(value2));
        }

        // Sets which sections each mode shows; every listed mode loads the same reminder HTML. A
        // mode whose ordinal is not listed only hides the card-holder section.
        switch (this.model.paymentType.ordinal()) {
            case 0:
            case 4:
                fragment.views.installmentLayout.setVisibility(View.GONE);
                fragment.views.installmentDescriptionLayout.setVisibility(View.GONE);
                fragment.views.flexibleInstallmentLayout.setVisibility(View.GONE);
                fragment.views.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
                WebViewHelper.loadHtml(this.fragment.views.webViewReminder, LocalizedText.getText(this.fragment.getContext(), "TextCreditCardPeriodicFixedAmountNote"));
                fragment.views.layoutUsePersonalInformation.setVisibility(View.GONE);
                fragment.views.layoutCardHolder.setVisibility(View.VISIBLE);
                break;
            case 1:
                fragment.views.flexibleInstallmentLayout.setVisibility(View.GONE);
                fragment.views.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
                WebViewHelper.loadHtml(this.fragment.views.webViewReminder, LocalizedText.getText(this.fragment.getContext(), "TextCreditCardPeriodicFixedAmountNote"));
                fragment.views.layoutUsePersonalInformation.setVisibility(View.GONE);
                fragment.views.layoutCardHolder.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment.views.installmentDescriptionLayout.setVisibility(View.GONE);
                fragment.views.flexibleInstallmentSupportBankLayout.setVisibility(View.GONE);
                fragment.views.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
                WebViewHelper.loadHtml(this.fragment.views.webViewReminder, LocalizedText.getText(this.fragment.getContext(), "TextCreditCardPeriodicFixedAmountNote"));
                fragment.views.layoutUsePersonalInformation.setVisibility(View.GONE);
                fragment.views.layoutCardHolder.setVisibility(View.VISIBLE);
                break;
            case 3:
                fragment.views.installmentLayout.setVisibility(View.GONE);
                fragment.views.installmentDescriptionLayout.setVisibility(View.GONE);
                fragment.views.flexibleInstallmentLayout.setVisibility(View.GONE);
                WebViewHelper.loadHtml(this.fragment.views.webViewReminder, LocalizedText.getText(this.fragment.getContext(), "TextCreditCardPeriodicFixedAmountNote"));
                fragment.views.layoutUsePersonalInformation.setVisibility(View.VISIBLE);
                fragment.views.layoutCardHolder.setVisibility(View.VISIBLE);
                break;
            default:
                fragment.views.layoutCardHolder.setVisibility(View.GONE);
        }

        // With saved cards, the typed-card fields and all notices start hidden because the first
        // card is preselected below. Without them, the card list is hidden and the foreign-card
        // notice follows the method's enabled flag.
        if (getCardOptions().size() > 0) {
            fragment.views.keyinCardInfoLayout.setVisibility(View.GONE);
            fragment.views.keyinCardCvv2Layout.setVisibility(View.GONE);
            fragment.views.notSupportForeignCardLayout.setVisibility(View.GONE);
            fragment.views.notSupportAeCardLayout.setVisibility(View.GONE);
            fragment.views.notSupportInstallmentLayout.setVisibility(View.GONE);
        } else {
            fragment.views.cardListLayout.setVisibility(View.GONE);
            updateForeignCardLayout();
            fragment.views.notSupportInstallmentLayout.setVisibility(View.GONE);
        }

        // The bind-card option is shown only for typed cards and only when rememberCard is on.
        if (getCardOptions().size() > 0) {
            fragment.views.bindingCardLayout.setVisibility(View.GONE);
            showExclamationMark(false, true);
        } else if (model.paymentConfig.rememberCard) {
            updateBindingCardLayout();
            showExclamationMark(false, false);
        } else {
            fragment.views.bindingCardLayout.setVisibility(View.GONE);
            showExclamationMark(false, false);
        }

        // The bonus rules appear only in mode ONE with redeem enabled.
        if (model.paymentConfig.redeem && model.paymentType == PaymentMethodType.ONE) {
            fragment.views.ruleOfBonusLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.views.ruleOfBonusLayout.setVisibility(View.GONE);
        }


        // The button starts disabled. sendDefaultSelection then picks a period, so
        // installmentGroup is already set when the saved-card preselection below validates.
        fragment.views.determineButton.setEnabled(false);
        sendDefaultSelection();
        // Preselects the first saved card the same way handleActivityResult handles request 1201.
        // Because getCardOptions has just set cardKind to that card's code,
        // updateInstallmentOption receives the same bank code.
        if (!getCardOptions().isEmpty()) {
            Map.Entry<String, String> option = getCardOptions().get(0);
            if (option != null) {
                String cardDisplay = option.getValue();
                String rawToken = option.getKey();
                model.creditCardOption = null;
                model.selectCardName.set(option.getValue());
                model.selectedCard.set(option.getKey());
                model.isInputComplete.set(true);
                model.bankCode.set(false);
                ArrayList<CreditCardOption> cardList = model.paymentConfig.creditCards;

                // Keeps model.creditCardOption in step with the selected pay token. If no saved card
                // matches, it stays null and later code treats the brand as unsupported.
                for (int j = 0; j < cardList.size(); ++j) {
                    if (cardList.get(j).payToken.equals(option.getKey())) {
                        model.creditCardOption = cardList.get(j);
                        model.installmentNote.set(cardList.get(j).brand);
                        // A debit saved card marks installments as required, which validateFields
                        // treats as blocking in the installment modes.
                        model.installmentRequired.set(cardList.get(j).debit == 1);
                        applyCardHolderName(cardList.get(j));
                        break;
                    }
                }
                refreshCardLayouts();
                updateForeignCardNotice();
                validateCurrentInputs();
                updateInstallmentOption(model.cardKind.get());
            }

        } else {
            // Without saved cards, the configured holder name is prefilled when it is non-empty.
            String defaultHolderName = model.paymentConfig.cardholderName;
            if (!defaultHolderName.isEmpty()) {
                model.cardHolderName.set(defaultHolderName);
            }
        }


    }

    /**
     * Null model fields are passed as empty strings, so validateFields and its regex and emptiness
     * checks never receive null.
     */
    public final void validateCurrentInputs() {
        String cardNumber = model.cardNumber.get() != null ? model.cardNumber.get() : "";
        String expiry = model.cardDate.get() != null ? model.cardDate.get() : "";
        String cvv = model.cardCvv2.get() != null ? model.cardCvv2.get() : "";
        String holderName = model.cardHolderName.get() != null ? model.cardHolderName.get() : "";
        validateFields(cardNumber, expiry, cvv, holderName);
    }

    /**
     * Same as validateCurrentInputs, except that the holder name comes from the caller rather than
     * from model.cardHolderName.
     */
    public final void validateCardInputs(String holderName) {
        String cardNumber = model.cardNumber.get() != null ? model.cardNumber.get() : "";
        String expiry = model.cardDate.get() != null ? model.cardDate.get() : "";
        String cvv = model.cardCvv2.get() != null ? model.cardCvv2.get() : "";
        validateFields(cardNumber, expiry, cvv, holderName);
    }

    /**
     * Runs after the buyer-installment check box toggles; a checked box takes the installment
     * picker out of use.
     */
    public final void onBuyerInstallmentChanged() {
        fragment.updateInstallmentView(model.isBuyerInstallment.get());
    }

    /**
     * Returns the brands of the first method option for the current payment type. With no match it
     * returns an empty array, so every brand check in validateFields fails.
     */
    public final CardBrand[] getSelectedCardTypes() {
        PaymentMethodOption[] options = model.paymentConfig.methodOptions;
        int count = options.length;

        for (int i = 0; i < count; ++i) {
            PaymentMethodOption option = options[i];
            if (option.method == model.paymentType) {
                return option.brands;
            }
        }

        return new CardBrand[0];
    }

    /**
     * Reorders the allowed brands as AMEX, VISA, MASTERCARD, JCB, UNIONPAY and drops any other
     * brand, so CardMatcher always sees the same order whatever the config order is. Example:
     * [VISA, AMEX] becomes [AMEX, VISA]. Duplicates in the config are kept.
     */
    public final CardBrand[] getCardTypeList() {
        CardBrand[] cardTypes = getSelectedCardTypes();
        ArrayList<CardBrand> result = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            for (CardBrand cardType : cardTypes) {
                switch (i) {
                    case 0:
                        if (cardType == CardBrand.AMEX) {
                            result.add(cardType);
                        }
                        break;
                    case 1:
                        if (cardType == CardBrand.VISA) {
                            result.add(cardType);
                        }
                        break;
                    case 2:
                        if (cardType == CardBrand.MASTERCARD) {
                            result.add(cardType);
                        }
                        break;
                    case 3:
                        if (cardType == CardBrand.JCB) {
                            result.add(cardType);
                        }
                        break;
                    case 4:
                        if (cardType == CardBrand.UNIONPAY) {
                            result.add(cardType);
                        }
                }
            }
        }

        return result.toArray(new CardBrand[result.size()]);
    }

    public final void handleCancel() {
        // Ordinals 0 to 2 close the screen at once; ordinals 3 and 4 ask for confirmation first.
        // Other ordinals do nothing.
        switch (model.paymentType.ordinal()) {
            case 0:
            case 1:
            case 2:
                activity.finish();
                break;
            case 3:
            case 4:
                // clickFlag stops a second confirm dialog from opening on a repeated tap;
                // handleActivityResult clears it.
                if (!fragment.clickFlag.value) {
                    fragment.clickFlag.value = true;
                    DialogHelper.showConfirmDialog(this.activity, this.activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment), new DismissDialogFragmentListener(this), this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new ConfirmExitListener(this), this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
                }

                break;
        }

    }


    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        resultHandled:
        {

            // 1201 returns the chosen saved card; 1202 returns the chosen installment period. Any
            // other code or a non-OK result only clears clickFlag.
            if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
                // clickFlag is cleared before the data checks, so the picker can be opened again
                // even when the result has no selection.
                fragment.clickFlag.value = false;

                if (data != null) {
                    // The picker returns its choice as a serialized (key, value) entry: the card's
                    // payToken and its display name.
                    Map.Entry<String, String> selected = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
                    if (selected == null) {
                        return;
                    }

                    String cardDisplay = selected.getValue();
                    String rawToken = selected.getKey();
                    // creditCardOption is cleared first, so it stays null unless the loop finds a
                    // saved card with this exact token.
                    this.model.creditCardOption = null;
                    this.model.selectCardName.set(selected.getValue());
                    this.model.selectedCard.set(selected.getKey());
                    this.model.isInputComplete.set(true);
                    this.model.bankCode.set(false);
                    ArrayList<CreditCardOption> cardList = this.model.paymentConfig.creditCards;

                    int j;
                    for (j = 0; j < cardList.size(); ++j) {
                        if (cardList.get(j).payToken.equals(selected.getKey())) {
                            this.model.creditCardOption = cardList.get(j);
                            this.model.installmentNote.set(cardList.get(j).brand);
                            // A saved entry with an empty token stands for a new card, so it takes
                            // the configured default holder name instead of a card-specific one.
                            if (selected.getKey().isEmpty()) {
                                String defaultHolderName = this.model.paymentConfig.cardholderName;
                                if (defaultHolderName.isEmpty()) {
                                    this.fragment.views.etCardHolderName.getText().clear();
                                    this.fragment.views.layoutLessThanFourCharacters.setVisibility(View.GONE);
                                } else {
                                    this.model.cardHolderName.set(defaultHolderName);
                                }
                            } else {
                                this.applyCardHolderName(cardList.get(j));
                            }
                            break;
                        }
                    }

                    // Choosing the new-card entry turns buyer installment off and makes the
                    // installment picker clickable again with its normal text color.
                    if (TextUtils.isEmpty(selected.getKey())) {
                        this.fragment.views.buyerInstallmentCheckLayout.setVisibility(View.GONE);
                        this.model.isBuyerInstallment.set(false);
                        this.fragment.views.selectInstallmentLayout.setClickable(true);
                        this.fragment.views.selectInstallmentText.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.pg_sdk_black_333333));
                        if (!TextUtils.isEmpty(this.model.cardNumber.get())) {
                            // Only the digits of the typed number are kept. "1234 5678 9012"
                            // becomes "123456789012", and its first nine digits, "123456789", are
                            // looked up with a loading dialog shown. Fewer than nine digits start
                            // no lookup.
                            ArrayList<String> digits = RegexMatcher.findAll("[0-9]*", this.model.cardNumber.get());
                            StringBuilder builder = new StringBuilder();

                            for (String part : digits) {
                                builder.append(part);
                            }

                            String digitString = builder.toString();
                            if (digitString.length() >= 9) {
                                String binPrefix = digitString.substring(0, 9);
                                ProgressDialog dialog = LoadingDialogs.createLoadingDialog(this.activity);
                                dialog.show();
                                this.executor.submit(new DismissProgressRunnable(this, binPrefix, dialog));
                            }
                        }
                    }

                    String rawToken2 = null;
                    ArrayList<CreditCardOption> cardList2 = this.model.paymentConfig.creditCards;

                    for (j = 0; j < cardList2.size(); ++j) {
                        // The code is read by matching the token now in model.selectedCard, so it
                        // stays null for the new-card entry and updateInstallmentOption then
                        // matches no bank.
                        if (cardList2.get(j).payToken.equals(this.model.selectedCard.get())) {
                            rawToken2 = cardList2.get(j).code;
                            this.model.installmentRequired.set(cardList2.get(j).debit == 1);
                            break;
                        }
                    }

                    // The same steps as the end of initView, in the same order: layouts,
                    // foreign-card notice, validation, then the installment option for the chosen
                    // card's bank code.
                    this.refreshCardLayouts();
                    this.updateForeignCardNotice();
                    this.validateCurrentInputs();
                    this.updateInstallmentOption(rawToken2);
                }
                // Leaves the labelled block, so the validation at its end does not run a second
                // time for a card selection.
                break resultHandled;
            } else if (requestCode != 1202 || resultCode != Activity.RESULT_OK) {
                this.fragment.clickFlag.value = false;
                return;
            }

            this.fragment.clickFlag.value = false;
            if (data == null) {
                return;
            }

            Map.Entry<String, String> selected = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
            if (selected == null) {
                return;
            }

            String cardDisplayName = selected.getValue();
            String cardBrandId = selected.getKey();
            // Clearing installmentGroup first means a key that matches no group leaves the period
            // unset, and validateFields then rejects the card's bank.
            this.model.installmentGroup = null;
            this.model.selectInstallmentNumberText.set(selected.getValue());
            this.model.installmentNumber.set(selected.getKey());
            // Setting isInstallmentBankEnabled is what lets installment-mode validation proceed; bankCode
            // allows checkBinInstallment to show its notice once.
            this.model.isInstallmentBankEnabled.set(true);
            this.model.bankCode.set(true);
            String periodKey = selected.getKey();
            // Ordinal 1 looks the period up in installments and ordinal 2 in flexibleInstallments.
            // Other modes keep installmentGroup null.
            switch (this.model.paymentType.ordinal()) {
                case 1:
                    ArrayList<InstallmentGroup> installmentGroups = this.model.paymentConfig.installments;

                    for (int i = 0; i < installmentGroups.size(); ++i) {
                        if (String.valueOf(installmentGroups.get(i).number).equals(periodKey)) {
                            this.model.installmentGroup = installmentGroups.get(i);
                            break;
                        }
                    }
                    break;
                case 2:
                    ArrayList<InstallmentGroup> flexibleGroups = this.model.paymentConfig.flexibleInstallments;
                    for (int i = 0; i < flexibleGroups.size(); ++i) {
                        if (String.valueOf(flexibleGroups.get(i).number).equals(periodKey)) {
                            this.model.installmentGroup = flexibleGroups.get(i);
                            // The flexible plan's bank names are joined with "/": banks A and B
                            // give "A/B". The text is formatted into the support-bank string and
                            // its layout is shown.
                            ArrayList<InstallmentBankEntry> banks = flexibleGroups.get(i).banks;
                            StringBuilder sb = new StringBuilder();

                            for (int j = 0; j < banks.size(); ++j) {
                                sb.append(banks.get(j).name);
                                if (j + 1 < banks.size()) {
                                    sb.append("/");
                                }
                            }

                            String format = this.activity.getString(R.string.pg_sdk_credit_card_flexible_installment_support_bank);
                            String bankNames = sb.toString();
                            String supportBankText = String.format(format, bankNames);
                            this.model.flexibleInstallmentSupportBankText.set(supportBankText);
                            this.fragment.views.flexibleInstallmentSupportBankLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
            }

            // Validates again so the button reflects the new period.
            this.validateCurrentInputs();
        }
    }

    /**
     * With rememberCard on, the bind option is shown only for a typed card; a saved card is
     * already bound, so it is hidden and isBindingCard is set true. With rememberCard off it is
     * always hidden and the flag is false.
     */
    public final void updateBindingCardLayout() {
        if (model.paymentConfig.rememberCard) {
            if (TextUtils.isEmpty(model.selectedCard.get())) {
                fragment.views.bindingCardLayout.setVisibility(View.VISIBLE);
            } else {
                model.isBindingCard.set(true);
                fragment.views.bindingCardLayout.setVisibility(View.GONE);
            }
        } else {
            model.isBindingCard.set(false);
            fragment.views.bindingCardLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps one brand icon in a row 40dp high with a 10sp left gap; both values are converted to
     * pixels with the activity's display metrics. initView adds one row per allowed brand to
     * merchantCardType.
     */
    public final RelativeLayout createCardTypeIcon(int cardDrawable) {
        RelativeLayout cardTypePanel = new RelativeLayout(activity);
        cardTypePanel.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, activity.getResources().getDisplayMetrics()), 0, 0, 0);
        cardTypePanel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, this.activity.getResources().getDisplayMetrics())));
        ImageView cardIcon = new ImageView(activity);
        cardIcon.setImageResource(cardDrawable);
        // Centres the icon vertically in the 40dp row.
        cardTypePanel.setGravity(Gravity.CENTER_VERTICAL);
        cardTypePanel.addView(cardIcon);
        return cardTypePanel;
    }
}
