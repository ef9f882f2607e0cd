/*
 * Shows the payment-method list inside PaymentActivity. onCreateView inflates the data-bound
 * layout, binds a fresh PaymentViewState and PaymentPresenter to it, restores the arguments
 * PaymentActivity supplied, restyles the activity's toolbar, and starts the wallet availability
 * check behind a progress overlay. The back key and the toolbar's left icon both lead to the
 * presenter's cancel handling, and successful results for a fixed set of request codes are passed
 * back to the activity's caller.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentPaymentListBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.CancelClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.PaymentPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.SamsungPayChecker;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;

/**
 * 付款方式選擇頁
 */
public class PaymentListFragment extends BaseFragment {
    public PgSdkFragmentPaymentListBinding binding;
    public PaymentPresenter presenter;
    public PaymentViewState model;

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_payment_list, container, false);

        model = new PaymentViewState();
        // The cast requires the host to be a PaymentActivity; the presenter reaches the toolbar,
        // the result and finish() through it.
        presenter = new PaymentPresenter((PaymentActivity) this.getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);

        View view = binding.getRoot();
        // The arguments hold the ViewConfigData and PaymentGatewayData that PaymentActivity put
        // in. This runs before the availability check below, which reads presenter.paymentData.
        presenter.restoreState(getArguments());

        // 頂部工具列設定
        PaymentActivity activity = presenter.activity;
        activity.toolbarLayout.setTitleText(activity.getString(R.string.pg_sdk_payment_type_title));
        activity.toolbarLayout.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.toolbarLayout.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.toolbarLayout.setLeftImageVisibility(View.VISIBLE);
        // The theme color is stored as a string and parsed here; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        activity.setStatusBarColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        activity.toolbarLayout.setLeftImageOnClickListener(new CancelClickListener(presenter));

        // 顯示讀取中並查詢可用的錢包支付
        presenter.fragment.binding.progressBarLayout.setVisibility(View.VISIBLE);
        // Uses the proxy from the payment data, with a SamsungPayChecker over this presenter as
        // the callback. The base InternationalPayProxy runs that callback at once, on this thread.
        presenter.paymentData.proxy.isGooglePayAvailable(presenter.activity, new SamsungPayChecker(presenter));
        return view;
    }

    @Override
    public final void handleBackPressed(){
        presenter.showCancelDialog();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1303 and 1304 are not listed, so they fall through to default and are ignored like any
        // other code.
        switch (requestCode) {
            case 1300:
            case 1301:
            case 1302:
            case 1305:
            case 1306:
            case 1307:
            case 1308:
                // 成功時將結果資料回傳給呼叫端並關閉頁面
                if (resultCode == Activity.RESULT_OK) {
                    Intent result = new Intent();
                    result.putExtras(data.getExtras());
                    presenter.activity.setResult(Activity.RESULT_OK, result);
                    presenter.activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
