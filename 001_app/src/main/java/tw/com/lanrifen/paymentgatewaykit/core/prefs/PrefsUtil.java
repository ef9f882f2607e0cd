/*
 * Persists SDK settings and session values in two private SharedPreferences files. The settings
 * file holds the mobile key, server type, data blobs, locale, terminal id, timestamp and display
 * options; the session file holds the server public key, key id and key info, and clearPrefs wipes
 * it. Almost every value is stored as a string produced by PaymentUtils.aesEncrypt and read back
 * through aesDecrypt, while the mobile key and secret bytes are RSA-encrypted under the
 * pgMobileKey keystore alias instead. Writes use apply, so the in-memory copy changes at once and
 * the disk write happens in the background.
 */
package tw.com.lanrifen.paymentgatewaykit.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyStore;
import java.security.PrivateKey;

import app.pay.core.SecurityUtils;
import app.payment.callback.PaymentUtils;
import app.payment.key.KeyType;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;

public class PrefsUtil {

    /**
     * 儲存 mobile key 欄位名稱
     */
    private static final String PREFS_MOBILE_KEY = "KEY_001_001";
    /**
     * 儲存 secret bytes 欄位名稱
     */
    private static final String PREFS_SECRET_BYTES = "KEY_001_002";
    /**
     * 儲存 count 欄位名稱
     */
    private static final String PREFS_COUNT = "KEY_001_004";
    /**
     * 儲存 data 欄位名稱
     */
    private static final String PREFS_DATA = "KEY_001_007";
    /**
     * 儲存 protect data 欄位名稱
     */
    private static final String PREFS_PROTECT_DATA = "KEY_001_008";
    /**
     * Further settings-file keys; their values are stored through aesEncrypt like the others.
     */
    private static final String PREFS_LOCALE = "KEY_001_010";
    private static final String PREFS_TERMINAL_ID = "KEY_001_011";
    private static final String PREFS_APP_ITEM_LIST_VERSION = "KEY_001_012";
    private static final String PREFS_TITLE_BAR_COLOR = "KEY_001_014";
    private static final String PREFS_ORIENTATION = "KEY_001_015";
    /**
     * 儲存 timestamp 欄位名稱
     */
    private static final String PREFS_TIME_BYTES = "KEY_001_013";
    /**
     * 偏好設定檔名稱
     */
    private static final String SECRET_PREFS_SESSION_SETTINGS = "pg_sdk_001";
    /**
     * session 設定檔名稱
     */
    private static final String SESSION_PREFS_SESSION = "pg_sdk_002";
    /**
     * session token 欄位名稱
     */
    private static final String SESSION_PREFS_SESSION_TOKEN = "KEY_002_002";
    /**
     * server public key info 欄位名稱
     */
    private static final String SESSION_PREFS_SERVER_KEY_INFO = "KEY_002_003";
    /**
     * session key 欄位名稱
     */
    private static final String SESSION_PREFS_SESSION_KEY = "KEY_002_004";

