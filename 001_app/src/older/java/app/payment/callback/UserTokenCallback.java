/*
 * Chains a create-payment request after a key exchange. onSuccess parses the response as a
 * key-exchange result and, when RtnCode is 1, calls the client's createPayment with the stored
 * UUID, app name, app info, cache flag and wrapped callback. Failures and exceptions are forwarded
 * to the wrapped callback.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 createPayment 的 Callback
 *
 */
public class UserTokenCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final String uuid, appName, appInfo;

    public final boolean cacheEnabled;

    /**
     * uuid, appName and appInfo are three Strings in createPayment's order, so any reordering
     * compiles silently.
     */
    public UserTokenCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, String uuid, String appName, String appInfo, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.uuid = uuid;
        this.appName = appName;
        this.appInfo = appInfo;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.createPayment(requestCode, callback, uuid, appName, appInfo, cacheEnabled);
            } else {
                // Any other code stops the chain, and the wrapped callback gets the key-exchange
                // JSON as its success payload.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // This also catches exceptions thrown by createPayment or by the wrapped callback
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
