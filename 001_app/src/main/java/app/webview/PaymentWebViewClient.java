package app.webview;

import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.model.PaymentErrorCode;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PaymentWebViewClient extends WebViewClient {
    public Activity activity;
    public ResultConverter paymentHandler;
    public int requestId;

    public PaymentWebViewClient(Activity activity, ResultConverter paymentHandler, int requestId) {
        this.activity = activity;
        this.paymentHandler = paymentHandler;
        this.requestId = requestId;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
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
        msg.append("<body  bgcolor=" + '"' + "#FFFFFF" + '"' + ">");
        msg.append("</body>");
        msg.append("</html>");

        // Loads a blank white page over the failed one before the error dialog appears.
        view.loadData(msg.toString(), null, "utf-8");

        // Shows no dialog and reports no result when the activity is null or already finishing.
        boolean isShowErrorMessage = activity != null && !activity.isFinishing();
        String logMessage = "errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl + " isShowErrorMessage=" + isShowErrorMessage;

        if (isShowErrorMessage) {
            Serializable serial = paymentHandler.failToSerializable(
                    PaymentErrorCode.WEB_VIEW_RECEIVED_ERROR.code,
                    String.format(activity.getString(PaymentErrorCode.WEB_VIEW_RECEIVED_ERROR.messageResId), description, errorCode),
                    requestId);
            PaymentUtils.showSingleButtonDialog(activity, activity.getString(R.string.pg_sdk_default_alert_title),
                    String.format(activity.getString(R.string.pg_sdk_web_view_error_no_network), errorCode),
                    new ResultDialogListener(this, serial),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String logMessage = "onReceivedSslError=" + error.toString();

        // isCancel is only logged; the request is always cancelled below whatever the host is.
        boolean isCancel = true;
        try {
            Uri uri = Uri.parse(error.getUrl());
            String host = uri.getHost();

            logMessage = "Host=" + host + ", isCancel=" + isCancel;
        } catch (Exception e) {
            // A URL or host parse failure is swallowed so the dialog and cancel still happen.
            Log.getStackTraceString(e);
        }
        // Unlike onReceivedError, this uses activity without a null or finishing check.
        String msgError2 = String.format(activity.getString(R.string.pg_sdk_web_view_error_ca_error), error.getPrimaryError());

        Serializable serial = paymentHandler.failToSerializable(
                PaymentErrorCode.WEB_VIEW_SSL_ERROR.code,
                String.format(activity.getString(PaymentErrorCode.WEB_VIEW_SSL_ERROR.messageResId), error.getPrimaryError()),
                requestId);
        PaymentUtils.showSingleButtonDialog(activity, activity.getString(R.string.pg_sdk_web_view_error_ca_error_title), msgError2,
                new ResultDialogListener(this, serial),
                activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        // Cancels the load, so the page with the certificate error is never shown.
        handler.cancel();
    }
}
