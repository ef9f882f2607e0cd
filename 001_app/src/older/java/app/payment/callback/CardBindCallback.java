/*
 * Chains a card-edit request after a key exchange. The constructor stores what the follow-up call
 * needs. onSuccess parses the response as a key-exchange result and, on RtnCode 1, passes those
 * values and the wrapped callback to the client's editBindCard. Failures and exceptions are
 * forwarded to the wrapped callback unchanged.
 */
package app.payment.callback;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;

/**
 * 金鑰交換成功後繼續呼叫 editBindCard 的 Callback
 *
 *
 */
public class CardBindCallback extends PaymentCallback {

    public final PaymentApiClient listener;

    public final int requestCode;

    public final PaymentCallback callback;

    public final CardInfo cardInfo;

    public final String uuid;

    public final boolean cacheEnabled;

    /**
     * Parameters after the callback follow the same order as editBindCard's arguments.
     */
    public CardBindCallback(PaymentApiClient listener, int requestCode, PaymentCallback callback, CardInfo cardInfo, String uuid, boolean cacheEnabled) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.callback = callback;
        this.cardInfo = cardInfo;
        this.uuid = uuid;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ResKeyExchange resKeyExchange = PaymentUtils.fromJson2(response, ResKeyExchange.class);

            if (resKeyExchange.RtnCode == 1) {
                listener.editBindCard(requestCode, callback, cardInfo, uuid, cacheEnabled);
            } else {
                // Any other return code ends the chain: the wrapped callback receives the
                // key-exchange JSON itself, not an edit-card response.
                callback.onSuccess(response);
            }

        } catch (Exception e) {
            // This catch also covers exceptions thrown by editBindCard or by the wrapped
            // callback's onSuccess inside the try.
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
