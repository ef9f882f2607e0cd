/*
 * Keeps the arguments of a getAppItemList call so that retry can reissue it with the same token,
 * transaction id, debug flag, callback and retryCount after a successful key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

public class RetryAppItemListRequest extends RetryRequest {
    public final String payToken, transId;
    public final boolean isDebug;

    public RetryAppItemListRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String payToken, String transId, boolean isDebug) {
        super(api, retryCount, callback);
        this.payToken = payToken;
        this.transId = transId;
        this.isDebug = isDebug;
    }

    @Override
    void retry() {
        api.getAppItemList(retryCount, callback, payToken, transId, isDebug);
    }
}
