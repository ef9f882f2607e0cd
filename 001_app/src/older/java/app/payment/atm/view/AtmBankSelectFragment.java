/*
 * Lets the user pick a bank for an ATM payment and allows confirmation once a pick is made.
 * onCreateView builds a VirtualAccountModel and an AtmPaymentContext presenter around the hosting
 * ATMPaymentActivity, binds both to the layout, copies the ATMData, OrderData and SDKCallBack
 * arguments into presenter.model, styles the activity's title bar and shows a localized note. The
 * confirm button starts disabled; onActivityResult for request 1200 fills the bank and account
 * from the picker's returned entry and enables the button only when both are non-empty. loadPage
 * finishes the activity.
 */
package app.payment.atm.view;

import app.payment.atm.flow.AtmPaymentContext;
import app.payment.atm.flow.FinishOnClickListener;
import app.payment.atm.model.VirtualAccountModel;
import app.payment.builder.AtmRequestData;
import app.payment.builder.OrderData;
import app.payment.callback.ActivityHelper;
import app.payment.callback.GatewayCrypto;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.locale.LocalizedText;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentSelectBankBinding;

/**
 * ATM 選擇銀行頁面
 *
 */

public class AtmBankSelectFragment extends BaseResultFragment {
    public static final String TAG = AtmBankSelectFragment.class.getName();
    public PgSdkFragmentSelectBankBinding binding;
    public VirtualAccountModel model;
    public AtmPaymentContext presenter;

    public AtmBankSelectFragment() {
        super();
    }


    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_select_bank, container, false);

        model = new VirtualAccountModel();
        // The cast requires the host activity to be an ATMPaymentActivity, otherwise a
        // ClassCastException is thrown here.
        presenter = new AtmPaymentContext((ATMPaymentActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        final View view = binding.getRoot();
        Bundle arguments = getArguments();

        // Each argument is optional: a missing key leaves the matching model field untouched,
        // while a value of another type fails its cast.
        if (arguments != null) {
            Serializable atmData = arguments.getSerializable("ATMData");
            if (atmData != null) {
                presenter.model.atmData = (AtmRequestData) atmData;
            }
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.orderData = (OrderData) orderData;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.callback = (ResultConverter) callback;
            }
        }

        // 標題列設定
        ATMPaymentActivity activity = presenter.activity;
        // The helper is built from the same activity whose title bar is styled below.
        presenter.helper = new ActivityHelper(activity);
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_atm_payment_title));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable backImage = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.titleBar.setLeftImage(backImage);
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.titleBar.setLayoutBackgroundColor(ContextCompat.getColor(activity, R.color.pg_sdk_black_444444));
        // Clicks on the back arrow go to FinishOnClickListener with this presenter.
        activity.titleBar.setLeftImageOnClickListener(new FinishOnClickListener(presenter));

        // 未選擇列表資料，訂單資訊頁面「確認付款」按鈕無法執行頁面跳轉
        binding.determineButton.setEnabled(false);

        Context context = getContext();
        // The note HTML comes from the localized text key TextAtmPaymentConfirmNote and is
        // rendered into the wvNote web view.
        GatewayCrypto.loadHtmlContent(
                binding.wvNote,
                LocalizedText.getText(
                        context,
                        "TextAtmPaymentConfirmNote"
                )
        );

        return view;
    }


    @Override
    public void loadPage() {
        // Overrides the base hook by closing the hosting activity instead of showing another page.
        presenter.activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GatewayCrypto.logActivityResult(presenter.fragment, requestCode, resultCode, data);

        // Both branches clear waitingForResult, so a cancelled or unrelated result still ends the
        // wait; only request 1200 with RESULT_OK reads the returned data.
        if (requestCode == 1200
                && resultCode == Activity.RESULT_OK) {

            // 重設等待回傳的狀態
            viewState.waitingForResult = false;

            if (data != null) {

                // The picker returns one Map.Entry whose key is stored as the account number and
                // whose value as the bank name; a missing extra leaves the model and button as
                // they were.
                final Map.Entry entry =
                        (Map.Entry) data.getSerializableExtra(
                                "SpinnerActivity.Result_Data"
                        );
                //檢查 data 回傳值是否存在
                if (null != entry) {
                    final String s = "entry.getValue(): " + (String)entry.getValue() + " , entry.getKey(): " + (String)entry.getKey();

                    model.vaBank.set((String) entry.getValue());
                    model.vaNumber.set((String) entry.getKey());

                    // For example an entry with key 1234 and an empty value sets vaNumber to 1234
                    // but keeps the button disabled; both strings must be non-empty to enable it.
                    if (TextUtils.isEmpty(model.vaNumber.get()) || TextUtils.isEmpty((String) model.vaBank.get())) {
                        // 未選擇列表資料，訂單資訊頁面「確認付款」按鈕無法執行頁面跳轉
                        binding.determineButton.setEnabled(false);
                    } else {
                        binding.determineButton.setEnabled(true);
                    }

                }


            }
        } else {
            // 重設等待回傳的狀態
            viewState.waitingForResult = false;
        }
    }

}
