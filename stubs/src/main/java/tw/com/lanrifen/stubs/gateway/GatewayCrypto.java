package tw.com.lanrifen.stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payment gateway server's side of the envelope crypto (see GatewayServer; the
 * client side is the library's CryptoUtil): RSA/ECB/PKCS1Padding in 245-byte plain / 256-byte
 * cipher chunks for KeyInfo, AES/CBC/PKCS5Padding with the ASCII bytes of a 32-char key and a
 * 16-char IV for Data, SHA256withRSA signatures. Everything travels as standard Base64.
 */
final class GatewayCrypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYabcdefghijklmnopqrstuvwxy";

    private GatewayCrypto() {
    }

    static PublicKey publicKey(String base64X509) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64X509)));
    }

    static String rsaEncrypt(PublicKey key, byte[] plain) throws Exception {
        return Base64.getEncoder().encodeToString(rsaChunks(Cipher.ENCRYPT_MODE, key, plain, 245));
    }

    static byte[] rsaDecrypt(PrivateKey key, String base64) throws Exception {
        return rsaChunks(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(base64), 256);
    }

    private static byte[] rsaChunks(int mode, java.security.Key key, byte[] in, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) {
            out.write(cipher.doFinal(in, i, Math.min(block, in.length - i)));
        }
        return out.toByteArray();
    }

    static String aesEncrypt(String plain, String key, String iv) throws Exception {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String base64, String key, String iv) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }

    static String sign(PrivateKey key, byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /** False for a missing or malformed signature as well as a wrong one. */
    static boolean verify(PublicKey key, byte[] data, String base64Signature) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(data);
            return signature.verify(Base64.getMimeDecoder().decode(base64Signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** Random string from the same alphabet the client uses for its AES key and IV. */
    static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        return sb.toString();
    }

    static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append((char) ('0' + RANDOM.nextInt(10)));
        return sb.toString();
    }
}
