/*
 * Shows the card payment's 3D Secure step in a WebView and turns what the page reports into the
 * host activity's result. onCreateView reads the card settings and SDK callback from the arguments
 * into a FileChooserState presenter and registers an activity-result launcher for file choosing.
 * It then sets up the host's title bar, builds an encrypted redirect URL for the configured server
 * environment and hands it to loadWebPage. The WebView client and chrome client get this fragment
 * as their WebViewListener. onConfigResult, onValueResult and handleBackPressed all work through
 * the presenter created in onCreateView, so they rely on it having run first.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentResultHandler;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.WebViewInfo;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.photo.PhotoPicker;
import tw.com.lanrifen.paymentgatewaykit.core.webview.CallbackWebViewClient;
import tw.com.lanrifen.paymentgatewaykit.core.webview.ProgressWebChromeClient;
import tw.com.lanrifen.paymentgatewaykit.core.webview.javascript.AndroidtoJs;
import tw.com.lanrifen.paymentgatewaykit.core.webview.listener.WebViewListener;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentWebview3dBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardResultHolder;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CancelPaymentListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CancelPaymentClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FileChooserResultCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FileChooserState;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.NoOpDialogListener;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.PresenterState;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.listener.CardViewListener;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/**
 * 刷卡流程3D頁畫面
 */
public class ThreeDSecureWebViewFragment extends BaseFragment implements WebViewListener {
    /**
     * Class name used as the log tag when building the redirect URL fails.
     */
    public static final String TAG = ThreeDSecureWebViewFragment.class.getName();
    /**
     * Shared state for the whole screen (context, model, host listener, launcher, pending file
     * callback); created anew in each onCreateView call.
     */
    public FileChooserState presenter;
    /**
     * Set in onCreateView; loadWebPage reads its webView and progress bar, so the view must be
     * inflated before any page load.
     */
    public PgSdkFragmentWebview3dBinding binding;
    /**
     * A fresh holder per onCreateView, handed to the presenter's constructor.
     */
    public CardResultHolder cardModel;

