/*
 * Passes each URL string that page script sends straight on to the WebViewListener's onCallUrl,
 * unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.webview.javascript;

import android.webkit.JavascriptInterface;

import tw.com.lanrifen.paymentgatewaykit.core.webview.listener.WebViewListener;

public final class CallUrlBridge {
    public final WebViewListener listener;

    public CallUrlBridge(WebViewListener listener) {
        this.listener = listener;
    }
    /**
     * The WebView calls this on its own background thread, not the UI thread, so the listener has
     * to move any view work onto the UI thread itself.
     */
    @JavascriptInterface
    public void onLocalAndroidCallUrlId(String url) {
        listener.onCallUrl(url);
    }
}
