/*
 * Keeps the two ids of a deleteBindCard call, which takes no debug flag, so that retry can reissue
 * it after a successful key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

public class RetryDeleteBindCardRequest extends RetryRequest {
    public final String contractId, transId;

    public RetryDeleteBindCardRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String contractId, String transId) {
        super(api, retryCount, callback);
        this.contractId = contractId;
        this.transId = transId;
    }

    @Override
    void retry() {
        api.deleteBindCard(retryCount, callback, contractId, transId);
    }
}
