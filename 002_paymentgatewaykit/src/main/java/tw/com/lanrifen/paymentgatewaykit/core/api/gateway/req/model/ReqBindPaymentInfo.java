/*
 * Carries the eight values of a card-binding request, and the constructor copies them in field
 * order with no checks. FlowFlag, BindType and IsStoreCard arrive in the reverse of the order used
 * by ReqGetPayToken's constructor. All three are ints, so a swapped argument still compiles.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqBindPaymentInfo {
    public String PayToken;
    public int CardInfoReferType;
    public String ContractID;
    public String CardInfoID;
    public int FlowFlag;
    public int BindType;
    public int IsStoreCard;
    public String MerchantID;

    public ReqBindPaymentInfo(String payToken, int cardInfoReferType, String contractId, String cardInfoId,
                              int flowFlag, int bindType, int isStoreCard, String merchantId) {
        this.PayToken = payToken;
        this.CardInfoReferType = cardInfoReferType;
        this.ContractID = contractId;
        this.CardInfoID = cardInfoId;
        this.FlowFlag = flowFlag;
        this.BindType = bindType;
        this.IsStoreCard = isStoreCard;
        this.MerchantID = merchantId;
    }
}
