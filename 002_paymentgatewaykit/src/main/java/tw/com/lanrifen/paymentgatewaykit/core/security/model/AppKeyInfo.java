/*
 * Holds the key and IV fixed at construction; there are no setters, so a new pair needs a new
 * object.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

/**
 * AES key and iv, kept as strings; callers use their bytes.
 */
public class AppKeyInfo {

    private String key;
    private String iv;

    public AppKeyInfo(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }

    public String getKey() {
        return key;
    }

    public String getIv() {
        return iv;
    }
}
