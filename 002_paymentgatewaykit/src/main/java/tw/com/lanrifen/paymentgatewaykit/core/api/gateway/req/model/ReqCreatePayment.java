/*
 * Pairs a PayToken with an AppType string; the constructor stores both without checks.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqCreatePayment {
    public String PayToken;
    public String AppType;

    public ReqCreatePayment(String payToken, String appType) {
        this.PayToken = payToken;
        this.AppType = appType;
    }
}
