/*
 * Handles WebView navigation and load errors for the payment pages. Every navigation is reloaded
 * in the same WebView except inline HTML data URLs. A failed load is replaced by a blank page and
 * followed by a one-button dialog, and a certificate error shows its own dialog and then cancels
 * the load. Each dialog gets a ResultDialogListener built from this client, a PaymentConfig entry
 * and a message formatted from that entry's messageResId.
 */
package tw.com.lanrifen.paymentgatewaykit.core.webview;

import app.payment.callback.PaymentUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.webview.listener.WebViewListener;

/**
 * Reports load and certificate errors to the listener through onConfigResult once the user closes
 * the error dialog.
 */
public class CallbackWebViewClient extends WebViewClient {
    public Activity activity;
    public WebViewListener listener;

    public CallbackWebViewClient(Context context, WebViewListener listener) {
        // The context must be an Activity; any other Context type throws ClassCastException here.
        this.activity = (Activity) context;
        this.listener = listener;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only defers to the default, which returns null, so WebView fetches every resource
        // itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String logMessage = "shouldOverrideUrlLoading url = " + url;
        // Only URLs beginning with "data:text/html" are blocked; every other URL is loaded in this
        // same WebView.
        boolean isData = url.indexOf("data:text/html") == 0;
        if (isData) { // inline HTML data URLs are not loaded
            return true;
        } else {
            // Returning true after an explicit loadUrl means WebView drops its own navigation and
            // this load takes its place, so link clicks and redirects stay in this WebView.
            webView.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        StringBuffer msg = new StringBuffer();
        msg.append("<html>");
        msg.append("<head>");
        msg.append("<meta charset=\"UTF-8\">");
        msg.append("<title></title>");
        msg.append("</head>");
        // The char '"' concatenations produce bgcolor="#FFFFFF", giving a white body.
        msg.append("<body  bgcolor=" + '"' + "#FFFFFF" + '"' + ">");
        msg.append("</body>");
        msg.append("</html>");

        // Loads a blank white page over the failed one before the error dialog appears.
        view.loadData(msg.toString(), null, "utf-8");

        // Shows no dialog and reports no result when the activity is null or already finishing.
        boolean isShowErrorMessage = activity != null && !activity.isFinishing();
        String logMessage = "errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl + " isShowErrorMessage=" + isShowErrorMessage;

        if (isShowErrorMessage) {
            // The PaymentConfig message is formatted with description first and errorCode second,
            // so that resource string's placeholders must follow that order. The dialog text below
            // takes only errorCode.
            String data = String.format(activity.getString(PaymentConfig.WEB_VIEW_RECEIVED_ERROR.messageResId), description, errorCode);
            PaymentUtils.showSingleButtonDialog(activity, activity.getString(R.string.pg_sdk_default_alert_title),
                    String.format(activity.getString(R.string.pg_sdk_web_view_error_no_network), errorCode),
                    new ResultDialogListener(this, PaymentConfig.WEB_VIEW_RECEIVED_ERROR, data),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String logMessage = "onReceivedSslError=" + error.toString();

        // isCancel is only logged; the request is always cancelled below whatever the host is.
        boolean isCancel = true;
        try {
            // The parsed host feeds only the log string; nothing after this block depends on it.
            Uri uri = Uri.parse(error.getUrl());
            String host = uri.getHost();

            logMessage = "Host=" + host + ", isCancel=" + isCancel;
        } catch (Exception e) {
            // A URL or host parse failure is swallowed so the dialog and cancel still happen.
            Log.getStackTraceString(e);
        }
        // Unlike onReceivedError, this uses activity without a null or finishing check.
        String msgError2 = String.format(activity.getString(R.string.pg_sdk_web_view_error_ca_error), error.getPrimaryError());

        // The dialog text and the reported data are both formatted from the same int primary error
        // code taken from SslError.
        String data = String.format(activity.getString(PaymentConfig.WEB_VIEW_SSL_ERROR.messageResId), error.getPrimaryError());
        PaymentUtils.showSingleButtonDialog(activity, activity.getString(R.string.pg_sdk_web_view_error_ca_error_title), msgError2,
                new ResultDialogListener(this, PaymentConfig.WEB_VIEW_SSL_ERROR, data),
                activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        // Cancels the load, so the page with the certificate error is never shown.
        handler.cancel();
    }
}
