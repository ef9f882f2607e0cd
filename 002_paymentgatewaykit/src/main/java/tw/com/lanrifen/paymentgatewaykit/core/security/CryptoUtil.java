/*
 * Gathers the key, encryption and signing calls the request flow needs, mostly delegated to
 * PaymentUtils. A fresh AES key and IV from createAppKeyInfo encrypt payloads, and the RSA calls
 * move key material under the server's or the app's key. signPayload and verifySignature cover
 * signatures. decrypt alone uses the locally stored key, for preference values.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.X509EncodedKeySpec;

import app.payment.callback.PaymentUtils;
import app.payment.key.rsa.RsaKeySize;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;

/**
 * RSA / AES / 簽章工具：RSA/ECB/PKCS1Padding（分段），AES/CBC/PKCS5Padding，SHA256withRSA，
 * 以 AndroidKeyStore 別名 paymentGatewayAPIKey 的金鑰簽章與解密。
 */
public class CryptoUtil {

    /**
     * signPayload signs with whatever key is stored under this alias, so renaming the alias here
     * alone breaks signing.
     */
    private static final String API_KEY_ALIAS = "paymentGatewayAPIKey";

    /**
     * 產生本機金鑰（偏好設定加密用），保留已儲存的伺服器環境
     */
    public static void initCrypto(Context context) {
        PaymentUtils.initKeys(context, PrefsUtil.getServerType(context));
    }

    public static AppKeyInfo createAppKeyInfo() {
        return PaymentUtils.generateAppKeyInfo();
    }

    /**
     * 以 Base64 X.509 公鑰加密（RSA-2048，分段）
     */
    public static String rsaEncrypt(String base64PublicKey, byte[] plainBytes) {
        return PaymentUtils.rsaEncryptWithBase64Key(base64PublicKey, plainBytes);
    }

    /**
     * The RSA-2048 chunk size is fixed here, so the private key must be a 2048-bit key; the input
     * is Base64 text.
     */
    public static byte[] rsaDecrypt(PrivateKey privateKey, String base64EncryptedBytes) {
        return PaymentUtils.rsaDecryptChunked(privateKey, RsaKeySize.rsa2048, base64EncryptedBytes);
    }

    public static String aesEncrypt(byte[] plainBytes, byte[] key, byte[] iv) {
        return PaymentUtils.aesEncryptWithKey(plainBytes, key, iv);
    }

    public static byte[] aesDecrypt(String base64EncryptedBytes, byte[] key, byte[] iv) {
        return PaymentUtils.aesDecryptWithKey(base64EncryptedBytes, key, iv);
    }

    /**
     * 解密偏好設定中的值
     */
    public static String decrypt(Context context, String base64EncryptedBytes) {
        return PaymentUtils.aesDecrypt(context, base64EncryptedBytes);
    }

    public static String signPayload(byte[] plainBytes) {
        return PaymentUtils.rsaSignByAlias(API_KEY_ALIAS, plainBytes);
    }

    /**
     * Decodes the Base64 X.509 public key, builds an RSA PublicKey and checks the signature with
     * it. A malformed key makes KeyFactory throw rather than return false.
     */
    public static boolean verifySignature(String base64PublicKey, byte[] plainBytes, String signature) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT));
        return PaymentUtils.rsaVerify(KeyFactory.getInstance("RSA").generatePublic(spec), plainBytes, signature);
    }

    /**
     * NO_WRAP keeps the output on one line, so it can go into a JSON field or header without
     * embedded newlines.
     */
    public static String encodePublicKey(byte[] encodedPublicKey) {
        return Base64.encodeToString(encodedPublicKey, Base64.NO_WRAP);
    }

    /**
     * DEFAULT accepts input with or without line breaks, so it decodes both wrapped and NO_WRAP
     * text.
     */
    public static byte[] decodeAll(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