    /**
     * Stored RSA-encrypted under the pgMobileKey alias; loadMobileKey reverses this with the
     * matching private key.
     */
    public static void saveMobileKey(Context context, String mobileKey) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // loadMobileKey returns exactly these bytes rather than a String, so decoding them with
        // the same default charset gives the key back.
        editor.putString(PREFS_MOBILE_KEY, PaymentUtils.rsaEncryptByAlias(KeyType.pgMobileKey, mobileKey.getBytes()));
        editor.apply();
    }

    /**
     * Chooses the decryption routine by ciphertext size and returns the raw plaintext bytes.
     */
    public static byte[] loadMobileKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        KeyType keyType = KeyType.pgMobileKey;
        String encryptedKeyStr = prefs.getString(PREFS_MOBILE_KEY, "");
        try {
            // Opening the keystore can throw; the catch below turns that into the empty result as
            // well.
            KeyStore keyStore = PaymentUtils.getAndroidKeyStore();
            // Without the pgMobileKey alias in the Android keystore nothing can be decrypted, and
            // the method falls through to the empty result.
            if (keyStore.containsAlias(keyType.keyAlias)) {
                // Android keystore entries take no password, hence null.
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyType.keyAlias, null);
                // Ciphertext longer than one key block was written in chunks and must be decrypted
                // chunk by chunk.
                if (Base64.decode(encryptedKeyStr, Base64.DEFAULT).length > keyType.keyFormat.blockSize) {
                    return PaymentUtils.rsaDecryptChunked(privateKey, keyType.keyFormat, encryptedKeyStr);
                } else {
                    return PaymentUtils.rsaDecrypt(privateKey, encryptedKeyStr);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // A missing alias or any failure returns an empty array rather than null.
        return new byte[0];
    }

    public static void saveSecretBytes(Context context, byte[] rawBytes) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Same RSA scheme as saveMobileKey, but the given bytes are stored directly with no String
        // conversion.
        editor.putString(PREFS_SECRET_BYTES, PaymentUtils.rsaEncryptByAlias(KeyType.pgMobileKey, rawBytes));
        editor.apply();
    }

    public static void setServerType(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Stored as decimal text, e.g. 21 becomes "21" before encryption; getServerType parses it
        // back.
        editor.putString(PREFS_COUNT, PaymentUtils.aesEncrypt(context, String.valueOf(count)));
        editor.apply();
    }

    public static int getServerType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        int result = 0;
        String count = prefs.getString(PREFS_COUNT, "");
        // An absent entry skips decryption entirely and returns 0.
        if (!TextUtils.isEmpty(count)) {
            count = PaymentUtils.aesDecrypt(context, count);
            if (SecurityUtils.isNumeric(count)) {
                // Unreadable or non-numeric stored values load as 0.
                result = Integer.parseInt(count);
            }
        }
        // A missing entry, a bad value and a stored 0 all return 0, so callers cannot tell them
        // apart.
        return result;
    }

    public static void saveData(Context context, byte[] rawBytes) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Bytes pass through a String with the platform charset, so only data that survives that
        // round trip reads back unchanged.
        editor.putString(PREFS_DATA, PaymentUtils.aesEncrypt(context, new String(rawBytes)));
        editor.apply();
    }

    public static byte[] loadData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        // Reverses saveData: the stored string is decrypted and turned back into bytes with the
        // default charset; an absent entry sends an empty string to aesDecrypt.
        return PaymentUtils.aesDecrypt(context, prefs.getString(PREFS_DATA, "")).getBytes();
    }

    public static void setConfig(Context context, byte[] rawBytes) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Same encoding as saveData, but stored under PREFS_PROTECT_DATA.
        editor.putString(PREFS_PROTECT_DATA, PaymentUtils.aesEncrypt(context, new String(rawBytes)));
        editor.apply();
    }

    public static byte[] loadSecondaryData(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        // This reads a different key than setConfig writes to.
        return PaymentUtils.aesDecrypt(context, prefs.getString("KEY_001_009", "")).getBytes();
    }

    public static void setLocale(Context context, CustomLocale locale) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The locale is turned into JSON with toJson2 before encryption; loadLocale reverses both
        // steps with aesDecrypt and fromJson2.
        editor.putString(PREFS_LOCALE, PaymentUtils.aesEncrypt(context, PaymentUtils.toJson2(locale)));
        editor.apply();
    }

    public static CustomLocale loadLocale(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        String localeJsonStr = PaymentUtils.aesDecrypt(context, prefs.getString(PREFS_LOCALE, ""));
        // An empty decrypted value means no locale was saved, so null is returned.
        if (TextUtils.isEmpty(localeJsonStr)) {
            return null;
        }
        return PaymentUtils.fromJson2(localeJsonStr, CustomLocale.class);
    }

    public static void saveAppItemListXml(Context context, String terminalId) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes under PREFS_TERMINAL_ID, the entry that loadTerminalId reads back.
        editor.putString(PREFS_TERMINAL_ID, PaymentUtils.aesEncrypt(context, terminalId));
        editor.apply();
    }

    public static String loadTerminalId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        String terminalIdStr = prefs.getString(PREFS_TERMINAL_ID, "");
        // A missing entry returns an empty string without calling decrypt.
        if (TextUtils.isEmpty(terminalIdStr)) {
            return "";
        }
        // A present entry is decrypted on every call; nothing is cached.
        return PaymentUtils.aesDecrypt(context, terminalIdStr);
    }

    public static void setLastUpdate(Context context, long timestamp) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // timestamp + "" gives decimal text, e.g. 42 becomes "42", which loadTimestamp parses back
        // with Long.parseLong.
        editor.putString(PREFS_TIME_BYTES, PaymentUtils.aesEncrypt(context, timestamp + ""));
        editor.apply();
    }

    /**
     * Only NumberFormatException is caught, so any exception thrown by aesDecrypt still reaches
     * the caller.
     */
    public static long loadTimestamp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
        long result = 0;
        String timeBytes = prefs.getString(PREFS_TIME_BYTES, "");
        if (!TextUtils.isEmpty(timeBytes)) {
            try {
                // A value that fails to parse leaves the result at 0.
                result = Long.parseLong(PaymentUtils.aesDecrypt(context, timeBytes));
            } catch (NumberFormatException e) {
                Log.getStackTraceString(e);
            }
        }
        // A missing entry, a parse failure and a stored 0 all return 0 alike.
        return result;
    }

    /**
     * Clears only the session file; the settings file is kept.
     */
    public static void clearPrefs(Context context) {
        // Removes every entry in the session file, including the server public key, key id and key
        // info that the save methods below write.
        SharedPreferences prefs = context.getSharedPreferences(SESSION_PREFS_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static String getServerPublicKey(Context context) {
        // Reads the entry that saveServerPublicKey writes, which is stored under
        // SESSION_PREFS_SESSION_TOKEN.
        SharedPreferences prefs = context.getSharedPreferences(SESSION_PREFS_SESSION, Context.MODE_PRIVATE);
        // A missing entry passes an empty string to decrypt.
        return PaymentUtils.aesDecrypt(context, prefs.getString(SESSION_PREFS_SESSION_TOKEN, ""));
    }

    public static String loadSessionKey(Context context) {
        // Reads the entry that saveKeyId writes.
        SharedPreferences prefs = context.getSharedPreferences(SESSION_PREFS_SESSION, Context.MODE_PRIVATE);
        return PaymentUtils.aesDecrypt(context, prefs.getString(SESSION_PREFS_SESSION_KEY, ""));
    }

    /**
     * Returns the same settings file the other methods use, so edits made through it change their
     * entries too.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SECRET_PREFS_SESSION_SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * Same for the session file, which clearPrefs empties.
     */
    public static SharedPreferences getKeyPrefs(Context context) {
        return context.getSharedPreferences(SESSION_PREFS_SESSION, Context.MODE_PRIVATE);
    }

    public static void saveAppItemListVersion(Context context, String version) {
        // Each one-line setter below encrypts its value and applies it in a single chained call.
        getPreferences(context).edit().putString(PREFS_APP_ITEM_LIST_VERSION, PaymentUtils.aesEncrypt(context, version)).apply();
    }

    public static void setOrientation(Context context, int orientation) {
        // Orientation is stored as decimal text, e.g. 1 becomes "1".
        getPreferences(context).edit().putString(PREFS_ORIENTATION, PaymentUtils.aesEncrypt(context, String.valueOf(orientation))).apply();
    }

    public static void setTitleBarBackgroundColor(Context context, String hexColor) {
        // getThemeColor reads this back; the string is stored as given, without any check of its
        // format.
        getPreferences(context).edit().putString(PREFS_TITLE_BAR_COLOR, PaymentUtils.aesEncrypt(context, hexColor)).apply();
    }

    /**
     * 主題顏色：未設定時使用預設主色
     */
    public static String getThemeColor(Context context) {
        // An absent entry still goes through aesDecrypt, and an empty result falls back to the
        // pg_sdk_primary colour.
        String hexColor = PaymentUtils.aesDecrypt(context, getPreferences(context).getString(PREFS_TITLE_BAR_COLOR, ""));
        if (TextUtils.isEmpty(hexColor)) {
            // Masking with 0xFFFFFF drops the alpha byte so the result is six hex digits, e.g.
            // 0xFF336699 becomes "#336699".
            return String.format("#%06X", 0xFFFFFF & context.getResources().getColor(R.color.pg_sdk_primary));
        }
        return hexColor;
    }

    public static void saveServerPublicKey(Context context, String serverPublicKey) {
        // getServerPublicKey reads this back, and clearPrefs removes it.
        getKeyPrefs(context).edit().putString(SESSION_PREFS_SESSION_TOKEN, PaymentUtils.aesEncrypt(context, serverPublicKey)).apply();
    }

    public static void saveKeyId(Context context, String keyId) {
        // loadSessionKey reads this back.
        getKeyPrefs(context).edit().putString(SESSION_PREFS_SESSION_KEY, PaymentUtils.aesEncrypt(context, keyId)).apply();
    }

    public static void saveServerPublicKeyInfo(Context context, String serverPublicKeyInfoJson) {
        // Kept in the session file, so clearPrefs removes it.
        getKeyPrefs(context).edit().putString(SESSION_PREFS_SERVER_KEY_INFO, PaymentUtils.aesEncrypt(context, serverPublicKeyInfoJson)).apply();
    }
}
