/*
 * Holds just the PayToken this request is made for.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqGetUIInfo {
    public String PayToken;

    public ReqGetUIInfo(String payToken) {
        this.PayToken = payToken;
    }
}
