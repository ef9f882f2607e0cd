/*
 * Wraps the original callback around a key-exchange call. On RtnCode 1 the subclass's retry
 * reissues the original API call with the stored callback and the unchanged retryCount. Failures
 * and errors pass straight to the wrapped callback.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * 簽章驗證失敗後重新交換金鑰的 Callback：交換成功 (RtnCode 1) 即以 retryCount 重送原請求，
 * 其餘結果交回原 Callback。
 */
abstract class RetryRequest extends ApiCallback {

    public final PaymentGatewayApi api;

    public final int retryCount;

    public final ApiCallback callback;

    RetryRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback) {
        this.api = api;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    /** 重送原請求 */
    abstract void retry();

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = JsonUtil.getGson().fromJson(response, ResKeyExchange.class);
            if (resKeyExchange.RtnCode == 1) {
                retry();
            } else {
                // Any other RtnCode still reaches the wrapped onSuccess, carrying the key-exchange
                // body rather than the original call's response.
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            // Exceptions thrown by parsing, by retry() or by the wrapped onSuccess all end up
            // here.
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
