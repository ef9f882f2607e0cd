/*
 * Carries a PayToken, a CardInfo reference and three int flags. The ints arrive as IsStoreCard,
 * BindType, FlowFlag, which is the reverse of ReqBindPaymentInfo's order, so check argument
 * positions when editing calls.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqGetPayToken {
    public String PayToken;
    public CardInfo CardInfo;
    public int IsStoreCard;
    public int BindType;
    public int FlowFlag;

    public ReqGetPayToken(String payToken, CardInfo cardInfo, int isStoreCard, int bindType, int flowFlag) {
        this.PayToken = payToken;
        this.CardInfo = cardInfo;
        this.IsStoreCard = isStoreCard;
        this.BindType = bindType;
        this.FlowFlag = flowFlag;
    }
}
