/*
 * Chains a payment-info binding request after a key exchange. The constructor stores the UUID,
 * trade type, app name, app info, pay type, order number and cache flag. onSuccess parses the
 * response as a key-exchange result and, on RtnCode 1, passes them with the wrapped callback to
 * the client's bindPaymentInfo. Failures and exceptions are forwarded to the wrapped callback.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 bindPaymentInfo 的 Callback
 *
 *
 */
public class CreatePaymentCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final String uuid;

    public final int tradeType;

    public final String appName, appInfo;

    public final int payType;

    public final String orderNo;

    public final boolean cacheEnabled;

    /**
     * Parameters after the callback mirror bindPaymentInfo's argument order. tradeType and payType
     * are both ints, and the Strings share one type, so a swap still compiles.
     */
    public CreatePaymentCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, String uuid, int tradeType, String appName, String appInfo, int payType, String orderNo, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.uuid = uuid;
        this.tradeType = tradeType;
        this.appName = appName;
        this.appInfo = appInfo;
        this.payType = payType;
        this.orderNo = orderNo;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.bindPaymentInfo(requestCode, callback, uuid, tradeType, appName, appInfo, payType, orderNo, cacheEnabled);
            } else {
                // On any other code, the wrapped callback receives the key-exchange JSON itself as
                // the success result.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // Exceptions from the parse, bindPaymentInfo or the wrapped callback inside the try
            // all end up here.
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
