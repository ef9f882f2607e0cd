/*
 * Builds the payment-method selection screen. It inflates a data-bound layout and creates a
 * PaymentListModel and a PaymentSelectionPresenter that share it. It then fills the title and
 * amount from the PaymentGatewayData argument and styles the host's title bar. Finally it shows a
 * progress layout and starts a Google Pay availability check. Successful results from launched
 * activities are copied back to the host activity, which then finishes.
 */
package app.payment.list;

import app.payment.builder.OrderData;
import app.payment.builder.PaymentGatewayData;
import app.payment.method.ui.CancelClickListener;
import app.payment.method.ui.PaymentOptionsLoader;
import app.payment.method.ui.PaymentSelectionPresenter;
import app.payment.model2.PaymentListModel;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.cardlist.ToolbarActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBinding;

public class PaymentListFragment extends BaseResultFragment {

    public static final String TAG = PaymentListFragment.class.getName();
    /**
     * Public because the presenter reaches it through its fragment reference, as the progress
     * layout call below does.
     */
    public PgSdkFragmentPaymentListBinding binding;

    public PaymentListModel mModel;
    public PaymentSelectionPresenter mPresenter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model and presenter are created before binding, so the layout expressions observe
        // the same model that the presenter fills.
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_payment_list, container, false);
        mModel = new PaymentListModel();
        mPresenter = new PaymentSelectionPresenter(((PaymentActivity) this.getActivity()), this, mModel);
        binding.setMModel(mModel);
        binding.setMPresenter(mPresenter);

        View view = binding.getRoot();
        Bundle bundle = this.getArguments();

        // read the payment data handed over by the caller
        if (bundle != null) {
            // With no bundle, or no value under this key, the title, amount and converter are left
            // unset.
            Serializable serializable = bundle.getSerializable("PaymentGatewayData");
            if (serializable != null) {
                mPresenter.gatewayData = (PaymentGatewayData) serializable;
                OrderData orderData = mPresenter.gatewayData.orderData;
                if (orderData != null) {
                    mPresenter.model.title.set(orderData.title);
                    mPresenter.model.amount.set(PaymentUtils.formatAmount(orderData.amount, null, null));
                }
                ResultConverter resultConverter = mPresenter.gatewayData.resultConverter;
                // A null converter leaves the presenter's existing converter in place.
                if (resultConverter != null) {
                    mPresenter.resultConverter = resultConverter;
                }
            }
        }

        // set up the title bar
        PaymentActivity paymentActivity = mPresenter.activity;
        String title = paymentActivity.getString(R.string.pg_sdk_payment_type_title);
        ((ToolbarActivity) paymentActivity).titleBar.setTitleText(title);
        // One activity object serves both as PaymentActivity and as ToolbarActivity.
        ToolbarActivity activity = mPresenter.activity;
        activity.titleBar.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        Drawable backIcon = ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white);
        activity.titleBar.setLeftImage(backIcon);
        activity.titleBar.setLeftImageVisibility(View.VISIBLE);
        activity.titleBar.setLayoutBackgroundColor(ContextCompat.getColor(activity, R.color.pg_sdk_black_444444));
        // The back arrow goes through CancelClickListener with the presenter, not through plain
        // back navigation.
        activity.titleBar.setLeftImageOnClickListener(new CancelClickListener(mPresenter));

        // show the progress while Google Pay availability is checked
        mPresenter.fragment.binding.progressBarLayout.setVisibility(View.VISIBLE);
        // This dereferences gatewayData and its googlePayClient; the availability answer goes to a
        // PaymentOptionsLoader built on the presenter.
        mPresenter.gatewayData.googlePayClient.isGooglePayAvailable(mPresenter.activity, new PaymentOptionsLoader(mPresenter));

        return view;
    }

    @Override
    public void loadPage() {
        // Shows the presenter's cancel dialog instead of loading content.
        mPresenter.showCancelDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PaymentSelectionPresenter presenter = mPresenter;
        // Every result is logged first, whatever its codes.
        PaymentUtils.logActivityResult(presenter.fragment, requestCode, resultCode, data);

        // hand a successful payment result back to the caller
        if ((requestCode == 1305 || requestCode == 1306 || requestCode == 1302 || requestCode == 1301 || requestCode == 1300)
                && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK results for codes 1300, 1301, 1302, 1305 or 1306 get here; for
            // example, 1303, or 1305 with RESULT_CANCELED, is only logged.
            Intent intent = new Intent();
            intent.putExtras(data.getExtras());
            presenter.activity.setResult(Activity.RESULT_OK, intent);
            // setResult runs before finish so the copied extras reach whoever started the
            // activity.
            presenter.activity.finish();
        }
    }
}
