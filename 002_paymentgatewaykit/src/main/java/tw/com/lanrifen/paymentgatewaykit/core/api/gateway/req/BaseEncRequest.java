/*
 * Holds the encrypted payload as a request body's only field, EncData; the constructor stores the
 * string unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req;

/**
 * 加密請求本體：內層 JSON 經 AES 加密後的 Base64 字串。
 */
public class BaseEncRequest {
    public String EncData;

    public BaseEncRequest(String encData) {
        this.EncData = encData;
    }
}
