/*
 * Shows a CVS payment page in a WebView and lets the user back out only through a confirmation
 * dialog. onCreateView inflates the binding and creates a fresh CvsBarcodeState, plus a
 * CvsBackConfirmController around this fragment. It copies the CVSCodeResult and SDKCallBack
 * arguments into that state, sets the toolbar title and back button, then loads
 * state.cvsCodeResult.paymentUrl. loadPage, overriding BaseResultFragment, opens the same back
 * dialog as the toolbar arrow.
 */
package app.cvs.fragment;

import app.payment.builder.OrderResult;
import app.payment.callback.ResultConverter;
import app.cvs.controller.CvsBackConfirmController;
import app.cvs.controller.ToolbarBackListener;
import app.cvs.model.CvsBarcodeState;
import app.payment.cardlist.BaseResultFragment;
import app.payment.builder.CvsCodeResult;
import app.payment.callback.PaymentUtils;
import app.payment.type.PaymentType;
import app.payment.web.PaymentWebChromeClient;
import app.webview.PaymentWebViewClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBinding;

public class CvsBarcodeFragment extends BaseResultFragment {
    public static final String TAG = CvsBarcodeFragment.class.getName();

    public CvsBackConfirmController presenter;
    public PgSdkFragmentWebviewCvsBarcodeBinding binding;
    public CvsBarcodeState viewModel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, container, false);
        this.viewModel = new CvsBarcodeState();
        // The host activity must be a CVSPaymentActivity; otherwise the cast throws
        // ClassCastException.
        this.presenter = new CvsBackConfirmController((CVSPaymentActivity)(Object)this.getActivity(), this, viewModel);
        PaymentUtils.setupWebView(binding.webView, null);
        View view = binding.getRoot();
        CvsBackConfirmController presenter = this.presenter;
        Bundle bundle = this.getArguments();
        if (presenter != null) {
            if (bundle != null) {
                // OrderResult is only read and checked against a null state. It is not stored
                // anywhere.
                Serializable serializable = bundle.getSerializable("OrderResult");
                if (serializable != null) {
                    CvsBarcodeState state = presenter.state;
                    OrderResult orderResult = (OrderResult)serializable;
                    if (state == null) {
                        throw new NullPointerException();
                    }
                }

                // If this argument is absent, cvsCodeResult keeps whatever value the new
                // CvsBarcodeState gave it, and paymentUrl is read from that below.
                serializable = bundle.getSerializable("CVSCodeResult");
                if (serializable != null) {
                    presenter.state.cvsCodeResult = (CvsCodeResult)serializable;
                }

                // The converter must be set before the WebViewClient is built below, because that
                // constructor takes state.callback at creation time.
                serializable = bundle.getSerializable("SDKCallBack");
                if (serializable != null) {
                    presenter.state.callback = (ResultConverter)serializable;
                }
            }

            presenter = this.presenter;
            CvsBackConfirmController that = presenter;
            CVSPaymentActivity activity = presenter.activity;
            // The toolbar belongs to CVSPaymentActivity, so the title and back button are set on
            // the activity, not on this fragment's layout.
            String txt = ((AppCompatActivity)activity).getString(R.string.pg_sdk_cvs_code_payment_title);
            activity.toolbar.setTitleText(txt);
            activity = that.activity;
            // The toolbar back arrow opens the confirm dialog instead of closing the screen at
            // once.
            ToolbarBackListener listener = new ToolbarBackListener(that);
            activity.toolbar.setLeftImageOnClickListener(listener);
            CvsBarcodeFragment fragment = that.fragment;
            // The WebViewClient receives the activity, the converter and the CVS payment code.
            fragment.binding.webView.setWebViewClient(new PaymentWebViewClient(fragment.getActivity(), that.state.callback, PaymentType.CVS.code));
            presenter = this.presenter;
            that = presenter;
            String url = presenter.state.cvsCodeResult.paymentUrl;
            fragment = that.fragment;

            WebSettings settings = fragment.binding.webView.getSettings();
            // JavaScript and automatic pop-up windows are allowed for the payment page. Zoom works
            // by gesture, and the on-screen zoom buttons stay hidden.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // The chrome client receives the layout's progress bar, which it can update as the
            // page loads.
            fragment.binding.webView.setWebChromeClient(new PaymentWebChromeClient(fragment.getActivity(), fragment.binding.webviewInfoProgressBar));
            fragment.binding.webView.loadUrl(url);
            return view;
        }
        throw new NullPointerException();
    }

    @Override
    public void loadPage() {
        // Any caller of loadPage gets the back-confirmation dialog, just as the toolbar arrow
        // does.
        this.presenter.showBackConfirm();
    }
}
