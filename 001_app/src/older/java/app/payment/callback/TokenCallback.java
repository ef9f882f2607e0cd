/*
 * Chains a delete-bound-card request after a key exchange. onSuccess parses the response as a
 * key-exchange result and, when RtnCode is 1, calls the client's deleteBindCard with the stored
 * UUID, app info, cache flag and wrapped callback. Failures and exceptions go straight to the
 * wrapped callback.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 deleteBindCard 的 Callback
 *
 *
 */
public class TokenCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final String uuid, appInfo;

    public final boolean cacheEnabled;

    /**
     * uuid and appInfo are both Strings in deleteBindCard's order, so swapping them would still
     * compile.
     */
    public TokenCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, String uuid, String appInfo, boolean cacheEnabled) {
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
                listener.deleteBindCard(requestCode, callback, uuid, appInfo, cacheEnabled);
            } else {
                // Any other code ends the chain with the key-exchange JSON handed to the wrapped
                // callback.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // This also catches exceptions thrown by deleteBindCard or by the wrapped callback
            // inside the try.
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
