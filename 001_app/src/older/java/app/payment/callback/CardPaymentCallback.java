/*
 * Chains a pay-token request after a key exchange. The constructor stores the UUID, card data,
 * installment count, order number and cache flag. onSuccess parses the response as a key-exchange
 * result and, when RtnCode is 1, passes them with the wrapped callback to the client's
 * getPayToken. Failures and exceptions are forwarded to the wrapped callback.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 getPayToken 的 Callback
 *
 *
 */
public class CardPaymentCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final String uuid;

    public final CardInfo cardInfo;

    public final int installments;

    public final String orderNo;

    public final boolean cacheEnabled;

    /**
     * Parameters after the callback match getPayToken's argument order one for one. uuid and
     * orderNo are both Strings, so a swap would not be caught by the compiler.
     */
    public CardPaymentCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, String uuid, CardInfo cardInfo, int installments, String orderNo, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.uuid = uuid;
        this.cardInfo = cardInfo;
        this.installments = installments;
        this.orderNo = orderNo;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.getPayToken(requestCode, callback, uuid, cardInfo, installments, orderNo, cacheEnabled);
            } else {
                // Any other return code stops here, and the wrapped callback receives the
                // key-exchange JSON as its success payload.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // This also catches exceptions thrown by getPayToken or by the wrapped callback inside
            // the try.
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
