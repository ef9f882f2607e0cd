/*
 * Prepares a WebView for the payment checkout and builds the URL it loads. buildRedirectUrl
 * rebuilds a given URL from its scheme, authority and path, re-encodes the existing query, appends
 * the form-encoded checkout fields from buildFormBody, and puts the fragment back at the end. The
 * other methods each change one thing on a WebView: loading an HTML string, handing setup to
 * PaymentUtils, switching to a software layer, or turning off wide viewport. Every method is
 * static and no state is shared between calls.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import app.payment.callback.PaymentUtils;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

/**
 * WebView 操作小工具。
 */
public abstract class WebViewHelper {

    /**
     * 直接塞入 HTML 字串讓 WebView 顯示。
     */
    public static void loadHtml(WebView webView, String html) {
        // With no base URL, relative links inside the HTML have nothing to resolve against; the
        // charset in the MIME type makes non-ASCII markup decode as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * 套用 SDK 的 WebView 設定（JavaScript、DOM storage、User-Agent…）。
     */
    public static void apply(WebView webView) {
        PaymentUtils.configureWebView(webView, null);
    }

    /**
     * 切到軟體 layer。
     */
    public static void useSoftwareLayer(WebView webView) {
        // Only this view changes layer type; the null Paint means no extra paint is applied to the
        // layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 把 Uri 詳細攤開來。
     *
     * @param uri 目標 URI。
     */
    public static void checkUri(Uri uri) {

        // Null parts are appended as the text "null", and no separator is written between the
        // scheme and "Host:", so a URI with scheme https, host h, path /p, query x=1 and fragment
        // f gives "Scheme:httpsHost:h,Path:/p,Query:x=1,Fragment:f".
        StringBuffer debugResultBuffer = new StringBuffer();
        debugResultBuffer.append("Scheme:");
        debugResultBuffer.append(uri.getScheme());
        debugResultBuffer.append("Host:");
        debugResultBuffer.append(uri.getHost());
        debugResultBuffer.append(",Path:");
        debugResultBuffer.append(uri.getPath());
        debugResultBuffer.append(",Query:");
        debugResultBuffer.append(uri.getQuery());
        debugResultBuffer.append(",Fragment:");
        debugResultBuffer.append(uri.getFragment());
    }

    /**
     * 幫指定網址塞上收銀台會用到的參數。
     *
     * @param _url      目標網址。
     * @param _uuid     交易 uuid。
     * @param _signature 簽章。
     * @param _keyInfo  KeyInfo。
     * @param _encData  EncData。
     * @param _keyId    KeyID。
     * @param _rq     RQ 字串。
     * @return 處理好參數的網址。
     */
    public static String buildRedirectUrl(Uri _url, String _uuid, String _signature, String _keyInfo, String _encData, String _keyId, String _rq) {

        // The URL is rebuilt from scheme, authority (host, port) and path.
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(_url.getScheme());
        urlBuffer.append("://");
        // The encoded authority keeps any user info and port as well as the host, so a URL with
        // port 8443 keeps it.
        urlBuffer.append(_url.getEncodedAuthority());
        urlBuffer.append(_url.getPath());
        
        if (_url.getQuery() != null) {
            // Only the first value of each query name is kept and names and values are re-escaped,
            // so repeated names are collapsed.
            Set<String> queryNames = _url.getQueryParameterNames();
            // Android returns the names in order of first appearance, so the rebuilt query keeps
            // the original parameter order.
            String[] queryItems = queryNames.toArray(new String[queryNames.size()]);
            
            for (int i = 0, count = queryItems.length; i < count; i++) {
                if (i == 0) {
                    urlBuffer.append("?");
                }
                urlBuffer.append(Uri.encode(queryItems[i]));
                urlBuffer.append("=");
                // getQueryParameter returns the first decoded value, which Uri.encode escapes
                // again, so a=1&a=2 becomes a=1 and a=x%20y stays a=x%20y.
                urlBuffer.append(Uri.encode(_url.getQueryParameter(queryItems[i])));
                if ((i + 1) != count) {
                    urlBuffer.append("&");
                }
            }
            urlBuffer.append("&");
            // For a URL with query x=1 and fragment top, the result ends in ?x=1&UUID=…&Rq=…#top.
            urlBuffer.append(buildFormBody(_uuid, _signature, _keyInfo, _encData, _keyId, _rq));
        } else {
            // 原網址沒有 query。
            urlBuffer.append("?");
            // The checkout fields become the whole query, e.g. path /c gives /c?UUID=…&Rq=….
            urlBuffer.append(buildFormBody(_uuid, _signature, _keyInfo, _encData, _keyId, _rq));
        }
        
        // The fragment is appended last so it stays after the added fields, as URL syntax
        // requires.
        if (_url.getFragment() != null) {
            urlBuffer.append("#");
            urlBuffer.append(_url.getFragment());
        }

        return urlBuffer.toString();
    }

    /**
     * 把收銀台必要的參數字串寫成 form body 格式。
     */
    public static String buildFormBody(String _uuid, String _signature, String _keyInfo, String _encData, String _keyId, String _rq) {
        try {
            StringBuffer formBody = new StringBuffer();
            formBody.append("UUID=");
            // The field order is fixed: UUID, Signature, KeyInfo, EncData, KeyID, Rq. URLEncoder
            // uses form encoding, so a space becomes "+" here, whereas Uri.encode writes "%20" for
            // the original query. Every argument must be non-null, because URLEncoder.encode
            // throws on null.
            formBody.append(URLEncoder.encode(_uuid, "UTF-8"));
            formBody.append("&");
            formBody.append("Signature=");
            formBody.append(URLEncoder.encode(_signature, "UTF-8"));
            formBody.append("&");
            formBody.append("KeyInfo=");
            formBody.append(URLEncoder.encode(_keyInfo, "UTF-8"));
            formBody.append("&");
            formBody.append("EncData=");
            formBody.append(URLEncoder.encode(_encData, "UTF-8"));
            formBody.append("&");
            formBody.append("KeyID=");
            formBody.append(URLEncoder.encode(_keyId, "UTF-8"));
            formBody.append("&");
            formBody.append("Rq=");
            formBody.append(URLEncoder.encode(_rq, "UTF-8"));

            return formBody.toString();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the JVM, so this branch only turns the checked
            // exception into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    /**
     * 關閉 wide viewport / overview mode。
     */
    public static void disableWideViewport(WebView webView) {
        // With both flags off, the page lays out at the WebView's own width instead of a wide
        // viewport zoomed out to fit.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
    }
}