    //region 生命週期
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //UI設定與初始化
        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_webview3d, container, false);

        cardModel = new CardResultHolder();
        // The host context is cast to CardViewListener here and later to BaseActivity and
        // CreditCardActivity, so a host that is not all of these throws ClassCastException.
        presenter = new FileChooserState(requireContext(), cardModel, this, (CardViewListener) requireContext());
        WebViewHelper.useSoftwareLayer(binding.webView);

        View view = binding.getRoot();

        //Get Arguments
        Bundle bundle = getArguments();
        // Each argument is optional; a missing key leaves the matching model field as the new
        // holder had it.
        if (bundle != null) {
            Serializable orderData = bundle.getSerializable("OrderData");
            if (orderData != null) {
                // 訂單資料僅做型別檢查，不保存於model
                PaymentRequestInfo order = (PaymentRequestInfo) orderData;
            }
            Serializable secureData = bundle.getSerializable("CreditCard3DSecureData");
            if (secureData != null) {
                // Casting to InstallmentOption throws ClassCastException if the caller stored
                // another Serializable type under this key.
                presenter.model.cardSettings = (InstallmentOption) secureData;
            }
            Serializable callbackData = bundle.getSerializable("SDKCallBack");
            if (callbackData != null) {
                // The SDK callback stored here is what onConfigResult, the error path and the JS
                // bridge later report through.
                presenter.model.apiResult = (SdkCallback) callbackData;
            }
        }

        //Register resultCallBack
        presenter.launcher = presenter.fragment.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new FileChooserResultCallback(presenter));

        //Config header
        ((BaseActivity) presenter.listener).titleBar.setTitleText(
                presenter.context.getString(R.string.pg_sdk_credit_card_payment_web_view_title));
        ((BaseActivity) presenter.listener).titleBar.setTitleTextColor(
                ContextCompat.getColor(presenter.context, R.color.pg_sdk_white_ffffff));
        ((BaseActivity) presenter.listener).titleBar.setLeftImage(
                ContextCompat.getDrawable(presenter.context, R.drawable.pg_sdk_back_white));
        ((BaseActivity) presenter.listener).titleBar.setLeftImageVisibility(View.VISIBLE);
        ((BaseActivity) presenter.listener).applyThemeColor(Color.parseColor(PrefsUtil.getThemeColor(presenter.context)));
        ((BaseActivity) presenter.listener).titleBar.setLeftImageOnClickListener(new CancelPaymentClickListener(presenter));

        //Config WebView
        ThreeDSecureWebViewFragment fragment = presenter.fragment;
        // This fragment is passed to the client as its WebViewListener, which ties the page's
        // navigation to the callbacks below.
        fragment.binding.webView.setWebViewClient(new CallbackWebViewClient(fragment.requireContext(), fragment));

        //組出3D頁網址
        Context context = presenter.context;
        InstallmentOption cardSettings = presenter.model.cardSettings;
        // The option's name is used as the token serialized into the WebViewInfo JSON.
        String token = cardSettings.name;
        // The option's code goes into the URL unencrypted, as the last argument of
        // buildRedirectUrl.
        String redirectData = cardSettings.code;
        String webUrl;
        try {
            int environment = PrefsUtil.getServerType(context);
            EnvConfig envConfig;
            // Maps the stored server type to a base URL: 20 gives PRODUCTION, 21 STAGING, 22 TEST;
            // any other value, such as 0, falls back to PRODUCTION.
            switch (environment) {
                case 20:
                    envConfig = EnvConfigs.PRODUCTION;
                    break;
                case 21:
                    envConfig = EnvConfigs.STAGING;
                    break;
                case 22:
                    envConfig = EnvConfigs.TEST;
                    break;
                default:
                    envConfig = EnvConfigs.PRODUCTION;
                    break;
            }
            // The path is appended to url as is, so a url ending in "/" yields a double
            // slash.
            Uri uri = Uri.parse(new StringBuilder().append(envConfig.url).append("/app/app_redirect").toString());
            // Runs inside the try, so if it throws, the payment ends through the catch below
            // rather than by loading a page.
            WebViewHelper.checkUri(uri);
            String webInfoJson = new WebViewInfo().toJson(context, token);
            // A new key and IV are made on every call, so each redirect URL carries its own
            // session key.
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJson = JsonUtil.getGson().toJson(keyInfo);
            // The key and IV, as JSON, are RSA-encrypted with a key read from private preferences
            // and passed through CryptoUtil.decrypt.
            String encryptedKeyInfo = CryptoUtil.rsaEncrypt(CryptoUtil.decrypt(context,
                    context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_002", "")), keyInfoJson.getBytes());
            // The page info is AES-encrypted with the same key and IV that encryptedKeyInfo
            // carries in wrapped form.
            String encryptedWebInfo = CryptoUtil.aesEncrypt(webInfoJson.getBytes(),
                    appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());
            // The signature covers the encrypted text, not the plain JSON, so it must be computed
            // after encryption.
            String webInfoDigest = CryptoUtil.signPayload(encryptedWebInfo.getBytes());
            // Gathers the device id, signature, wrapped key, encrypted info, a second decrypted
            // preference value and redirectData into one URL; the argument order is the one
            // buildRedirectUrl expects.
            webUrl = WebViewHelper.buildRedirectUrl(uri, DeviceIdProvider.getDeviceId(context), webInfoDigest,
                    encryptedKeyInfo, encryptedWebInfo,
                    CryptoUtil.decrypt(context,
                            context.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE).getString("KEY_002_004", "")),
                    redirectData);
        } catch (Exception e) {
            // Any failure above is logged, and its error goes back to the caller as the result, as
            // the page's own errors do; no page is loaded.
            Log.e(TAG, "Failed to build 3D redirect url", e);
            new PaymentResultHandler(requireActivity(), presenter.model.apiResult, presenter.model.cardSettings).onError(e);
            // The inflated view is still returned because onCreateView must supply one, but it
            // shows no page.
            return view;
        }

        CardResultHolder model = presenter.model;
        presenter.fragment.loadWebPage(webUrl, model.apiResult, model.cardSettings);

        return view;
    }
    //endregion

    //region 繼承自WebViewListener，相關實作方法
    @Override
    public final void onConfigResult(PaymentConfig config, String serialData) {
        //觸發SDK CallBack Event
        FileChooserState presenter = this.presenter;
        CardResultHolder model = presenter.model;

        // Packs config.code, the page's data and the option's periods into one Serializable
        // through the SDK callback.
        Serializable serializable = model.apiResult.failToSerializable(config.code, serialData, model.cardSettings.periods);

        Intent intent = new Intent();
        // The caller reads the payload back from the "CallBackData" extra.
        intent.putExtra("CallBackData", serializable);

        // Assumes the host is a CreditCardActivity.
        PresenterState presenterState = ((CreditCardActivity) presenter.listener).presenterState;
        // RESULT_OK is set whatever config.code holds; finishing the activity ends the card flow.
        presenterState.activity.setResult(Activity.RESULT_OK, intent);
        presenterState.activity.finish();
    }

    // 保存檔案選擇回呼並開啟圖片選擇器
    @Override
    public final void onValueResult(ValueCallback<Uri[]> values) {
        FileChooserState presenter = this.presenter;
        // Kept on the presenter so FileChooserResultCallback, built on the same presenter, can
        // reach it when the picker returns.
        presenter.filePathCallback = values;
        // Uses the launcher registered in onCreateView, so this only works after the view has been
        // created.
        PhotoPicker.launchImagePicker(presenter.launcher, presenter.resultCodes);
    }

    @Override
    public final void onCallUrl(String url) {
        // 不實作此callback。
    }

    @Override
    public final void handleBackPressed() {
        // Nothing is cancelled until the user confirms; the page stays loaded while the dialog is
        // open.
        FileChooserState presenter = this.presenter;
        Context context = presenter.context;
        // The confirm button carries CancelPaymentListener; dismissing does nothing.
        DialogHelper.showConfirmDialog(context,
                context.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind_title),
                presenter.context.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind), new NoOpDialogListener(),
                presenter.context.getString(R.string.pg_sdk_default_alert_btn_cancel), new CancelPaymentListener(presenter),
                presenter.context.getString(R.string.pg_sdk_default_alert_btn_determine));
    }
    //endregion

    //region 網頁載入
    public final void loadWebPage(String url, SdkCallback callback, InstallmentOption cardSettings) {
        // Settings are applied before loadUrl so they already hold for the first page.
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must be on so the page can call the JSContext bridge, which is built with the
        // callback and card settings passed in.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, while their on-screen buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);

        //啟用 JavaScript 自動打開窗體
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //建立 JS 調用 Android 的橋梁
        binding.webView.addJavascriptInterface(new AndroidtoJs(getActivity(), callback, cardSettings), "JSContext");

        // The chrome client gets the progress bar and this fragment, so load progress and the
        // page's file chooser requests come back here.
        binding.webView.setWebChromeClient(new ProgressWebChromeClient(getActivity(), binding.webviewInfoProgressBar, this));
        // Loaded last because a JavaScript interface added with addJavascriptInterface only takes
        // effect on the next page load.
        binding.webView.loadUrl(url);
    }
    //endregion
}
