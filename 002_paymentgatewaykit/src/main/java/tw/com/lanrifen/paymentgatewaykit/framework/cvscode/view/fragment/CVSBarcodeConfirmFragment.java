/*
 * Shows the convenience-store barcode confirmation screen inside CVSPaymentActivity. It builds a
 * BarcodePresenter over a fresh CvsCodeOrder and copies order, CVS data and callback from its
 * arguments into that model. It then sets up the host's toolbar and theme color and renders a
 * localized note with the barcode expiry days in a WebView. Closing finishes the host activity
 * directly, with no dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeConfirmBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodePresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.FinishActivityListener;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsBarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/**
 * 超商條碼付款確認畫面
 */
public class CVSBarcodeConfirmFragment extends BaseFragment {

    /**
     * The presenter shares model with the binding and reaches this fragment's binding through
     * presenter.fragment.
     */
    public BarcodePresenter presenter;
    public CvsCodeOrder model;
    public PgSdkFragmentCvsBarcodeConfirmBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, container, false);
        model = new CvsCodeOrder();
        // The host must be a CVSPaymentActivity or a subclass, otherwise this cast throws
        // ClassCastException.
        presenter = new BarcodePresenter((CVSPaymentActivity)getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);
        View view = binding.getRoot();

        // Keys match those CVSPaymentActivity puts into the arguments; absent values leave the
        // model fields unset.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderData = arguments.getSerializable("OrderData");
            if (orderData != null) {
                presenter.model.order = (PaymentRequestInfo) orderData;
            }
            Serializable cvsData = arguments.getSerializable("CVSData");
            if (cvsData != null) {
                presenter.model.cvsData = (CvsBarcodeInfo) cvsData;
            }
            Serializable sdkCallback = arguments.getSerializable("SDKCallBack");
            if (sdkCallback != null) {
                presenter.model.callback = (SdkCallback) sdkCallback;
            }
        }

        // Each confirm fragment gets its own API client bound to the host activity.
        presenter.api = new PaymentGatewayApi(presenter.activity);

        CVSPaymentActivity activity = presenter.activity;
        activity.toolbarLayout.setTitleText(activity.getString(R.string.pg_sdk_cvs_barcode_payment_title));
        activity.toolbarLayout.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.toolbarLayout.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        // 0 is View.VISIBLE, showing the back arrow.
        activity.toolbarLayout.setLeftImageVisibility(0);
        // Color.parseColor throws IllegalArgumentException if the stored theme color is not a
        // valid color string.
        activity.setThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        // The toolbar back arrow goes through FinishActivityListener with this presenter.
        activity.toolbarLayout.setLeftImageOnClickListener(new FinishActivityListener(presenter));

        // cvsData must have arrived in the arguments, since it is dereferenced here.
        int expireDays = presenter.model.cvsData.barcodeExpireDate;
        WebView wvNote = presenter.fragment.binding.wvNote;
        String note = LocalizedText.getText(presenter.fragment.getContext(),
                "TextCvsBarcodePaymentConfirmNote");
        // The localized text is a format string: if it holds %d and expireDays is 7, the page
        // shows 7 in that place.
        WebViewHelper.loadHtml(wvNote, String.format(note, expireDays));

        return view;
    }

    /**
     * Reached from CVSPaymentActivity.onCloseRequested; finishes the host without asking.
     */
    @Override
    public void closeActivity() {
        presenter.activity.finish();
    }
}
