/*
 * Wraps one CardInfo object by reference, so later changes to that object show up in the request.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

public class ReqEditBindCard {
    public CardInfo CardInfo;

    public ReqEditBindCard(CardInfo cardInfo) {
        this.CardInfo = cardInfo;
    }
}
