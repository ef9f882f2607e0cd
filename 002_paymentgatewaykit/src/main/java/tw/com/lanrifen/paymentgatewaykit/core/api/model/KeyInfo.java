/*
 * Pairs the AES key and IV strings; the constructor stores them unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

/**
 * AES 金鑰與 IV，序列化成 {"key":…,"iv":…} 後以 RSA 加密放入 KeyInfo header。
 */
public class KeyInfo {
    public String key;
    public String iv;

    public KeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
