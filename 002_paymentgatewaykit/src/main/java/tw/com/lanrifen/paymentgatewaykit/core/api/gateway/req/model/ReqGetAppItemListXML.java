/*
 * Pairs an int Type selector with a PayToken; the constructor stores both as given.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetAppItemListXML {
    public int Type;
    public String PayToken;

    public ReqGetAppItemListXML(int type, String payToken) {
        this.Type = type;
        this.PayToken = payToken;
    }
}
