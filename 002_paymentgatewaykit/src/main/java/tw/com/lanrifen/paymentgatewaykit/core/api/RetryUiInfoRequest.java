/*
 * Keeps the arguments of a requestUiInfo call so that retry can reissue it with the same ids,
 * debug flag, callback and retryCount after a successful key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

public class RetryUiInfoRequest extends RetryRequest {
    public final String uiId, payToken;
    public final boolean isDebug;

    public RetryUiInfoRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String uiId, String payToken, boolean isDebug) {
        super(api, retryCount, callback);
        this.uiId = uiId;
        this.payToken = payToken;
        this.isDebug = isDebug;
    }

    @Override
    void retry() {
        api.requestUiInfo(retryCount, callback, uiId, payToken, isDebug);
    }
}
