/*
 * Keeps every argument of a bindPaymentInfo call so that retry can reissue that call unchanged
 * after RetryRequest sees a successful key exchange.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

public class RetryBindPaymentRequest extends RetryRequest {
    public final String transId, contractId, cardInfoId, appType, merchantId;
    public final int cardInfoReferType, flowFlag, bindType, isStoreCard;
    public final boolean isDebug;

    public RetryBindPaymentRequest(PaymentGatewayApi api, int retryCount, ApiCallback callback, String transId, int cardInfoReferType, String contractId, String cardInfoId, int flowFlag, int bindType, int isStoreCard, String appType, boolean isDebug, String merchantId) {
        super(api, retryCount, callback);
        this.transId = transId;
        this.cardInfoReferType = cardInfoReferType;
        this.contractId = contractId;
        this.cardInfoId = cardInfoId;
        this.flowFlag = flowFlag;
        this.bindType = bindType;
        this.isStoreCard = isStoreCard;
        this.appType = appType;
        this.isDebug = isDebug;
        this.merchantId = merchantId;
    }

    @Override
    void retry() {
        // Adjacent parameters share types, four ints and several Strings, so the compiler cannot
        // catch a swap; this call must keep exactly the constructor's order.
        api.bindPaymentInfo(retryCount, callback, transId, cardInfoReferType, contractId, cardInfoId, flowFlag, bindType, isStoreCard, appType, isDebug, merchantId);
    }
}
