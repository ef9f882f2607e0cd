/*
 * Keeps the arguments of a requestPayToken call so that retry can reissue it after a successful
 * key exchange. transId comes after the three int flags here, unlike its position in the other
 * retry classes.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class RetryPayTokenRequest extends RetryRequest {
    public final String payToken, transId;
    public final CardInfo cardInfo;
    public final int isStoreCard, bindType, flowFlag;
    public final boolean isDebug;

    public RetryPayTokenRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String payToken, CardInfo cardInfo, int isStoreCard, int bindType, int flowFlag, String transId, boolean isDebug) {
        super(api, retryCount, callback);
        this.payToken = payToken;
        this.cardInfo = cardInfo;
        this.isStoreCard = isStoreCard;
        this.bindType = bindType;
        this.flowFlag = flowFlag;
        this.transId = transId;
        this.isDebug = isDebug;
    }

    @Override
    void retry() {
        // isStoreCard, bindType and flowFlag are all ints, so the compiler cannot catch a swap;
        // they follow the constructor's order.
        api.requestPayToken(retryCount, callback, payToken, cardInfo, isStoreCard, bindType, flowFlag, transId, isDebug);
    }
}
