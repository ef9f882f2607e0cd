/*
 * Builds the failed-payment result screen. It inflates the layout, binds a new CardFormSnapshot
 * and a CardResultSender built from the host activity, this fragment and that model, and copies
 * the optional serialized arguments into the model. It then titles the host toolbar and fills the
 * return-code text. That text comes from installmentInfo.minValue, which PaymentResultHandler
 * fills with a non-1 RtnCode. The toolbar's left image gets a ResultClickListener that holds the
 * presenter, and a back press calls presenter.sendResult.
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
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CardResultSender;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.ResultClickListener;

/**
 * (隱藏包名)SDK 信用卡付款失敗 Fragment
 * @see BaseFragment
 */
public class CardPaymentFragment extends BaseFragment {

    public PgSdkFragmentCreditCardPaymentFailBinding binding;
    public CardFormSnapshot model;
    public CardResultSender presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read after the binding and presenter exist, because the values are
        // written into presenter.model.
        super.onCreate(savedInstanceState);

        // attachToParent is false: the container only supplies layout parameters, and the fragment
        // machinery adds the returned root.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.pg_sdk_fragment_credit_card_payment_fail, container, false);

        // A new model is created on every onCreateView, so the screen's state is rebuilt from the
        // arguments each time the view is recreated.
        model = new CardFormSnapshot();

        // Throws ClassCastException if the host is not a CreditCardActivity.
        presenter = new CardResultSender((CreditCardActivity) getActivity(), this, model);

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
                // presenter.model is the same CardFormSnapshot bound to the layout, so values set
                // here show in the view.
                presenter.model.installmentInfo = (InstallmentRange) cardResult;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                // paymentMode and apiResult are only stored; nothing later in this method reads
                // them.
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
        presenter.activity.toolbar.setLeftImageOnClickListener(new ResultClickListener(presenter));

        // The number passed to getString is whatever minValue holds. For example, an RtnCode of 5
        // stored by PaymentResultHandler is formatted as 5 into the result-code string.
        CardFormSnapshot state = presenter.model;
        // Reads state.installmentInfo.minValue, so the "CreditCardResult" argument is effectively
        // required: without it this line throws NullPointerException.
        state.returnCodeDescription.set(presenter.fragment.getString(R.string.pg_sdk_credit_card_payment_result_code,
                state.installmentInfo.minValue));

        return root;
    }

    @Override
    public void handleBackPressed() {
        // Valid only after onCreateView has created the presenter.
        presenter.sendResult();
    }
}
