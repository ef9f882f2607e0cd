/*
 * Hosts the credit card payment form. It inflates the bound layout, creates a CardViewModel and a
 * CreditCardPresenter, fills the presenter's model from the fragment arguments, and lets the
 * presenter lay out the screen. Text watchers on the card number, expiry, CVV and holder name
 * fields send each edit to the presenter for validation. The card number and expiry watchers also
 * start a card type lookup or move the focus once their field is complete. Back presses and
 * activity results go to the presenter.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.FieldValidationWatcher;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.ObservableFieldWatcher;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.SingleFieldWatcher;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentGwCreditCardPaymentBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditCardPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.DismissProgressRunnable;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentUiConfig;

// 信用卡支付 fragment
public class CreditCardFragment extends BaseFragment {

    public static final String TAG = CreditCardFragment.class.getName();

    public PgSdkFragmentGwCreditCardPaymentBinding views;
    public CardViewModel model;
    public CreditCardPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // attachToRoot is false because the root is returned from onCreateView and the fragment
        // manager attaches it.
        views = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, container, false);

        // 禁止截圖與螢幕錄影
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        model = new CardViewModel();

        // The host activity is cast to CreditCardActivity, so inside any other activity this
        // throws ClassCastException.
        presenter = new CreditCardPresenter((CreditCardActivity) getActivity(), this, model);

        // The model and presenter are set on the binding before initView and before any watcher is
        // added.
        views.setMModel(model);
        views.setMPresenter(presenter);
        final View root = views.getRoot();

        // Each extra is optional. A missing key leaves the model's default value, but initView
        // dereferences paymentRequest, paymentConfig and paymentType without null checks.
        if (null != getArguments()) {
            final Bundle bundle = getArguments();
            // Each value present must be of the type it is cast to below, or a ClassCastException
            // is thrown.
            final Serializable orderData = bundle.getSerializable("OrderData");
            if (null != orderData) {
                presenter.model.paymentRequest = (PaymentRequestInfo) orderData;
            }
            final Serializable creditCardData = bundle.getSerializable("CreditCardData");
            if (null != creditCardData) {
                presenter.model.paymentConfig = (PaymentUiConfig) creditCardData;
            }
            final Serializable paymentType = bundle.getSerializable("CreditCardPaymentType");
            if (null != paymentType) {
                presenter.model.paymentType = (PaymentMethodType) paymentType;
            }
            final Serializable sdkCallBack = bundle.getSerializable("SDKCallBack");
            if (null != sdkCallBack) {
                presenter.model.paymentRule = (SdkCallback) sdkCallBack;
            }
        }

        // 標題列、訂單資訊、卡別圖示與各區塊顯示
        presenter.initView();

        // The card type list is read once, when the watcher is built, and then kept by the
        // watcher.
        views.cardNumberEdit.addTextChangedListener(new FieldValidationWatcher(views.cardNumberEdit, presenter.getCardTypeList()) {
            @Override
            public void onFormChanged() {
                // 以卡號前 9 碼（去掉 "-"）查詢卡別；不足 9 碼時直接移到到期日
                final String digits = views.cardNumberEdit.getText().toString().replaceAll("[^0-9]", "");
                if (digits.length() >= 9) {
                    // The dialog is handed to the task, which dismisses it when the background
                    // lookup finishes; the lookup result moves the focus to the expiry field.
                    final ProgressDialog dialog = LoadingDialogs.createLoadingDialog(presenter.activity);
                    dialog.show();
                    // Only the first nine digits are sent, e.g. "1234-5678-9012" gives
                    // "123456789".
                    presenter.executor.submit(new DismissProgressRunnable(presenter, digits.substring(0, 9), dialog));
                } else {
                    views.cardValidDateEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(final Editable cardNumber) {
                // The typed text is passed as is; the other fields come from the model, with null
                // replaced by "".
                presenter.validateFields(views.cardNumberEdit.getText().toString(), text(model.cardDate.get()),
                        text(model.cardCvv2.get()), text(model.cardHolderName.get()));
            }
        });

        // Once the expiry reaches five characters, e.g. "08/27", focus moves to the CVV field.
        views.cardValidDateEdit.addTextChangedListener(new SingleFieldWatcher(views.cardValidDateEdit, 5) {
            @Override
            public void onFormChanged() {
                views.cardCvvEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(final Editable cardValidDate) {
                // As in the card number watcher, the edited field is read from the view and the
                // other three values from the model.
                presenter.validateFields(text(model.cardNumber.get()), views.cardValidDateEdit.getText().toString(),
                        text(model.cardCvv2.get()), text(model.cardHolderName.get()));
            }
        });

        // The CVV watcher receives the observable fields themselves, not snapshots, so it sees
        // the card chosen or typed later.
        views.cardCvvEdit.addTextChangedListener(new ObservableFieldWatcher(views.cardCvvEdit, presenter.getCardTypeList(), model.selectedCard, model.cardNumber, model.installmentNote) {
            // Completing the CVV moves no focus and starts nothing; only the validation below
            // runs.
            @Override
            public void onFormChanged() {
            }

            @Override
            public void afterTextChanged(final Editable cvv) {
                presenter.validateFields(text(model.cardNumber.get()), text(model.cardDate.get()),
                        views.cardCvvEdit.getText().toString(), text(model.cardHolderName.get()));
            }
        });

        views.etCardHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable holderName) {
                // Unlike the other three fields, the holder name goes to validateCardInputs, and
                // only its own text is passed.
                presenter.validateCardInputs(holderName.toString());
            }
        });

        // The imgScanning view is hidden every time the view is created.
        views.imgScanning.setVisibility(View.GONE);

        return root;
    }

    /**
     * Turns a null model value into "", so validateFields always gets four non-null strings.
     */
    private static String text(String value) {
        return value != null ? value : "";
    }

    @Override
    public void handleBackPressed() {
        // A back press is handed to the presenter's cancel handling.
        presenter.handleCancel();
    }

    /**
     * true: the chosen card cannot take the installment option, so the installment picker is
     * greyed out and not clickable; false: the picker is available.
     */
    public void updateInstallmentView(boolean disabled) {
        // requireContext throws if the fragment is not attached, so this may only be called while
        // the fragment is attached.
        views.selectInstallmentLayout.setClickable(!disabled);
        views.selectInstallmentText.setTextColor(ContextCompat.getColor(requireContext(),
                disabled ? R.color.pg_sdk_gray_888888 : R.color.pg_sdk_black_333333));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every request and result code is passed on to the presenter without filtering.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1201 returns a chosen stored card and 1202 returns an installment option.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }
}
