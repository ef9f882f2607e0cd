/*
 * Connects WebView's browser-chrome events to the payment screen. File chooser requests go to the
 * listener along with their callback. JavaScript alert and confirm calls become PaymentUtils
 * dialogs that are answered from their button clicks. Load progress drives the ProgressBar's value
 * and visibility. All three fields are set by the constructor and read from WebView callbacks.
 */
package tw.com.lanrifen.paymentgatewaykit.core.webview;

import app.payment.callback.PaymentUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import tw.com.lanrifen.paymentgatewaykit.core.webview.listener.WebViewListener;

/**
 * <p>A payment web chrome client</p>
 */

public class ProgressWebChromeClient extends WebChromeClient {

    public Activity activity;
    public ProgressBar progressBar;
    public WebViewListener listener;

    public ProgressWebChromeClient(Activity activity, ProgressBar progressBar, WebViewListener listener) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.listener = listener;
    }

    /**
     * 網頁選擇檔案：交給 listener 開啟選擇器，結果由 listener 回傳給 filePathCallback
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView that this client owns filePathCallback, so the listener
        // must eventually pass it a value, or null when the user cancels, before another chooser
        // can open.
        listener.onValueResult(filePathCallback);
        return true;
    }

    /**
     * 自定義 alert 對話框
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true tells WebView the dialog is handled here, so the page stays blocked until
        // result.confirm() runs.
        PaymentUtils.showDefaultAlert(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A JsResult must be answered exactly once, and this click is the only place that
                // answers the alert.
                result.confirm();
            }
        });
        return true;
    }

    /**
     * 自定義 confirm 對話框
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // The first listener cancels the JavaScript confirm and the second accepts it; swapping
        // them swaps the answer the page receives.
        PaymentUtils.showConfirmDialog(
                activity, message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }
        );
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // These ranges only build a log string, which is never used afterwards.
        if (progress == 0
                || (progress > 25 && progress < 30)
                || (progress > 60 && progress < 65)
                || (progress > 80 && progress < 85)
                || progress == 100) {
            String logMessage = "onProgressChanged, progress:" + progress;
        }

        // 更新進度條, 0 ~ 100
        progressBar.setProgress(progress);

        // The bar hides 300 ms after reaching 100, so a full bar stays briefly on screen. Any
        // lower value makes it visible again.
        if (progress >= 100) {
            // 讓進度條平滑消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 300L);
        }
        else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The default implementation is called last, after the bar has been updated.
        super.onProgressChanged(view, progress);
    }
}
