/*
 * Shows the 3-D verification step of a card payment in a WebView. onCreateView copies the card
 * request and result callback from the fragment arguments into a CancelPaymentHelper's
 * paymentState. It then builds an encrypted and signed redirect URL for the configured server,
 * enables JavaScript with a "JSContext" bridge, and loads the page. PaymentWebViewClient and
 * AndroidtoJs both receive the callback and card request, so the page can report back through
 * either. If the URL cannot be built, the error goes to CheckoutCallback and nothing is loaded.
 */
package app.creditcard.fragment;

import app.payment.callback.CheckoutCallback;
import app.payment.callback.PaymentApiClient;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.card.callback.CancelPaymentHelper;
import app.card.callback.ClickDelegateListener;
import app.card.state.PaymentState;
import app.payment.cardlist.BaseResultFragment;
import app.pay.core.PaymentPrefs;
import app.webview.PaymentWebViewClient;
import app.payment.builder.CardRequest;
import app.payment.builder.OrderData;
import app.payment.model.ServerUrls;
import app.payment.web.PaymentWebChromeClient;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.WebViewInfo;
import tw.com.lanrifen.paymentgatewaykit.core.card.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.webview.AndroidtoJs;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBinding;

public class WebView3dFragment extends BaseResultFragment {

    public static final String TAG = WebView3dFragment.class.getName();
    /**
     * Data-binding view holding the WebView and its progress bar; the helper reaches it again
     * through presenter.fragment.
     */
    public PgSdkFragmentWebview3dBinding binding;
    public PaymentState model;
    /**
     * Built over this fragment and model. Its paymentState holds the card request and callback
     * that every later step reads.
     */
    public CancelPaymentHelper presenter;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview3d, container, false);

        model = new PaymentState();

        //Presenter & ViewModel
        presenter = new CancelPaymentHelper((CreditCardActivity) getActivity(), this, model);
        final WebView webView = binding.webView;
        getActivity();
        PaymentUtils.configureWebView(webView, null);

        final View root = binding.getRoot();

        if (null == presenter) {
            throw null;
        }
        if (null != getArguments()) {
            final Bundle bundle = getArguments();
            final Serializable mObjOrderData = bundle.getSerializable("OrderData");
            if (null != mObjOrderData) {
                // 訂單資料只做型別轉換，不保存
                final PaymentState paymentState = presenter.paymentState;
                final OrderData orderData = (OrderData) mObjOrderData;
                if (paymentState == null) {
                    throw null;
                }
            }
            // The card request is required: its requestId, token and urlParam are read below
            // without a null check.
            final Serializable mObjCreditCard3DSecureData = bundle.getSerializable("CreditCard3DSecureData");
            if (null != mObjCreditCard3DSecureData) {
                presenter.paymentState.cardRequest = (CardRequest) mObjCreditCard3DSecureData;
            }

            final Serializable mObjSDKCallBack = bundle.getSerializable("SDKCallBack");
            if (null != mObjSDKCallBack) {
                presenter.paymentState.callback = (ResultConverter) mObjSDKCallBack;
            }
        }

        // 標題列
        final CreditCardActivity activity = presenter.activity;
        activity.titleBar.setTitleText(activity.getString(R.string.pg_sdk_credit_card_payment_title));
        presenter.activity.titleBar.setLeftImageOnClickListener(new ClickDelegateListener(presenter));
        final WebView3dFragment fragment = presenter.fragment;
        final ResultConverter callback = presenter.paymentState.callback;
        final int requestId = presenter.paymentState.cardRequest.requestId;
        // The WebView client is attached before the URL is built, so it is already in place even
        // when the error path returns without loading.
        fragment.binding.webView.setWebViewClient(new PaymentWebViewClient(fragment.getActivity(), callback, requestId));

        // 組出 3D 驗證的轉導網址
        final CreditCardActivity context = presenter.activity;
        final CardRequest cardRequest = presenter.paymentState.cardRequest;
        String url;
        try {
            // Server type 21 selects STAGE, 22 selects DEVELOPMENT, and any other value
            // PRODUCTION. "/app/app_redirect" is appended to that base URL, which checkUri then
            // validates.
            final int serverType = PaymentPrefs.getServerType(context);
            final Uri uri = Uri.parse((serverType != 21 ? serverType != 22 ? ServerUrls.PRODUCTION : ServerUrls.DEVELOPMENT : ServerUrls.STAGE).baseUrl
                    + "/app/app_redirect");
            PaymentUtils.checkUri(uri);
            // Two encryption layers: the WebViewInfo JSON for the card token is encrypted with the
            // app key and IV, and that key and IV, as KeyInfo JSON, are encrypted with the stored
            // encryption key. The signature covers the encrypted data's bytes. These three values,
            // plus app info, the app token and the request's urlParam, go into the redirect URL.
            final String webViewInfoJson = new WebViewInfo().toJson(context, cardRequest.token);
            final AppKeyInfo appKeyInfo = PaymentUtils.getAppKeyInfo();
            final String keyInfoJson = PaymentUtils.toJson(new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv()));
            final String encryptedKey = PaymentUtils.encryptWithKey(PaymentPrefs.getEncryptionKey(context), keyInfoJson.getBytes());
            final String encryptedData = PaymentUtils.encrypt(webViewInfoJson.getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            final String signature = PaymentUtils.sign("paymentGatewayAPIKey", encryptedData.getBytes());
            url = PaymentUtils.buildRedirectUrl(uri, PaymentUtils.getAppInfo(context), signature, encryptedKey, encryptedData,
                    PaymentPrefs.getAppToken(context), cardRequest.urlParam);
        } catch (Exception e) {
            // The error goes back to the caller as the result, as the page's own errors do.
            Log.e(TAG, "Failed to build 3D redirect url", e);
            new CheckoutCallback(new PaymentApiClient(context), cardRequest, context, presenter.paymentState.callback).onError(e);
            // Returning here leaves JavaScript, the bridge and the chrome client unset, and no URL
            // is loaded.
            return root;
        }
        final String logMessage = "url " + url;

        // webview 基本設定
        final WebView3dFragment webFragment = presenter.fragment;
        final ResultConverter webCallback = presenter.paymentState.callback;
        final CardRequest webCardRequest = presenter.paymentState.cardRequest;
        final WebSettings webSettings = webFragment.binding.webView.getSettings();
        // JavaScript has to be on for the page and for the JSContext bridge added below. Zoom
        // works by gesture only, since the on-screen zoom buttons are turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The bridge is exposed to page scripts as JSContext and is added before loadUrl, because
        // an added interface is only visible to pages loaded after the call.
        webFragment.binding.webView.addJavascriptInterface(new AndroidtoJs(webFragment.getActivity(), webCallback, webCardRequest), "JSContext");
        // 開始載入
        webFragment.binding.webView.setWebChromeClient(new PaymentWebChromeClient(webFragment.getActivity(), webFragment.binding.webviewInfoProgressBar));
        webFragment.binding.webView.loadUrl(url);
        return root;
    }

    @Override
    public void loadPage() {
        // loadPage on this page opens the helper's cancel dialog rather than going back directly.
        presenter.showCancelDialog();
    }
}
