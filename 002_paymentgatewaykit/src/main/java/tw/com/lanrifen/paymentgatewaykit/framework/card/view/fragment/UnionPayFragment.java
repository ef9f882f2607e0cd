/*
 * Builds the UnionPay screen inside the card activity. onCreateView inflates the data-bound layout
 * and creates a fresh CardInputFields model and a CreditPresenterState tied to the host activity.
 * It copies the optional order, UnionPay token, payment type and SDK callback arguments into the
 * presenter's model. It then creates the API client, styles the title bar and status bar, and
 * fills in the store name and the formatted total.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.StringUtil;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentUnionPayBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditPresenterState;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FinishActivityClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.UnionPayToken;

/**
 * 銀聯卡付款 Fragment：顯示商店名稱與金額，確認後建立付款並開啟銀聯付款頁。
 */
public class UnionPayFragment extends BaseFragment {

    /**
     * Uses the fully qualified class name, so the tag stays unique among fragment tags.
     */
    public static final String TAG = UnionPayFragment.class.getName();

    public PgSdkFragmentUnionPayBinding binding;
    public CardInputFields model;
    public CreditPresenterState presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_union_pay, container, false);
        // A new model is made each time the view is created, so field values from an earlier view
        // are not kept here.
        model = new CardInputFields();
        // Throws ClassCastException if the host is not a CreditCardActivity.
        presenter = new CreditPresenterState((CreditCardActivity) getActivity(), this, model);
        // Binding both objects lets layout expressions read the model and call the presenter.
        binding.setMModel(model);
        binding.setMPresenter(presenter);
        View root = binding.getRoot();

        // Each argument is optional. A missing key keeps the model's current value, and a value of
        // the wrong type throws ClassCastException at the cast.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.paymentRequest = (PaymentRequestInfo) orderData;
            }
            Serializable unionPayData = arguments.getSerializable("UnionPayData");
            if (unionPayData != null) {
                presenter.model.paymentRule = (UnionPayToken) unionPayData;
            }
            Serializable paymentType = arguments.getSerializable("CreditCardPaymentType");
            if (paymentType != null) {
                presenter.model.paymentMode = (PaymentMethodType) paymentType;
            }
            Serializable callBack = arguments.getSerializable("SDKCallBack");
            if (callBack != null) {
                presenter.model.apiResult = (SdkCallback) callBack;
            }
        }

        // PaymentTask calls the API through this client.
        presenter.apiClient = new PaymentGatewayApi(presenter.activity);

        // 標題列
        CreditCardActivity activity = presenter.activity;
        // The title text, color and back image come from this library's resources. The left image
        // is made visible before its click listener is set.
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_payment_type_union_pay));
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.titleBar.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the stored theme color is not a
        // valid color string.
        activity.setStatusBarColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        activity.titleBar.setLeftImageOnClickListener(new FinishActivityClickListener(presenter));

        // 商店名稱與金額
        model.storeName.set(presenter.model.paymentRequest.returnUrl);
        // The store name above is taken from paymentRequest.returnUrl, so paymentRequest must be
        // non-null by now. The total is formatted with no prefix or postfix, so 1234 becomes
        // 1,234.
        model.totalAmount.set(StringUtil.format(null, presenter.model.paymentRequest.totalAmount, null));
        return root;
    }

    @Override
    public void handleBackPressed() {
        // Same as the title bar back button: the activity closes with no result set.
        presenter.activity.finish();
    }
}
