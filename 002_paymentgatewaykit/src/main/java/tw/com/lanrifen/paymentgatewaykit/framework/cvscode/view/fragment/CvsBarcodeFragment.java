/*
 * Shows the convenience-store payment page in a WebView and returns failures to the calling
 * activity. onCreateView builds a CVSBackPresenter and copies the bundle arguments into the
 * presenter's cvsModel. It then sets up the title bar through the presenter's listener, installs a
 * CallbackWebViewClient with this fragment as its listener, and loads the gatewayInfo paymentUrl
 * through loadUrl. After that the fragment receives WebViewListener callbacks: onConfigResult
 * turns a config outcome into a failure payload, sets it as the activity result and closes the
 * activity, and goBack asks the presenter for an exit confirmation. The presenter must exist
 * before the arguments are copied, because the copied data is stored in its model.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.core.webview.CallbackWebViewClient;
import tw.com.lanrifen.paymentgatewaykit.core.webview.ProgressWebChromeClient;
import tw.com.lanrifen.paymentgatewaykit.core.webview.listener.WebViewListener;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebviewCvsBarcodeBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeSettings;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPaymentPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BackButtonClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSBackPresenter;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.listener.CvsCodeListener;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;

/**
 * Barcode step that shows the code page from the result's paymentUrl in a WebView and returns
 * failures to the caller through the activity result.
 */
public class CvsBarcodeFragment extends BaseFragment implements WebViewListener {

    public PgSdkFragmentWebviewCvsBarcodeBinding binding;

    public CvsCodeSettings model;

    public CVSBackPresenter presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, container, false);
        model = new CvsCodeSettings();
        // The host context is cast to CvsCodeListener, so the fragment can only be attached to a
        // host that implements it; any other host throws ClassCastException here.
        presenter = new CVSBackPresenter(requireContext(), model, this, (CvsCodeListener) requireContext());
        WebView webView = binding.webView;
        getActivity();
        WebViewHelper.apply(webView);
        View view = binding.getRoot();

        // Copy the passed CVS code result and callback into the model
        Bundle arguments = getArguments();
        // "CVSCodeResult" is effectively required, since paymentUrl is read from it without a null
        // check.
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // The order result is type-checked but not kept by this model
                EmptyPayload ignoredOrderResult = (EmptyPayload) orderResult;
            }
            Serializable cvsCodeResult = arguments.getSerializable("CVSCodeResult");
            if (cvsCodeResult != null) {
                presenter.cvsModel.gatewayInfo = (CvsCodeInfo) cvsCodeResult;
            }
            Serializable sdkCallBack = arguments.getSerializable("SDKCallBack");
            if (sdkCallBack != null) {
                presenter.cvsModel.callback = (SdkCallback) sdkCallBack;
            }
        }

        // Top bar
        String title = presenter.context.getString(R.string.pg_sdk_cvs_code_payment_title);
        ((BaseActivity) presenter.listener).titleBar.setTitleText(title);
        ((BaseActivity) presenter.listener).titleBar.setLeftImageOnClickListener(new BackButtonClickListener(presenter));

        CvsBarcodeFragment fragment = presenter.fragment;
        // The client gets this fragment, which is a WebViewListener, so it can report back through
        // onCallUrl, onValueResult and onConfigResult; it is set before loadUrl so the first page
        // load already goes through it.
        fragment.binding.webView.setWebViewClient(new CallbackWebViewClient(fragment.requireContext(), fragment));

        String needLoadUrl = presenter.cvsModel.gatewayInfo.paymentUrl;
        presenter.fragment.loadUrl(needLoadUrl);
        return view;
    }

    public final void loadUrl(String url) {
        // Settings are applied on every call, just before the load: JavaScript and script-opened
        // windows are enabled, and built-in pinch zoom is allowed while the on-screen zoom buttons
        // stay hidden.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // ProgressWebChromeClient receives the progress bar and this fragment, so page progress is
        // shown on webviewInfoProgressBar.
        binding.webView.setWebChromeClient(new ProgressWebChromeClient(getActivity(), binding.webviewInfoProgressBar, this));
        binding.webView.loadUrl(url);
    }

    /**
     * No-op: URL notifications from the client change nothing on this screen.
     */
    @Override
    public final void onCallUrl(String url) {
    }

    @Override
    public final void onValueResult(ValueCallback valueResult) {
    }

    @Override
    public final void onConfigResult(PaymentConfig option, String data) {
        // Return the failure to the caller and close the payment activity
        Serializable callBackData = presenter.cvsModel.callback.failToSerializable(option.code, data, 3);
        Intent intent = new Intent();
        intent.putExtra("CallBackData", callBackData);
        CVSPaymentPresenter activityPresenter = ((CVSPaymentActivity) presenter.listener).presenter;
        // setResult comes before finish so the intent is part of the result the caller receives.
        activityPresenter.activity.setResult(Activity.RESULT_OK, intent);
        activityPresenter.activity.finish();
    }

    @Override
    public final void goBack() {
        // Back goes to the presenter's exit confirmation instead of closing the screen directly.
        presenter.showExitConfirm();
    }
}
