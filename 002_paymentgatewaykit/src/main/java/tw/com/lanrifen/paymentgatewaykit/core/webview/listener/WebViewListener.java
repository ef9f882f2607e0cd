/*
 * Callbacks for a WebView host: a PaymentConfig with a date string, a ValueCallback for Uri
 * arrays, and URLs coming from page script.
 */
package tw.com.lanrifen.paymentgatewaykit.core.webview.listener;

import android.net.Uri;
import android.webkit.ValueCallback;

import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;

public interface WebViewListener {
    void onConfigResult(PaymentConfig result, String date);

    void onValueResult(ValueCallback<Uri[]> data);

    void onCallUrl(String url);
}
