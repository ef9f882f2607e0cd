/*
 * Builds the credit card payment screen: it inflates the data-bound layout, creates a
 * CardPaymentState and a CreditCardPresenter over it, and copies the order, card-token,
 * payment-type and callback objects from the fragment arguments into the presenter's viewModel.
 * From those it fills the title bar, order text, brand icons and period text, and decides which
 * sections are visible. It then attaches three text watchers that re-check the confirm button on
 * each edit. Picker results come back through onActivityResult as a key/value entry. They update
 * the selection in the view model and end with presenter.collectAndValidate.
 */
package app.creditcard.fragment;

import app.payment.callback.PaymentApiClient;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.card.callback.BackClickListener;
import app.card.callback.CardKindFetchTask;
import app.card.callback.CreditCardPresenter;
import app.card.state.CardPaymentState;
import app.payment.cardlist.BaseResultFragment;
import app.pay.core.SecurityUtils;
import app.payment.builder.CardBrandConfig;
import app.payment.builder.CardFieldInfo;
import app.payment.builder.CardInputConfig;
import app.payment.builder.CreditCardData;
import app.payment.builder.CreditCardPaymentType;
import app.payment.builder.OrderData;
import app.payment.builder.PeriodData;
import app.payment.type.CardBrand;
import app.card.input.CardNumberTextWatcher;
import app.card.input.CvvTextWatcher;
import app.card.input.ExpiryDateTextWatcher;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBinding;

// 信用卡支付 fragment
public class CreditCardFragment extends BaseResultFragment {

    public static final String TAG = CreditCardFragment.class.getName();

