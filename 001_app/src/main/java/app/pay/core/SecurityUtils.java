/*
 * Stateless static helpers that chunk long messages, test whether a string parses as an int, spot
 * emulator builds from Build properties, hex-encode bytes and match a bundled root certificate
 * against the system's trusted issuers. The certificate check depends on toHex. It turns both the
 * bundled key and each issuer key into uppercase hex and compares the strings. There are no
 * fields, so the methods can be called in any order.
 */
package app.pay.core;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.security.cert.X509Certificate;

import app.payment.callback.PaymentUtils;

public class SecurityUtils {

    public static void logInChunks(String tag, String msg) {
        int maxLogSize = 2000;
        // With 2000-character chunks, a 4500-character message runs i = 0..2, giving ranges
        // [0,2000), [2000,4000) and [4000,4500). A length that is an exact multiple ends with an
        // empty range.
        for(int i = 0; i <= msg.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i+1) * maxLogSize;
            end = end > msg.length() ? msg.length() : end;
            // the chunk is cut but not output
            msg.substring(start, end);
        }
    }

    /**
     * 判斷是否為數字字串
     * @param str - 數字字串
     * @return - true / false
     */
    public static boolean isNumeric(String str){
        try {
            // Only strings that parse as a Java int pass. "-12" and "+7" give true, while
            // "12345678901" (beyond int range), "" and null give false.
            int i = Integer.parseInt(str);
        }catch(Exception ex){
            return false;
        }
        return true;
    }

    /**
     * 判斷是否為模擬器
     * @return - true / false
     */
    public static boolean isEmulator() {
        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion");
        if (result) {
            return true;
        }
        // Brand and device must both start with generic; only one of them matching does not count.
        result |= (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        if (result) {
            return true;
        }
        result |= "google_sdk".equals(Build.PRODUCT);
        return result;
    }

    /**
     * 將 byte array 轉換為 hex 字串
     * @param buf - byte aray
     * @return - hex 字串
     */
    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // The & 0xFF turns signed byte -1 into 255, so it prints ff rather than ffffffff.
            // Single digits get a leading zero, so {0x0A, 0xFF} becomes "0AFF".
            String input = Integer.toHexString(buf[i] & 0xFF);
            if (input.length() == 1) {
                input = "0" + input;
            }
            result.append(input);
        }
        return result.toString().toUpperCase();
    }

    /**
     * 驗證內建根憑證的公鑰是否存在於系統信任的憑證簽發者中
     * @return - true/false
     */
    public static boolean verifyCertificates() {
        try {
            String[] CACERTS_SHA256 = new String[1];
            CACERTS_SHA256[0] = PaymentUtils.getRootCertificateData();
            int nVerifyCnt = 0;
            for (int i = 0; i < CACERTS_SHA256.length; i++) {
                // The bundled certificate is Base64 text. It is decoded, parsed, and its encoded
                // public key becomes uppercase hex for comparison.
                String certval = toHex(PaymentUtils.parseCertificate(Base64.decode(CACERTS_SHA256[i], Base64.DEFAULT)).getPublicKey().getEncoded());
                X509Certificate[] certs = PaymentUtils.getDefaultTrustedIssuers();
                try {
                    for (X509Certificate cert : certs) {
                        String hexdata = SecurityUtils.toHex(cert.getPublicKey().getEncoded());
                        // A match needs identical encoded key bytes. The break counts each bundled
                        // certificate at most once.
                        if (hexdata.equals(certval)) {
                            nVerifyCnt++;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            // Every bundled certificate must find a matching issuer; with the single entry, one
            // match gives true.
            if (nVerifyCnt != CACERTS_SHA256.length) {
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return false;
        }
    }
}
