/*
 * Keeps the arguments of an editBindCard call so that retry can reissue it after a successful key
 * exchange. Only the CardInfo reference is stored, so the retry sends that object in whatever
 * state it has at retry time.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class RetryEditBindCardRequest extends RetryRequest {
    public final CardInfo cardInfo;
    public final String payToken;
    public final boolean isDebug;

    public RetryEditBindCardRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, CardInfo cardInfo, String payToken, boolean isDebug) {
        super(api, retryCount, callback);
        this.cardInfo = cardInfo;
        this.payToken = payToken;
        this.isDebug = isDebug;
    }

    @Override
    void retry() {
        api.editBindCard(retryCount, callback, cardInfo, payToken, isDebug);
    }
}
