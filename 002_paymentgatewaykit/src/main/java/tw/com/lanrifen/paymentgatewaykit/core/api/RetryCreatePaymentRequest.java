/*
 * Keeps the arguments of a createPayment call so that retry can reissue it with the same token,
 * transaction id, debug flag, callback and retryCount after a successful key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

public class RetryCreatePaymentRequest extends RetryRequest {
    public final String payToken, transId;
    public final boolean isDebug;

    public RetryCreatePaymentRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String payToken, String transId, boolean isDebug) {
        super(api, retryCount, callback);
        this.payToken = payToken;
        this.transId = transId;
        this.isDebug = isDebug;
    }

    @Override
    void retry() {
        api.createPayment(retryCount, callback, payToken, transId, isDebug);
    }
}
