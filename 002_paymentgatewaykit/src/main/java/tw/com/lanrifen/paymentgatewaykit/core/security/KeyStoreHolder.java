/*
 * Returns the AndroidKeyStore instance from PaymentUtils, where the signing key is held.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security;

import java.security.KeyStore;

import app.payment.callback.PaymentUtils;

/**
 * 取得 AndroidKeyStore（金鑰別名 paymentGatewayAPIKey 存放於此）
 */
public class KeyStoreHolder {

    public static KeyStore getKeyStore() {
        return PaymentUtils.getAndroidKeyStore();
    }
}