    /**
     * Data-binding view for the payment layout, set in onCreateView. The watchers,
     * focusCardValidDate and hideForeignCardNotice all read it, so they need onCreateView to have
     * run first.
     */
    public PgSdkFragmentGwCreditCardPaymentBinding binding;
    /**
     * State object bound to the layout as mModel. The CVV watcher also takes its holderName,
     * bankCode and selectedBank observables.
     */
    public CardPaymentState model;
    /**
     * Built over this fragment and model in onCreateView. loadPage and onActivityResult forward
     * their work to it.
     */
    public CreditCardPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, container, false);

        // 禁止截圖與螢幕錄影
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        model = new CardPaymentState();

        // The cast requires the host activity to be a CreditCardActivity; any other host throws
        // ClassCastException here.
        presenter = new CreditCardPresenter((CreditCardActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);
        final View root = binding.getRoot();

        if (null == presenter) {
            throw null;
        }
        // Each of the four keys is applied only when present, and an absent key leaves the view
        // model field as it was. The code below reads paymentParams, tokenRequest and paymentInfo
        // without null checks, so callers are expected to supply those three.
        if (null != getArguments()) {
            final Bundle bundle = getArguments();

            final Serializable mObjOrderData = bundle.getSerializable("OrderData");

            if (null != mObjOrderData) {
                presenter.viewModel.paymentParams = (OrderData) mObjOrderData;
            }
            final Serializable mObjCreditCardData = bundle.getSerializable("CreditCardData");
            if (null != mObjCreditCardData) {
                presenter.viewModel.tokenRequest = (CreditCardData) mObjCreditCardData;
            }
            final Serializable mObjCreditCardPaymentType = bundle.getSerializable("CreditCardPaymentType");

            if (null != mObjCreditCardPaymentType) {
                presenter.viewModel.paymentInfo = (CreditCardPaymentType) mObjCreditCardPaymentType;
            }
            final Serializable mObjSDKCallBack = bundle.getSerializable("SDKCallBack");

            if (null != mObjSDKCallBack) {
                presenter.viewModel.sdkCallback = (ResultConverter) mObjSDKCallBack;
            }
        }

        // 標題列
        presenter.apiClient = new PaymentApiClient(presenter.activity);
        final CreditCardActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_title));
        presenter.activity.titleBar.setTitleTextColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_white_ffffff));
        presenter.activity.titleBar.setLeftImage(ContextCompat.getDrawable(presenter.activity, R.drawable.pg_sdk_back_white));
        presenter.activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        presenter.activity.titleBar.setLayoutBackgroundColor(ContextCompat.getColor(presenter.activity, R.color.pg_sdk_black_444444));
        presenter.activity.titleBar.setLeftImageOnClickListener(new BackClickListener(presenter));

        // 訂單資訊與選單提示文字
        presenter.viewModel.orderName.set(presenter.viewModel.paymentParams.title);
        presenter.viewModel.amountText.set(PaymentUtils.formatAmount(presenter.viewModel.paymentParams.amount, null, null));
        // cvv and errorMessage start as prompt texts for the card picker and the installment
        // picker. onActivityResult later overwrites them with the chosen entry's value.
        presenter.viewModel.cvv.set(presenter.binding.getString(R.string.pg_sdk_credit_card_option_input_hint));
        presenter.viewModel.errorMessage.set(presenter.binding.getString(R.string.pg_sdk_credit_card_installment_number_option_input_hint));
        // With at least one saved card field, saveCard starts false; with none, it starts true.
        // onActivityResult sets it to true after any card pick.
        if (presenter.viewModel.tokenRequest.cardFieldInfos.size() > 0) {
            presenter.viewModel.saveCard.set(false);
        } else {
            presenter.viewModel.saveCard.set(true);
        }
        presenter.viewModel.rememberCard.set(false);

        // 依付款方式顯示可用的卡別圖示
        final CardBrandConfig[] brandConfigs = presenter.viewModel.tokenRequest.brandConfigs;
        for (int i = 0; i < brandConfigs.length; i++) {
            if (brandConfigs[i].paymentType != presenter.viewModel.paymentInfo) {
                continue;
            }
            final CardBrand[] brands = brandConfigs[i].brands;
            for (int j = 0; j < brands.length; j++) {
                final View cardTypeView;
                // Brand ordinals 0 to 4 each map to one icon. Any other ordinal adds no view,
                // because continue skips the addView. Reordering the CardBrand constants therefore
                // changes which icon appears.
                switch (brands[j].ordinal()) {
                    case 0:
                        cardTypeView = presenter.createCardTypeView(R.drawable.pg_sdk_credit_card_type_visa);
                        break;
                    case 1:
                        cardTypeView = presenter.createCardTypeView(R.drawable.pg_sdk_credit_card_type_mastercard);
                        break;
                    case 2:
                        cardTypeView = presenter.createCardTypeView(R.drawable.pg_sdk_credit_card_type_jcb);
                        break;
                    case 3:
                        cardTypeView = presenter.createCardTypeView(R.drawable.pg_sdk_credit_card_type_ae);
                        break;
                    case 4:
                        cardTypeView = presenter.createCardTypeView(R.drawable.pg_sdk_credit_card_type_unionpay);
                        break;
                    default:
                        continue;
                }
                presenter.binding.binding.merchantCardType.addView(cardTypeView);
            }
            break;
        }

        // 定期定額的週期說明
        if (presenter.viewModel.paymentInfo == CreditCardPaymentType.PERIODIC_FIXED_AMOUNT_PURCHASES) {
            final PeriodData periodData = presenter.viewModel.tokenRequest.periodData;
            String periodTypeText = "";
            if (periodData.periodType.equals("D")) {
                periodTypeText = presenter.binding.getString(R.string.pg_sdk_credit_card_period_type_day);
            } else if (periodData.periodType.equals("M")) {
                periodTypeText = presenter.binding.getString(R.string.pg_sdk_credit_card_period_type_month);
            } else if (periodData.periodType.equals("Y")) {
                periodTypeText = presenter.binding.getString(R.string.pg_sdk_credit_card_period_type_year);
            }
            final String periodText = presenter.binding.getString(R.string.pg_sdk_credit_card_period_type_value,
                    periodData.frequency, periodTypeText, periodData.times);
            presenter.viewModel.periodText.set(periodText);
        }

        // Section visibility by payment type ordinal: 0 and 3 hide both the installment and
        // periodic sections, 1 keeps only installment, and 2 keeps only periodic. Any other
        // ordinal leaves both shown.
        switch (presenter.viewModel.paymentInfo.ordinal()) {
            case 0:
            case 3:
                presenter.binding.binding.installmentLayout.setVisibility(View.GONE);
                presenter.binding.binding.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
                break;
            case 1:
                presenter.binding.binding.periodicFixedAmountPurchasesLayout.setVisibility(View.GONE);
                break;
            case 2:
                presenter.binding.binding.installmentLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // With saved cards, the add-card section is hidden. Without them, it is shown only when
        // tokenRequest.bindingCardEnabled is true. setExclamationVisible gets true as its second
        // argument only in the saved-card case.
        presenter.refreshCardListVisibility();
        if (presenter.getCardEntries().size() > 0) {
            presenter.binding.binding.bindingCardLayout.setVisibility(View.GONE);
            presenter.setExclamationVisible(false, true);
        } else if (presenter.viewModel.tokenRequest.bindingCardEnabled) {
            presenter.showCardLayout();
            presenter.setExclamationVisible(false, false);
        } else {
            presenter.binding.binding.bindingCardLayout.setVisibility(View.GONE);
            presenter.setExclamationVisible(false, false);
        }
        // The confirm button starts disabled. The watchers below call updateDetermineButton on
        // every edit.
        presenter.binding.binding.determineButton.setEnabled(false);

        // Each of the three watchers fills one of updateDetermineButton's three argument positions
        // with its own field's live text. The other two positions come from the view model's
        // bankCode, cardType and payerId, in that positional order, with null passed as an empty
        // string.
        binding.cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(binding.cardNumberEdit, presenter.getAvailableCardBrands()) {
            @Override
            public void onInputComplete() {
                final CreditCardPresenter presenter = CreditCardFragment.this.presenter;
                // Only payment type ordinal 1, the one that keeps the installment section, looks
                // up the card kind; every other type just moves focus to the expiry field. The
                // lookup reads its prefix from viewModel.bankCode, not from the edit text.
                if (presenter.viewModel.paymentInfo.ordinal() != 1) {
                    presenter.binding.focusCardValidDate();
                } else {
                    // 以卡號前 7 碼（去掉 "-"）查詢卡別
                    String bankCode;
                    // The lookup needs at least 7 characters. Dashes are removed before the prefix
                    // is cut, so "1234-5678" and "123-45678" both give "1234567".
                    // Non-numeric prefixes skip the request entirely.
                    if ((bankCode = presenter.viewModel.bankCode.get()) != null) {
                        bankCode = bankCode.replaceAll("-", "");
                        if (bankCode.length() >= 7) {
                            bankCode = bankCode.substring(0, 7);
                            if (SecurityUtils.isNumeric(bankCode)) {
                                // The loading dialog is shown here and handed to
                                // CardKindFetchTask. That task is submitted to presenter.executor,
                                // not run inside this text callback.
                                final ProgressDialog dialog = PaymentUtils.createLoadingDialog(presenter.activity);
                                dialog.show();
                                presenter.executor.submit(new CardKindFetchTask(presenter, bankCode, dialog));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable cardNumber) {
                final CreditCardPresenter presenter = CreditCardFragment.this.presenter;
                final Editable text = CreditCardFragment.this.binding.cardNumberEdit.getText();
                if (presenter != null) {
                    presenter.updateDetermineButton(text.toString(), presenter.viewModel.cardType.get() != null ? presenter.viewModel.cardType.get() : "", presenter.viewModel.payerId.get() != null ? presenter.viewModel.payerId.get() : "");
                } else {
                    throw null;
                }
            }
        });

        binding.cardValidDateEdit.addTextChangedListener(new ExpiryDateTextWatcher(binding.cardValidDateEdit, 5) {

            @Override
            public void onInputComplete() {
                // Completed expiry input moves focus to the CVV field. This continues the card
                // number, expiry, CVV order that the card number watcher starts for payment types
                // other than ordinal 1.
                CreditCardFragment.this.binding.cardCvvEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(final Editable cardValidDate) {
                final CreditCardPresenter presenter = CreditCardFragment.this.presenter;
                final Editable text = CreditCardFragment.this.binding.cardValidDateEdit.getText();
                String bankCode;
                presenter.updateDetermineButton(
                        bankCode = presenter.viewModel.bankCode.get() != null ? presenter.viewModel.bankCode.get() : "",
                        text.toString(),
                        presenter.viewModel.payerId.get() != null ? presenter.viewModel.payerId.get() : ""
                );
            }
        });

        // The CVV watcher also gets model's holderName, bankCode and selectedBank observables. Its
        // completion hook is empty, so focus stays on the CVV field.
        binding.cardCvvEdit.addTextChangedListener(new CvvTextWatcher(binding.cardCvvEdit, presenter.getAvailableCardBrands(), model.holderName, model.bankCode, model.selectedBank) {

            @Override
            public void onInputComplete() {
            }

            @Override
            public void afterTextChanged(final Editable cvv) {
                final CreditCardPresenter presenter = CreditCardFragment.this.presenter;
                final Editable text = CreditCardFragment.this.binding.cardCvvEdit.getText();
                String bankCode;
                String cardType;
                presenter.updateDetermineButton(
                        bankCode = presenter.viewModel.bankCode.get() != null ? presenter.viewModel.bankCode.get() : "",
                        cardType = presenter.viewModel.cardType.get() != null ? presenter.viewModel.cardType.get() : "",
                        text.toString()
                );
            }
        });

        // The scan control is hidden for every payment type.
        binding.imgScanning.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void loadPage() {
        // loadPage on this screen is routed to the presenter's back handling.
        presenter.handleBack();
    }

    public void focusCardValidDate() {
        binding.cardValidDateEdit.requestFocus();
    }

    public void hideForeignCardNotice() {
        binding.notSupportForeignCardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final CreditCardPresenter presenter = this.presenter;
        PaymentUtils.logActivityResult(presenter.binding, requestCode, resultCode, data);
        // Request 1201 updates the card selection and 1202 the installment selection; both read a
        // Map.Entry stored under "SpinnerActivity.Result_Data". Any other code, or a result other
        // than RESULT_OK, only clears the loading flag and returns before collectAndValidate.
        if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            // 選擇信用卡
            presenter.binding.viewState.loading = false;
            // A missing intent or entry returns early. Loading is already cleared, but
            // collectAndValidate does not run.
            if (data == null) {
                return;
            }
            //noinspection unchecked
            final Map.Entry<String, String> entry = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
            if (entry == null) {
                return;
            }
            final String logMessage = "entry.getValue(): " + entry.getValue() + " , entry.getKey(): " + entry.getKey();
            final CardPaymentState viewModel = presenter.viewModel;
            // cardVerify is cleared first, so a key with no matching card leaves it null rather
            // than pointing at the previous card.
            viewModel.cardVerify = null;
            // The entry's value is shown through cvv. Its key is stored in holderName and matched
            // against each cardFieldInfos cardId.
            viewModel.cvv.set(entry.getValue());
            viewModel.holderName.set(entry.getKey());
            viewModel.saveCard.set(true);
            final ArrayList<CardFieldInfo> fields = viewModel.tokenRequest.cardFieldInfos;
            int i;
            // Only the first field whose cardId equals the key is taken, and its bankName becomes
            // selectedBank.
            for (i = 0; i < fields.size(); i++) {
                if (fields.get(i).cardId.equals(entry.getKey())) {
                    viewModel.cardVerify = fields.get(i);
                    viewModel.selectedBank.set(fields.get(i).bankName);
                    break;
                }
            }
            // A non-empty key means an existing card: the manual entry fields are hidden and only
            // the CVV2 row stays. An empty key shows the full entry form plus the CVV2 row.
            if (!TextUtils.isEmpty(viewModel.holderName.get())) {
                // 已存信用卡
                presenter.binding.binding.cardListLayout.setVisibility(View.VISIBLE);
                presenter.binding.binding.keyinCardInfoLayout.setVisibility(View.GONE);
                presenter.binding.binding.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
                presenter.binding.hideForeignCardNotice();
                presenter.showCardLayout();
                presenter.setExclamationVisible(true, true);
            } else {
                // 新增信用卡
                presenter.binding.binding.cardListLayout.setVisibility(View.VISIBLE);
                presenter.binding.binding.keyinCardInfoLayout.setVisibility(View.VISIBLE);
                presenter.binding.binding.keyinCardCvv2Layout.setVisibility(View.VISIBLE);
                presenter.showCardLayout();
                presenter.setExclamationVisible(false, false);
            }
            // saveCard was just set to true, so this in effect checks for saved entries, a
            // presenter card token and a token on the matched card. cardVerify is read only after
            // the earlier conditions pass. If any check fails, foreign card support is checked
            // again.
            if (presenter.getCardEntries().size() > 0 && viewModel.saveCard.get() && presenter.hasCardToken() && viewModel.cardVerify.token != null) {
                presenter.binding.hideForeignCardNotice();
            } else {
                presenter.checkForeignCardSupport();
            }
        } else if (requestCode == 1202 && resultCode == Activity.RESULT_OK) {
            // 選擇分期期數
            presenter.binding.viewState.loading = false;
            if (data == null) {
                return;
            }
            //noinspection unchecked
            final Map.Entry<String, String> entry = (Map.Entry<String, String>) data.getSerializableExtra("SpinnerActivity.Result_Data");
            if (entry == null) {
                return;
            }
            final String logMessage = "entry.getValue(): " + entry.getValue() + " , entry.getKey(): " + entry.getKey();
            final CardPaymentState viewModel = presenter.viewModel;
            // orderData is reset, then set to the first inputConfig whose value as a string equals
            // the key; for example, a value of 6 matches key "6". With no match it stays null.
            viewModel.orderData = null;
            viewModel.errorMessage.set(entry.getValue());
            viewModel.tokenText.set(entry.getKey());
            viewModel.rememberCard.set(true);
            final ArrayList<CardInputConfig> infos = viewModel.tokenRequest.inputConfigs;

            int i;
            for (i = 0; i < infos.size(); i++) {
                if (String.valueOf(infos.get(i).value).equals(entry.getKey())) {
                    viewModel.orderData = infos.get(i);
                    break;
                }
            }
            // 重設已選擇的卡片
            if (presenter.getCardEntries().size() > 0) {
                viewModel.cardVerify = null;
                viewModel.cvv.set(presenter.binding.getString(R.string.pg_sdk_credit_card_option_input_hint));
                viewModel.holderName.set("");
                presenter.refreshCardListVisibility();
            }
        } else {
            presenter.binding.viewState.loading = false;
            return;
        }
        // Both handled results reach this point after updating the selection, so validation sees
        // the new choice.
        presenter.collectAndValidate();
    }
}
