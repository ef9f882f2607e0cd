/*
 * Holds the app public key as Base64 text, the only field of this request.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

/**
 * 金鑰交換請求（明文）：App 公鑰 Base64。
 */
public class ReqEncKeyExchange {
    public String PublicKey;

    public ReqEncKeyExchange(String publicKey) {
        this.PublicKey = publicKey;
    }
}
