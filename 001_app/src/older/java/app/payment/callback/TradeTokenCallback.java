/*
 * Chains a UI-info request after a key exchange. onSuccess parses the response as a key-exchange
 * result and, on RtnCode 1, calls the client's getUiInfo with the stored UUID, app info, cache
 * flag and wrapped callback. Failures and exceptions are forwarded to the wrapped callback
 * unchanged.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 getUiInfo 的 Callback
 *
 *
 */
public class TradeTokenCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final String uuid, appInfo;

    public final boolean cacheEnabled;

    /**
     * uuid and appInfo are both Strings in getUiInfo's order, so a swap here would still compile.
     */
    public TradeTokenCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, String uuid, String appInfo, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.uuid = uuid;
        this.appInfo = appInfo;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.getUiInfo(requestCode, callback, uuid, appInfo, cacheEnabled);
            } else {
                // On any other return code, the wrapped callback receives the key-exchange JSON
                // rather than UI info.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // Exceptions from the parse, getUiInfo or the wrapped callback's onSuccess all reach
            // this catch.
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
