/*
 * Chains an app-item-list request after a key exchange. The constructor stores the card kind, app
 * name, app info and cache flag. onSuccess parses the response as a key-exchange result and, on
 * RtnCode 1, passes those values with the wrapped callback to the client's getAppItemListXml.
 * Failures and exceptions are forwarded to the wrapped callback.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 getAppItemListXml 的 Callback
 *
 */
public class CardKindCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final int cardKind;

    public final String appName, appInfo;

    public final boolean cacheEnabled;

    /**
     * appName and appInfo are both Strings, so swapping them here compiles but sends the wrong
     * values onward.
     */
    public CardKindCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, int cardKind, String appName, String appInfo, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.cardKind = cardKind;
        this.appName = appName;
        this.appInfo = appInfo;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.getAppItemListXml(requestCode, callback, cardKind, appName, appInfo, cacheEnabled);
            } else {
                // On any code other than 1, the wrapped callback gets the key-exchange JSON rather
                // than an item-list response.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // Exceptions from the parse, the follow-up call or the wrapped callback all reach this
            // catch.
            onError(e);
        }
    }

    @Override
    public void onFailure(String jsonError) {
        callback.onFailure(jsonError);
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);
        callback.onError(e);
    }
}
