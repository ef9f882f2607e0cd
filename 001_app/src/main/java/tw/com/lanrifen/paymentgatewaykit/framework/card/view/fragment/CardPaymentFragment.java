package app.creditcard.fragment;

import app.card.callback.DoneClickListener;
import app.card.callback.PaymentResultReturner;
import app.card.state.CardFormState;
import app.payment.builder.CardResult;
import app.payment.builder.CreditCardPaymentType;
import app.payment.builder.OrderResult;
import app.payment.cardlist.BaseResultFragment;
import app.payment.callback.ResultConverter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCreditCardPaymentFailBinding;

/**
 * (隱藏包名)SDK 信用卡付款失敗 Fragment
 * @see BaseResultFragment
 */
public class PaymentFailFragment extends BaseResultFragment {

    public PgSdkFragmentCreditCardPaymentFailBinding binding;
    public CardFormState model;
    public PaymentResultReturner presenter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read after the binding and presenter exist, because the values are
        // written into presenter.model.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater,
                R.layout.pg_sdk_fragment_credit_card_payment_fail, container, false);

        model = new CardFormState();

        // Throws ClassCastException if the host is not a CreditCardActivity.
        presenter = new PaymentResultReturner((CreditCardActivity) getActivity(), this, model);

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View root = binding.getRoot();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each key is optional; a missing key leaves the model field at its default.
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // 訂單結果僅做型別轉換，未存入 model
                OrderResult order = (OrderResult) orderResult;
            }
            Serializable cardResult = arguments.getSerializable("CreditCardResult");
            if (cardResult != null) {
                // presenter.model is the same CardFormState bound to the layout, so values set
                // here show in the view.
                presenter.model.cardResult = (CardResult) cardResult;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentType = (CreditCardPaymentType) paymentType;
            }
            Serializable callBack = arguments.getSerializable("SDKCallBack");
            if (callBack != null) {
                presenter.model.sdkCallBack = (ResultConverter) callBack;
            }
        }

//        Pg-sdk ToolbarLayout use
        CreditCardActivity activity = presenter.activity;
        // Needs toolbar on the host already set, as by findToolbar; otherwise this throws
        // NullPointerException.
        activity.toolbar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_result_title));
        presenter.activity.toolbar.setLeftImageOnClickListener(new DoneClickListener(presenter));

        CardFormState state = presenter.model;
        // Reads state.cardResult.resultCode, so the "CreditCardResult" argument is effectively
        // required: without it this line throws NullPointerException.
        state.resultText.set(presenter.fragment.getString(R.string.pg_sdk_credit_card_payment_result_code,
                state.cardResult.resultCode));

        return root;
    }

    @Override
    public void loadPage() {
        // Valid only after onCreateView has created the presenter.
        presenter.returnResult();
    }
}
