/*
 * Builds the successful-payment result screen. It inflates the layout, binds a new CardFormDraft
 * and a FragmentResultSender built from the host activity, this fragment and that model, and
 * copies the optional serialized arguments into the model. It then titles the host toolbar and
 * fills the amount text. The amount comes from installmentInfo.maxValue, which
 * PaymentResultHandler sets from OrderInfo.TradeAmt when RtnCode is 1. The toolbar's left image
 * gets a ConfirmClickListener that holds the presenter, and a back press calls
 * presenter.sendResult.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.core.util.StringUtil;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentSuccessBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.ConfirmClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FragmentResultSender;

/**
 * (隱藏包名)SDK 信用卡付款成功 Fragment
 * @see BaseFragment
 */
public class CreditCardInstallmentFragment extends BaseFragment {

    public PgSdkFragmentCreditCardPaymentSuccessBinding binding;
    public CardFormDraft model;
    public FragmentResultSender presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachToParent is false: the container only supplies layout parameters, and the fragment
        // machinery adds the returned root.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.pg_sdk_fragment_credit_card_payment_success, container, false);

        // A new draft is created on every onCreateView, so the displayed values come from the
        // arguments each time the view is recreated.
        model = new CardFormDraft();

        // Throws ClassCastException if the host is not a CreditCardActivity.
        presenter = new FragmentResultSender((CreditCardActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View root = binding.getRoot();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is optional; a missing key leaves the model field at its default.
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // 訂單結果僅做型別轉換，未存入 model
                EmptyPayload order = (EmptyPayload) orderResult;
            }
            Serializable cardResult = arguments.getSerializable("CreditCardResult");
            if (cardResult != null) {
                // presenter.model is the same CardFormDraft bound to the layout, so values set
                // here show in the view.
                presenter.model.installmentInfo = (InstallmentRange) cardResult;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                // paymentMode and apiResult are stored for the presenter; this method reads
                // neither.
                presenter.model.paymentMode = (PaymentMethodType) paymentType;
            }
            Serializable callBack = arguments.getSerializable("SDKCallBack");
            if (callBack != null) {
                presenter.model.apiResult = (SdkCallback) callBack;
            }
        }

//        Pg-sdk ToolbarLayout use
        CreditCardActivity activity = presenter.activity;
        // Needs toolbar on the host already set, as by setupToolbar; otherwise this throws
        // NullPointerException.
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_result_title));
        // Unlike the failure screen, the back button here uses ConfirmClickListener.
        presenter.activity.toolbar.setLeftImageOnClickListener(new ConfirmClickListener(presenter));

        // For example, a TradeAmt of 100 stored as maxValue 100 arrives here as the middle
        // argument to StringUtil.format, and the result goes into amountText for the bound layout.
        CardFormDraft state = presenter.model;
        // Dereferences state.installmentInfo, so a missing "CreditCardResult" argument throws
        // NullPointerException here. The amount goes through StringUtil.format with two empty
        // extra arguments.
        state.amountText.set(StringUtil.format("", state.installmentInfo.maxValue, ""));
        return root;
    }

    @Override
    public void handleBackPressed() {
        // Valid only after onCreateView has created the presenter.
        presenter.sendResult();
    }
}
