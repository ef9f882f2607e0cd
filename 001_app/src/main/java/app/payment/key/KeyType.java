/*
 * Gives each key kind an alias string and an RsaKeySize; both constants use rsa2048, which has a
 * 256-byte block and at most 245 plain bytes.
 */
package app.payment.key;

import app.payment.key.rsa.RsaKeySize;

/**
 * <p>Determines the type of key</p>
 */

public enum KeyType {
    pgMobileKey("paymentGatewayMobileKey", RsaKeySize.rsa2048),
    pgApiKey("paymentGatewayAPIKey", RsaKeySize.rsa2048);

    public String keyAlias;
    public RsaKeySize keyFormat;

    KeyType(String keyAlias, RsaKeySize keyFormat) {
        this.keyAlias = keyAlias;
        this.keyFormat = keyFormat;
    }
}
