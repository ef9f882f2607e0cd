/*
 * Provides the static helpers of a payment client. These cover RSA key pairs in the Android
 * Keystore with RSA encryption, decryption and signing, AES-CBC encryption with a key and IV kept
 * in preferences, and a Retrofit gateway client whose TLS trust adds a built-in CA to the system
 * ones. They also build redirect URLs and form data, show alert dialogs, set up WebViews, check
 * card input and render barcodes. State lives outside the class, in Keystore entries and in
 * PrefsUtil preferences: initKeys creates the mobile RSA pair, saves AES key and IV JSON through
 * PrefsUtil.saveMobileKey and stores the server type. aesEncrypt and aesDecrypt parse the JSON
 * from PrefsUtil.loadMobileKey, and createApiService picks its environment from
 * PrefsUtil.getServerType, so both rely on that earlier setup. On failure some helpers catch and
 * return an empty string, an empty array or null, while others rethrow the original exception,
 * checked or not, through sneakyThrow.
 */
package app.payment.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.security.keystore.StrongBoxUnavailableException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusDefineException;
import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.AppInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.json.GsonDateAdapter;

import app.payment.api.ApiEndpoint;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.HttpLogger;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.GatewayService;
import tw.com.lanrifen.paymentgatewaykit.core.api.interceptor.SignatureVerifyInterceptor;
import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.http.ConnectionPoolHolder;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import app.payment.type.PaymentType;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentMethodType;
import app.payment.key.KeyType;
import app.payment.key.ByteArrayPair;
import app.payment.key.rsa.RsaKeySize;
import app.payment.web.DialogCancelListener;
import app.payment.web.DialogConfirmListener;
import app.payment.web.DialogDismissListener;
import app.pay.core.CardField;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import app.pay.core.SecurityUtils;
import app.data.PayloadHolder;

/**
 * Has no fields; every method is static, and the synchronized RSA and signature methods all lock
 * on PaymentUtils.class, so those operations from different threads run one at a time.
 */
@SuppressWarnings("deprecation")
public class PaymentUtils {

    /**
     * Returns Settings.Secure.ANDROID_ID when it can be read and is non-empty; otherwise the
     * string form of PrefsUtil.loadSecondaryData, and if that is empty too, a fresh random UUID.
     * Only the UUID branch writes anything.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String deviceId = "";

        try {
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }

        // A failed lookup leaves deviceId as "", so both the catch and an empty or null ANDROID_ID
        // fall through here; TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(deviceId)) {

            deviceId = new String(PrefsUtil.loadSecondaryData(context));

            if (TextUtils.isEmpty(deviceId)) {
                // A new UUID is made on every call that reaches this branch, and the value
                // returned is the one just generated.
                deviceId = UUID.randomUUID().toString();

                SharedPreferences sp = context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // The UUID is encrypted with aesEncrypt, which reads the AES key and IV that
                // initKeys saves; if encryption throws, aesEncrypt returns "" and that empty
                // string is what gets stored. apply() writes in the background.
                edit.putString("KEY_001_009", aesEncrypt(context, new String(deviceId.getBytes())));
                edit.apply();
            }
        }

        return deviceId;
    }

    /**
     * Converts the bytes from PrefsUtil.loadData with the platform default charset; storeEventId
     * writes through the matching PrefsUtil.saveData.
     */
    public static String getStoredSecret(Context context) {
        return new String(PrefsUtil.loadData(context));
    }

    public static String getAppInfoJson(Context context) {
        return new AppInfo().toJson(context);
    }

    /**
     * Each entry in caBytes is a Base64 certificate. All are decoded and parsed before
     * installTrustManager runs, so one bad entry leaves the builder's TLS settings untouched, and
     * no exception reaches the caller.
     */
    @SuppressWarnings("SameParameterValue")
    private static void addCertificatePinning(OkHttpClient.Builder builder, String[] caBytes) {

        try {

            Certificate[] caCertificates = new Certificate[caBytes.length];

            String message = "addCertificatePinning:" + caCertificates.length;

            for (int i = 0; i < caCertificates.length; i++) {
                caCertificates[i] = parseCertificate(Base64.decode(caBytes[i], Base64.DEFAULT));
            }

            installTrustManager(builder, caCertificates);

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    // Trusts the given CAs together with the system's default CAs
    public static void installTrustManager(OkHttpClient.Builder builder, Certificate[] caCertificates) {
        try {
            // An in-memory store of the default type; load(null, null) initializes it empty and
            // must come before any setCertificateEntry call.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            // Aliases "ca0", "ca1" and so on keep each given certificate distinct; reusing an
            // alias would replace the earlier entry.
            for (int i = 0; i < caCertificates.length; i++) {
                keyStore.setCertificateEntry("ca" + i, caCertificates[i]);
            }

            // Copying the system issuers in matters because a TrustManagerFactory initialized with
            // a custom KeyStore trusts only that store's entries, not the platform defaults.
            X509Certificate[] x509Certificates = getDefaultTrustedIssuers();
            String defaultLengthMessage = "defaultX509Certificate length " + x509Certificates.length;
            for (int i = 0; i < x509Certificates.length; i++) {
                keyStore.setCertificateEntry("defaultX509Certificate" + i, x509Certificates[i]);
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The factory builds its trust managers from the combined store: the given CAs plus
            // every system issuer.
            trustManagerFactory.init(keyStore);

            String allLengthMessage = "all length " + ((X509TrustManager) trustManagerFactory.getTrustManagers()[0]).getAcceptedIssuers().length;

            // The same trust managers go to both the SSL context and OkHttp, since OkHttp needs
            // the X509TrustManager itself to clean certificate chains.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // The first trust manager from the default factory is cast to X509TrustManager; a
            // ClassCastException or any earlier failure is caught below and the builder keeps its
            // previous TLS setup.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Reads a string from the application's manifest meta-data and stores its default-charset
     * bytes with PrefsUtil.saveData. A missing meta-data bundle or key gives a
     * NullPointerException that the catch absorbs, and nothing is saved.
     */
    public static void storeEventId(Activity activity) {
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String eventId = applicationInfo.metaData.getString("tw.com.lanrifen.paymentgateway.framework.core.event.id");
            PrefsUtil.saveData(activity, eventId.getBytes());
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * Runs the one-time key setup only when the Keystore has no "paymentGatewayMobileKey" entry:
     * it creates the RSA pair for KeyType.pgMobileKey, then a random AES key and IV, then 64
     * random secret bytes. The server type is written on every call. Any failure is rethrown
     * unchanged.
     */
    @SuppressWarnings({"Duplicates", "MismatchedReadAndWriteOfArray"})
    public static void initKeys(Context context, int count) {
        try {
            KeyStore keyStore = getAndroidKeyStore();
            // Presence of this alias is the only check, so while the entry exists the saved AES
            // material and secret bytes are left as they are, even if they were cleared on their
            // own.
            if (!keyStore.containsAlias("paymentGatewayMobileKey")) {
                createKeyPair(context, KeyType.pgMobileKey);

                // 24 random bytes make an AES-192 key; the 16-byte IV matches the AES block size
                // that the CBC helpers below need.
                byte[] keyBytes = new byte[24];
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextBytes(keyBytes);

                byte[] ivBytes = new byte[16];
                secureRandom.nextBytes(ivBytes);

                // Both values are Base64 with flag 2, which is NO_WRAP, and wrapped in AppKeyInfo
                // JSON that loadAesKeyIv later decodes back into raw bytes.
                PrefsUtil.saveMobileKey(context, toJson2(new AppKeyInfo(Base64.encodeToString(keyBytes, 2), Base64.encodeToString(ivBytes, 2))));

                byte[] bytes = new byte[64];
                new SecureRandom().nextBytes(bytes);
                PrefsUtil.saveSecretBytes(context, bytes);
            }

            // count is stored as is; createApiService maps 21 to staging, 22 to production and any
            // other value to test.
            PrefsUtil.setServerType(context, count);

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Encrypts with the public key from the certificate stored under alias.keyAlias. Input longer
     * than alias.keyFormat.maxPlainBlock goes through rsaEncryptChunked, and shorter input is one
     * block. A missing alias and any exception both give "", so callers cannot tell them apart.
     */
    public static String rsaEncryptByAlias(KeyType alias, byte[] plainBytes) {
        try {
            KeyStore keyStore = getAndroidKeyStore();

            if (!keyStore.containsAlias(alias.keyAlias)) {
                return "";
            }

            PublicKey publicKey = keyStore.getCertificate(alias.keyAlias).getPublicKey();

            if (plainBytes.length > alias.keyFormat.maxPlainBlock) {
                return rsaEncryptChunked(publicKey, alias.keyFormat, plainBytes);
            }

            return rsaEncrypt(publicKey, plainBytes);

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return "";
        }
    }

    /**
     * Encrypts a single PKCS#1 v1.5 block, so plainBytes must fit in one RSA block or doFinal
     * throws and the exception is rethrown as is. The result is NO_WRAP Base64.
     */
    public static synchronized String rsaEncrypt(PublicKey publicKey, byte[] plainBytes) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encryptedBytes = cipher.doFinal(plainBytes);
            String encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            return encrypted;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Parses an X.509 SubjectPublicKeyInfo key from Base64, then always encrypts in blocks using
     * the rsa2048 limits from RsaKeySize, whatever the key's real size. Bad Base64 or bad key
     * bytes are rethrown.
     */
    public static String rsaEncryptWithBase64Key(String base64PublicKey, byte[] plainBytes) {
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);

            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            KeyFactory kf = KeyFactory.getInstance("RSA");

            PublicKey publicKey = kf.generatePublic(spec);
            String encrypted = rsaEncryptChunked(publicKey, RsaKeySize.rsa2048, plainBytes);

            return encrypted;

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Encrypts block by block, each block at most maxPlainBlock bytes long
    public static synchronized String rsaEncryptChunked(PublicKey publicKey, RsaKeySize keyFormat, byte[] plainBytes) {
        try {
            int dataLength = plainBytes.length;
            ByteArrayOutputStream ops = new ByteArrayOutputStream();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // blockStartIndex is always rank * maxPlainBlock, so blocks sit back to back. With a
            // limit of 100 and 250 bytes, blocks start at 0, 100 and 200, the last one 50 bytes
            // long; then offset reaches -50 and the loop stops.
            int blockStartIndex = 0;
            int rank = 0;


            while (true) {

                // offset is the count of bytes not yet encrypted; for empty input it is 0 at once,
                // and the result is the Base64 of zero bytes, an empty string.
                int offset = dataLength - blockStartIndex;

                if (offset <= 0) {
                    break;
                }

                // doFinal resets the cipher for the next call, so one Cipher instance serves every
                // block; each output block has the key's full byte length, and the blocks are
                // concatenated in order.
                byte[] cache = offset > keyFormat.maxPlainBlock ? cipher.doFinal(plainBytes, blockStartIndex, keyFormat.maxPlainBlock) : cipher.doFinal(plainBytes, blockStartIndex, offset);
                ops.write(cache, 0, cache.length);
                rank++;
                blockStartIndex = rank * keyFormat.maxPlainBlock;
            }

            byte[] encryptedBytes = ops.toByteArray();
            ops.close();

            // The joined ciphertext is Base64 encoded once, not per block, so rsaDecryptChunked
            // has to split it by ciphertext block size.
            String encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            return encrypted;

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Decodes Base64 (DEFAULT tolerates line breaks) and decrypts one PKCS#1 v1.5 block; input
     * holding several blocks or made for another key makes doFinal throw, and that is rethrown
     * unchanged.
     */
    public static synchronized byte[] rsaDecrypt(PrivateKey privateKey, String base64cipheredBytes) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] cipheredBytes = Base64.decode(base64cipheredBytes, Base64.DEFAULT);
            byte[] result = cipher.doFinal(cipheredBytes);

            return result;

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Decrypts block by block, each block at most blockSize bytes long
    public static synchronized byte[] rsaDecryptChunked(PrivateKey privateKey, RsaKeySize keyFormat, String base64EncryptedBytes) {

        try {
            // Expects output in the shape rsaEncryptChunked produces: ciphertext blocks of
            // keyFormat.blockSize bytes each, concatenated and Base64 encoded.
            byte[] encryptedBytes = Base64.decode(base64EncryptedBytes, Base64.DEFAULT);

            int dataLength = encryptedBytes.length;
            ByteArrayOutputStream ops = new ByteArrayOutputStream();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            int blockStartIndex = 0;
            int rank = 0;

            while (true) {

                int offset = dataLength - blockStartIndex;

                if (offset <= 0) {
                    break;
                }

                // Each step decrypts one full block; for an input of 2 * blockSize bytes, steps
                // start at 0 and at blockSize. A trailing part shorter than blockSize is passed as
                // is, and doFinal rejects it.
                byte[] cache = offset > keyFormat.blockSize ? cipher.doFinal(encryptedBytes, blockStartIndex, keyFormat.blockSize) : cipher.doFinal(encryptedBytes, blockStartIndex, offset);
                ops.write(cache, 0, cache.length);
                rank++;
                // Plaintext pieces are written in block order, so the output equals the bytes that
                // were given to the chunked encrypt.
                blockStartIndex = rank * keyFormat.blockSize;
            }

            byte[] result = ops.toByteArray();
            ops.close();

            return result;

        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Signs with the private key under signAlias through rsaSign; returns "" when the alias is
     * absent or anything fails.
     */
    public static String rsaSignByAlias(String signAlias, byte[] plainBytes) {

        try {

            KeyStore keyStore = getAndroidKeyStore();

            if (!keyStore.containsAlias(signAlias)) {
                return "";
            }


            // AndroidKeyStore entries take no password, hence null.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(signAlias, null);

            return rsaSign(privateKey, plainBytes);

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return "";
        }
    }

    /**
     * Uses SHA-256 with PKCS#1 v1.5 signature padding and returns NO_WRAP Base64; a Keystore key
     * accepts this only because buildKeyGenSpec allows DIGEST_SHA256 and
     * SIGNATURE_PADDING_RSA_PKCS1.
     */
    public static synchronized String rsaSign(PrivateKey privateKey, byte[] plainBytes) {

        try {
            Signature signature = Signature.getInstance("SHA256withRSA");

            signature.initSign(privateKey);
            signature.update(plainBytes);
            byte[] signedBytes = signature.sign();
            String signedString = Base64.encodeToString(signedBytes, Base64.NO_WRAP);

            return signedString;

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Returns false when the signature does not match; malformed Base64, an unusable key or a
     * badly formed signature throw and are rethrown unchanged.
     */
    public static synchronized boolean rsaVerify(PublicKey publicKey, byte[] plainBytes, String signature) {

        try {

            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initVerify(publicKey);
            sign.update(plainBytes);
            boolean result = sign.verify(Base64.decode(signature, Base64.DEFAULT));

            return result;

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }

    }

    /**
     * Key is 32 characters and IV 16 characters, each produced by randomString.
     */
    public static AppKeyInfo generateAppKeyInfo() {
        String key = randomString(32);
        String iv = randomString(16);
        return new AppKeyInfo(key, iv);
    }

    /**
     * Each character is independently a digit, an upper-case ASCII letter or a lower-case ASCII
     * letter, each kind with equal chance; a length of 0 gives "".
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    sb.append(random.nextInt(10));
                    break;
                case 1:
                    sb.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    sb.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Encrypts the default-charset bytes of str with AES/CBC/PKCS5 using the key and IV from
     * loadAesKeyIv and returns NO_WRAP Base64. Any exception, including one from loading the key,
     * yields "".
     */
    public static String aesEncrypt(Context context, String str) {
        try {
            ByteArrayPair keyPair = loadAesKeyIv(context);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyPair.first, "AES"), new IvParameterSpec(keyPair.second));

            byte[] encryptedBytes = cipher.doFinal(str.getBytes(Charset.defaultCharset()));
            String encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            return encrypted;

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return "";
        }
    }

    /**
     * key must be 16, 24 or 32 bytes and iv 16 bytes, or init throws and "" comes back. PKCS5
     * padding always adds 1 to 16 bytes, so 20 plain bytes become 32 cipher bytes.
     */
    public static String aesEncryptWithKey(byte[] plainBytes, byte[] key, byte[] iv) {

        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encryptedBytes = cipher.doFinal(plainBytes);
            String encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            return encrypted;

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return "";
        }
    }

    /**
     * Reverses aesEncrypt with the same stored key and IV; text encrypted under another key fails
     * the padding check and returns "", as does bad Base64.
     */
    public static String aesDecrypt(Context context, String base64EncryptedBytes) {
        try {
            ByteArrayPair keyPair = loadAesKeyIv(context);
            byte[] encryptedBytes = Base64.decode(base64EncryptedBytes, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyPair.first, "AES"), new IvParameterSpec(keyPair.second));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, Charset.defaultCharset());

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return "";
        }
    }

    /**
     * Works like aesDecrypt but takes the key and IV directly and returns raw bytes. Failure gives
     * an empty array, not null, and an encrypted empty input gives the same empty array.
     */
    public static byte[] aesDecryptWithKey(String base64EncryptedBytes, byte[] key, byte[] iv) {
        try {
            byte[] encryptedBytes = Base64.decode(base64EncryptedBytes, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return decryptedBytes;

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return new byte[0];
        }
    }

    /**
     * Parses the AppKeyInfo JSON from PrefsUtil.loadMobileKey and Base64-decodes its key and IV
     * into first and second. Exceptions from parsing or decoding are not caught here; aesEncrypt
     * and aesDecrypt catch them.
     */
    public static ByteArrayPair loadAesKeyIv(Context context) {
        byte[] mobileKey = PrefsUtil.loadMobileKey(context);
        String json = new String(mobileKey);
        AppKeyInfo appKeyInfo = fromJson2(json, AppKeyInfo.class);
        ByteArrayPair byteArrayPair = new ByteArrayPair(Base64.decode(appKeyInfo.getKey(), Base64.DEFAULT), Base64.decode(appKeyInfo.getIv(), Base64.DEFAULT));
        return byteArrayPair;
    }

    /**
     * Maps an exception to an ApiError by checking types in order, and the first match wins. HTTP
     * status errors keep their own message, and request sign failures keep their transaction code
     * and message. Response sign failures, any IOException such as a timeout, and everything else
     * get fixed codes with localized text from PaymentConfig. A null ex falls to the last branch.
     */
    public static ApiError buildErrorInfo(Context context, Exception ex) {
        if (ex instanceof ResHttpStatusDefineException) {
            ResHttpStatusDefineException exception = (ResHttpStatusDefineException) ex;
            return new ApiError(PaymentConfig.API_HTTP_STATUS_DEFINE_ERROR.code, exception.getHttpStatusMsg());

        } else if (ex instanceof ReqSignVerifyFalseException) {
            ReqSignVerifyFalseException exception = (ReqSignVerifyFalseException) ex;
            return new ApiError(exception.getTransCode(), exception.getTransMsg());

        } else if (ex instanceof ResSignVerifyFalseException) {
            return new ApiError(PaymentConfig.API_SIGN_VERIFY_FALSE.code, context.getString(PaymentConfig.API_SIGN_VERIFY_FALSE.messageResId));

        } else if (ex instanceof IOException) {
            return new ApiError(PaymentConfig.API_NETWORK.code, context.getString(PaymentConfig.API_NETWORK.messageResId));

        } else {
            return new ApiError(PaymentConfig.API_SYSTEM.code, context.getString(PaymentConfig.API_SYSTEM.messageResId));
        }
    }

    /**
     * Parses one certificate with the X.509 factory, which yields X509Certificate, so the cast for
     * the subject text holds; unparsable bytes throw CertificateException to the caller.
     */
    public static Certificate parseCertificate(byte[] certificateBytes) throws CertificateException {
        ByteArrayInputStream caInput = new ByteArrayInputStream(certificateBytes);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        Certificate ca = cf.generateCertificate(caInput);
        String message = "ca -> " + ((X509Certificate) ca).getSubjectDN();
        return ca;
    }

    /**
     * Returns the issuers accepted by the platform's default trust manager, or an empty array if
     * the factory gives no trust managers.
     */
    public static X509Certificate[] getDefaultTrustedIssuers() throws KeyStoreException, NoSuchAlgorithmException {
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the system default trust store.
        trustManagerFactory.init((KeyStore) null);
        final TrustManager trustManagers[] = trustManagerFactory.getTrustManagers();
        String message = "TrustManager length " + trustManagers.length;
        if (trustManagers.length > 0)
            return ((X509TrustManager) trustManagers[0]).getAcceptedIssuers();
        return new X509Certificate[0];
    }

    /**
     * Returns a freshly loaded AndroidKeyStore; load(null, null) must run before containsAlias,
     * getKey or getCertificate can be used. Errors are rethrown unchanged.
     */
    public static KeyStore getAndroidKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            return keyStore;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Generates an RSA pair inside AndroidKeyStore under alias.keyAlias with
     * alias.keyFormat.keyBits bits. API 23 and later use KeyGenParameterSpec from buildKeyGenSpec,
     * and older versions use KeyPairGeneratorSpec. Any error is rethrown.
     */
    @SuppressWarnings("Duplicates")
    public static void createKeyPair(Context context, KeyType alias) {

        try {
            String keyAlias = alias.keyAlias;
            RsaKeySize keyFormat = alias.keyFormat;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                KeyGenParameterSpec spec = buildKeyGenSpec(keyAlias, keyFormat).build();

                // Returns false only on StrongBoxUnavailableException; other failures throw out to
                // the catch below.
                boolean isSuccess = generateKeyPairSafely(kpg, spec);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boolean isStrongBoxBacked = spec.isStrongBoxBacked();
                    String message = "generateKey isSuccess " + isSuccess + ", isStrongBoxBacked " + isStrongBoxBacked;
                } else {
                    String message = "generateKey isSuccess " + isSuccess + ", isStrongBoxBacked " + false;
                }

                // Second attempt when the first generation failed
                if (!isSuccess) {
                    // The retry builds a fresh spec with the same settings, and its result is
                    // ignored.
                    generateKeyPairSafely(kpg, buildKeyGenSpec(keyAlias, keyFormat).build());
                }

            } else {

                // Generation before API 23 needs a self-signed certificate: subject CN=<alias>,
                // serial 10, valid from now for 30 years.
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 30);

                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(keyAlias).setSubject(new X500Principal("CN=" + keyAlias)).setSerialNumber(BigInteger.TEN).setStartDate(start.getTime()).setEndDate(end.getTime()).setKeySize(keyFormat.keyBits).build();
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                kpg.initialize(spec);
                kpg.generateKeyPair();
            }

        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Allows all four RSA purposes with SHA-256 and SHA-512 digests and PKCS#1 padding for both
     * encryption and signatures. These match the RSA/ECB/PKCS1Padding and SHA256withRSA
     * transformations used above; a Keystore key refuses any padding or digest not listed here.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static KeyGenParameterSpec.Builder buildKeyGenSpec(String keyAlias, RsaKeySize keyFormat) {

        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setKeySize(keyFormat.keyBits);
    }

    /**
     * Wraps initialize and generateKeyPair so that only StrongBoxUnavailableException turns into
     * false; InvalidAlgorithmParameterException and runtime errors still reach the caller.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean generateKeyPairSafely(KeyPairGenerator kpg, KeyGenParameterSpec spec) throws InvalidAlgorithmParameterException {

        try {
            kpg.initialize(spec);
            kpg.generateKeyPair();
            return true;
        } catch (StrongBoxUnavailableException ex) {
            return false;
        }
    }

    /**
     * Deletes any "paymentGatewayAPIKey" entry, generates a new pair for KeyType.pgApiKey and
     * returns the certificate under "paymentGatewayAPIKey". KeyStore.getCertificate gives null
     * when no entry has that alias. Each call replaces the pair, so data signed or encrypted for
     * the old one no longer matches.
     */
    public static Certificate recreateApiCertificate(Context context) {
        try {

            String keyAlias = "paymentGatewayAPIKey";
            KeyStore keyStore = getAndroidKeyStore();

            if (keyStore.containsAlias(keyAlias)) {
                keyStore.deleteEntry(keyAlias);
            }

            createKeyPair(context, KeyType.pgApiKey);

            return keyStore.getCertificate(keyAlias);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Builds a Retrofit GatewayService. It picks the environment from the stored server type and
     * takes its URL for the endpoint. OkHttp gets the extra trusted CA, body logging, 40-second
     * timeouts, the signature interceptor and a shared connection pool.
     */
    public static GatewayService createApiService(Context context, ApiEndpoint apiEndpoint) {

        EnvConfig gatewayServer;

        // The stored setting selects the server environment
        switch (PrefsUtil.getServerType(context)) {
            case 21:
                gatewayServer = EnvConfigs.STAGING;
                break;

            case 22:
                gatewayServer = EnvConfigs.PRODUCTION;
                break;

            default:
                gatewayServer = EnvConfigs.TEST;
        }

        String apiUrl = "";

        // Only the gateway endpoint sets a URL; for any other value apiUrl stays "", and
        // Retrofit's baseUrl throws IllegalArgumentException on it. Retrofit also requires the
        // base URL to end with '/'.
        switch (apiEndpoint) {
            case gateway:
                apiUrl = gatewayServer.url;
                break;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The CA from getRootCertificateData is added on top of the system CAs, not in place of
        // them, as installTrustManager shows.
        addCertificatePinning(builder, new String[]{getRootCertificateData()});

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor the logger sees each request as sent on the wire, including
        // headers OkHttp adds, and runs again for every redirect or retry; Level.BODY records full
        // bodies.
        builder.addNetworkInterceptor(logging);
        builder.connectTimeout(40000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(40000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(40000L, TimeUnit.MILLISECONDS);
        // Application interceptors run before network ones, so SignatureVerifyInterceptor runs
        // once per call and ahead of the logger.
        builder.addInterceptor(new SignatureVerifyInterceptor(context));
        builder.connectionPool(ConnectionPoolHolder.getConnectionPool());

        OkHttpClient client = builder.build();

        // GsonConverterFactory.create() uses a plain Gson, not the GsonDateAdapter setup of
        // toJson2 and fromJson2.
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        GatewayService api = adapter.create(GatewayService.class);

        return api;
    }

    public static PaymentType toPaymentType(PaymentMethodType creditCardPaymentType) {
        // The mapping follows declaration order in PaymentMethodType. Reordering that enum
        // changes the result, and any ordinal from 4 upward gives null.
        switch (creditCardPaymentType.ordinal()) {
            case 0:
                return PaymentType.CreditCard;
            case 1:
                return PaymentType.CreditInstallment;
            case 2:
                return PaymentType.PeriodicFixedAmount;
            case 3:
                return PaymentType.NationalTravelCard;
            default:
                return null;
        }
    }

    /**
     * Joins fixed Base64 lines into one string, which addCertificatePinning decodes and parses as
     * an X.509 certificate. Any change must still decode to a valid certificate, or pinning setup
     * is skipped and only the system CAs are trusted.
     */
    public static String getRootCertificateData() {
        StringBuffer caBuff = new StringBuffer();
        caBuff.append("MIIF3jCCA8agAwIBAgIQAf1tMPyjylGoG7xkDjUDLTANBgkqhkiG9w0BAQwFADCB");
        caBuff.append("iDELMAkGA1UEBhMCVVMxEzARBgNVBAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0pl");
        caBuff.append("cnNleSBDaXR5MR4wHAYDVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNV");
        caBuff.append("BAMTJVVTRVJUcnVzdCBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwHhcNMTAw");
        caBuff.append("MjAxMDAwMDAwWhcNMzgwMTE4MjM1OTU5WjCBiDELMAkGA1UEBhMCVVMxEzARBgNV");
        caBuff.append("BAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0plcnNleSBDaXR5MR4wHAYDVQQKExVU");
        caBuff.append("aGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNVBAMTJVVTRVJUcnVzdCBSU0EgQ2Vy");
        caBuff.append("dGlmaWNhdGlvbiBBdXRob3JpdHkwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIK");
        caBuff.append("AoICAQCAEmUXNg7D2wiz0KxXDXbtzSfTTK1Qg2HiqiBNCS1kCdzOiZ/MPans9s/B");
        caBuff.append("3PHTsdZ7NygRK0faOca8Ohm0X6a9fZ2jY0K2dvKpOyuR+OJv0OwWIJAJPuLodMkY");
        caBuff.append("tJHUYmTbf6MG8YgYapAiPLz+E/CHFHv25B+O1ORRxhFnRghRy4YUVD+8M/5+bJz/");
        caBuff.append("Fp0YvVGONaanZshyZ9shZrHUm3gDwFA66Mzw3LyeTP6vBZY1H1dat//O+T23LLb2");
        caBuff.append("VN3I5xI6Ta5MirdcmrS3ID3KfyI0rn47aGYBROcBTkZTmzNg95S+UzeQc0PzMsNT");
        caBuff.append("79uq/nROacdrjGCT3sTHDN/hMq7MkztReJVni+49Vv4M0GkPGw/zJSZrM233bkf6");
        caBuff.append("c0Plfg6lZrEpfDKEY1WJxA3Bk1QwGROs0303p+tdOmw1XNtB1xLaqUkL39iAigmT");
        caBuff.append("Yo61Zs8liM2EuLE/pDkP2QKe6xJMlXzzawWpXhaDzLhn4ugTncxbgtNMs+1b/97l");
        caBuff.append("c6wjOy0AvzVVdAlJ2ElYGn+SNuZRkg7zJn0cTRe8yexDJtC/QV9AqURE9JnnV4ee");
        caBuff.append("UB9XVKg+/XRjL7FQZQnmWEIuQxpMtPAlR1n6BB6T1CZGSlCBst6+eLf8ZxXhyVeE");
        caBuff.append("Hg9j1uliutZfVS7qXMYoCAQlObgOK6nyTJccBz8NUvXt7y+CDwIDAQABo0IwQDAd");
        caBuff.append("BgNVHQ4EFgQUU3m/WqorSs9UgOHYm8Cd8rIDZsswDgYDVR0PAQH/BAQDAgEGMA8G");
        caBuff.append("A1UdEwEB/wQFMAMBAf8wDQYJKoZIhvcNAQEMBQADggIBAFzUfA3P9wF9QZllDHPF");
        caBuff.append("Up/L+M+ZBn8b2kMVn54CVVeWFPFSPCeHlCjtHzoBN6J2/FNQwISbxmtOuowhT6KO");
        caBuff.append("VWKR82kV2LyI48SqC/3vqOlLVSoGIG1VeCkZ7l8wXEskEVX/JJpuXior7gtNn3/3");
        caBuff.append("ATiUFJVDBwn7YKnuHKsSjKCaXqeYalltiz8I+8jRRa8YFWSQEg9zKC7F4iRO/Fjs");
        caBuff.append("8PRF/iKz6y+O0tlFYQXBl2+odnKPi4w2r78NBc5xjeambx9spnFixdjQg3IM8WcR");
        caBuff.append("iQycE0xyNN+81XHfqnHd4blsjDwSXWXavVcStkNr/+XeTWYRUc+ZruwXtuhxkYze");
        caBuff.append("Sf7dNXGiFSeUHM9h4ya7b6NnJSFd5t0dCy5oGzuCr+yDZ4XUmFF0sbmZgIn/f3gZ");
        caBuff.append("XHlKYC6SQK5MNyosycdiyA5d9zZbyuAlJQG03RoHnHcAP9Dc1ew91Pq7P8yF1m9/");
        caBuff.append("qS3fuQL39ZeatTXaw2ewh0qpKJ4jjv9cJ2vhsE/zB+4ALtRZh8tSQZXq9EfX7mRB");
        caBuff.append("VXyNWQKV3WKdwrnuWih0hKWbt5DHDAff9Yk2dDLWKMGwsAvgnEzDHNb842m1R0aB");
        caBuff.append("L6KCq9NjRHDEjf8tM7qtj3u1cIiuPhnPQCjY/MiQu12ZIvVS5ljFH4gxQ+6IHdfG");
        caBuff.append("jjxDah2nGN59PRbxYvnKkKj9");
        return caBuff.toString();
    }

    @SuppressWarnings("Duplicates")
    public static String buildRedirectUrl(Uri uri, String uuid, String signature, String keyInfo, String encData, String keyId, String rq) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(uri.getScheme()).append("://").append(uri.getHost()).append(uri.getPath());
        if (uri.getQuery() != null) {
            // getQueryParameterNames returns distinct names and getQueryParameter gives the first
            // value of each, so "a=1&a=2" becomes "a=1"; Uri.encode writes a space as %20.
            int queryParamayCount = uri.getQueryParameterNames().size();
            String[] queryParamayKeys = uri.getQueryParameterNames().toArray(new String[queryParamayCount]);
            for (int i = 0; i < queryParamayCount; i++) {
                if (i == 0) {
                    buffer.append("?");
                }
                buffer.append(Uri.encode(queryParamayKeys[i])).append("=").append(Uri.encode(uri.getQueryParameter(queryParamayKeys[i])));
                if (i + 1 != queryParamayCount) {
                    buffer.append("&");
                }
            }
            // With a query already present the form fields join with "&"; without one they start
            // after "?".
            buffer.append("&");
            buffer.append(buildFormData(uuid, signature, keyInfo, encData, keyId, rq));
        } else {
            buffer.append("?").append(buildFormData(uuid, signature, keyInfo, encData, keyId, rq));
        }
        if (uri.getFragment() != null) {
            buffer.append("#").append(uri.getFragment());
        }
        return buffer.toString();
    }

    /**
     * Produces UUID, Signature, KeyInfo, EncData, KeyID and Rq in that fixed order, each value
     * form-encoded as UTF-8, so a space becomes '+' and '/' becomes %2F. A null argument makes
     * URLEncoder throw, and that exception is rethrown.
     */
    @SuppressWarnings("Duplicates")
    public static String buildFormData(String uuid, String signature, String keyInfo, String encData, String keyId, String rq) {

        try {

            StringBuffer buffer = new StringBuffer();
            buffer.append("UUID").append("=").append(URLEncoder.encode(uuid, "UTF-8"))
                    .append("&")
                    .append("Signature").append("=").append(URLEncoder.encode(signature, "UTF-8"))
                    .append("&")
                    .append("KeyInfo").append("=").append(URLEncoder.encode(keyInfo, "UTF-8"))
                    .append("&")
                    .append("EncData").append("=").append(URLEncoder.encode(encData, "UTF-8"))
                    .append("&")
                    .append("KeyID").append("=").append(URLEncoder.encode(keyId, "UTF-8"))
                    .append("&")
                    .append("Rq").append("=").append(URLEncoder.encode(rq, "UTF-8"));

            return buffer.toString();
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Returned without being shown; it cannot be dismissed by a back press, so the caller must
     * dismiss it.
     */
    public static ProgressDialog createLoadingDialog(Context context) {
        String message = context.getString(R.string.pg_sdk_default_msg_loading);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Shows one confirm button with the default title and button text, and no left button.
     */
    public static void showDefaultAlert(Context context, String message, DialogInterface.OnClickListener buttonClickListener) {
        showSingleButtonDialog(context, context.getString(R.string.pg_sdk_default_alert_title), message, buttonClickListener, context.getString(R.string.pg_sdk_default_alert_btn_determine));
    }

    /**
     * Passes null as the left text, which hides the left button and the divider in
     * showCustomDialog.
     */
    public static void showSingleButtonDialog(Context context, String title, String message, DialogInterface.OnClickListener rightClickListener, String rightBtnTxt) {
        showCustomDialog(context, title, message, null, null, rightClickListener, rightBtnTxt);
    }

    /**
     * The left button carries the cancel text and the right the confirm text, both from resources.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener leftClickListener, DialogInterface.OnClickListener rightClickListener) {
        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String leftBtnTxt = context.getString(R.string.pg_sdk_default_alert_btn_cancel);
        String rightBtnTxt = context.getString(R.string.pg_sdk_default_alert_btn_determine);
        showCustomDialog(context, title, message, leftClickListener, leftBtnTxt, rightClickListener, rightBtnTxt);
    }

    /**
     * Uses the default title; button texts come from the caller, and an empty one hides that
     * button.
     */
    public static void showTwoButtonDialog(Context context, String message, DialogInterface.OnClickListener leftClickListener, String leftBtnTxt, DialogInterface.OnClickListener rightClickListener, String rightBtnTxt) {
        String title = context.getString(R.string.pg_sdk_default_alert_title);
        showCustomDialog(context, title, message, leftClickListener, leftBtnTxt, rightClickListener, rightBtnTxt);
    }

    /**
     * Inflates the alert layout and fills it. An empty title hides layout_title and shows
     * layout_top instead, an empty message hides the message row, and each button appears only
     * when its text is non-empty. Each listener is wrapped together with the dialog.
     */
    public static void showCustomDialog(final Context context, String title, String message, DialogInterface.OnClickListener leftClickListener, String leftBtnTxt, DialogInterface.OnClickListener rightClickListener, String rightBtnTxt) {

        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        RelativeLayout rlTitle = dialog.findViewById(R.id.layout_title);
        RelativeLayout rlTop = dialog.findViewById(R.id.layout_top);

        if (title == null || title.length() <= 0) {
            rlTitle.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
        } else {
            TextView tvTitle = dialog.findViewById(R.id.title);
            tvTitle.setText(title);
        }

        RelativeLayout rlMsg = dialog.findViewById(R.id.layout_message);
        if (message == null || message.length() <= 0) {
            rlMsg.setVisibility(View.GONE);
        } else {
            TextView tvMessage = dialog.findViewById(R.id.message);
            tvMessage.setText(message);
        }

        // Visibility depends on the text alone; a null listener with non-empty text still gives a
        // clickable button, and its wrapper receives that null.
        boolean showLeftBtn = (leftBtnTxt != null && !leftBtnTxt.isEmpty());
        boolean showRightBtn = (rightBtnTxt != null && !rightBtnTxt.isEmpty());

        View lineView = dialog.findViewById(R.id.lineView);
        RelativeLayout rlLeftBtn = dialog.findViewById(R.id.layout_left);

        if (showLeftBtn) {
            rlLeftBtn.setOnClickListener(new DialogCancelListener(leftClickListener, dialog));
            TextView tvLeftBtn = dialog.findViewById(R.id.txt_left);
            tvLeftBtn.setText(leftBtnTxt);
        } else {
            rlLeftBtn.setVisibility(View.GONE);
            // Hiding either button also hides lineView, so the divider shows only when both
            // buttons do.
            lineView.setVisibility(View.GONE);
        }

        RelativeLayout rlRightBtn = dialog.findViewById(R.id.layout_right);
        if (showRightBtn) {
            rlRightBtn.setOnClickListener(new DialogConfirmListener(rightClickListener, dialog));
            TextView tvRightBtn = dialog.findViewById(R.id.txt_right);
            tvRightBtn.setText(rightBtnTxt);
        } else {
            rlRightBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        // Not cancelable, so back presses and outside taps leave it open.
        dialog.setCancelable(false);

        // show() can throw, for example when the window token is no longer valid; the exception is
        // caught and the dialog is simply not shown.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Uses the same layout as showCustomDialog with a success or failure icon, one right button
     * wired through DialogDismissListener, and no left button or divider.
     */
    public static void showResultDialog(Context context, String message, DialogInterface.OnClickListener listener, boolean isSuccess) {

        String title = context.getString(R.string.pg_sdk_default_alert_title);
        String rightBtnTxt = context.getString(R.string.pg_sdk_default_alert_btn_determine);

        final Dialog dialog = new Dialog(context, R.style.pg_sdk_dialog_alert_style);
        dialog.setContentView(R.layout.pg_sdk_dialog_alert);

        ImageView ivDialog = dialog.findViewById(R.id.img);
        ivDialog.setVisibility(View.VISIBLE);

        if (isSuccess) {
            ivDialog.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pg_sdk_successfull));
        } else {
            ivDialog.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pg_sdk_cancelfull));
        }

        RelativeLayout rlTitle = dialog.findViewById(R.id.layout_title);
        RelativeLayout rlTop = dialog.findViewById(R.id.layout_top);

        // With a non-empty title the title row stays visible but its text is cleared; only an
        // empty title hides the row and shows layout_top.
        if (title != null && title.length() > 0) {
            TextView tvTitle = dialog.findViewById(R.id.title);
            tvTitle.setText("");
        } else {
            rlTitle.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
        }

        RelativeLayout rlMsg = dialog.findViewById(R.id.layout_message);
        if (message == null || message.length() <= 0) {
            rlMsg.setVisibility(View.GONE);
        } else {
            TextView tvMessage = dialog.findViewById(R.id.message);
            tvMessage.setText(message);
        }

        // rightBtnTxt comes from a resource, so the button is hidden only if that string resource
        // is empty.
        boolean showRightBtn = (rightBtnTxt != null && !rightBtnTxt.isEmpty());

        View lineView = dialog.findViewById(R.id.lineView);
        RelativeLayout rlLeftBtn = dialog.findViewById(R.id.layout_left);
        // The left button and divider are hidden in every case here.
        rlLeftBtn.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        RelativeLayout rlRightBtn = dialog.findViewById(R.id.layout_right);
        if (showRightBtn) {
            rlRightBtn.setOnClickListener(new DialogDismissListener(listener, dialog));
            TextView tvRightBtn = dialog.findViewById(R.id.txt_right);
            tvRightBtn.setText(rightBtnTxt);
        } else {
            rlRightBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        dialog.setCancelable(false);

        try {
            dialog.show();
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Enables JavaScript and DOM storage, fits content to the view width, turns off form data
     * saving, blocks mixed content, lets media start without a gesture and appends a tag to the
     * user agent. It then clears the cache and requests focus.
     */
    public static void configureWebView(WebView webView, String agentTag) {

        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSaveFormData(false);
        webSetting.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setMediaPlaybackRequiresUserGesture exists from API 17, hence the check; false lets
            // media start without a tap.
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops an HTTPS page from loading HTTP resources; the call
            // exists from API 21.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // A null or empty agentTag falls back to a fixed SDK tag. A given tag is appended directly
        // with no separator, so it must carry its own.
        if (agentTag == null || agentTag.length() == 0) {
            webSetting.setUserAgentString(new StringBuilder(50).append(webSetting.getUserAgentString()).append("/PGSDK 1.0.2.10003/").toString());
        } else {
            webSetting.setUserAgentString(new StringBuilder(50).append(webSetting.getUserAgentString()).append(agentTag).toString());
        }

        String message = "UserAgent -> " + webSetting.getUserAgentString();

        // clearCache(true) also deletes disk cache files, and since the cache is per application
        // it affects every WebView in the app.
        webView.clearCache(true);
        webView.requestFocus();
    }

    /**
     * formData is loaded as UTF-8 HTML with a null base URL, which gives the page about:blank as
     * its base, so relative links do not resolve against any site.
     */
    public static void loadHtmlContent(WebView webView, String formData) {
        webView.loadDataWithBaseURL(null, formData, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Checks the whole value against the field's format; any field other than the two handled
     * returns false, and a null value throws NullPointerException.
     */
    public static boolean validateCardField(CardField cardField, String value) {

        switch (cardField) {

            case cardNumber:
                // Requires exactly four dash-separated groups of four digits:
                // "1234-5678-9012-3456" passes, while "1234567890123456" and a 4-6-5 layout fail.
                return Pattern.compile("[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}").matcher(value).matches();

            case cardExpirationDate:
                // A month from 01 to 12, a slash, then two digits: "07/29" passes, "7/29" and
                // "13/29" fail. There is no check against the current date.
                String regex = "^(0[1-9]|1[0-2])/([0-9][0-9])";
                return Pattern.compile(regex).matcher(value).matches();

            default:
                return false;
        }
    }

    public static void logUri(Uri capturedUri) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Scheme:").append(capturedUri.getScheme())
                .append("Host:").append(capturedUri.getHost()).append(",")
                .append("Path:").append(capturedUri.getPath()).append(",")
                .append("Query:").append(capturedUri.getQuery()).append(",")
                .append("Fragment:").append(capturedUri.getFragment());
        buffer.toString();
    }

    public static void logActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(fragment.getClass().getSimpleName()).append(" onActivityResult -> ").append("requestCode:").append(requestCode).append(" resultCode:").append(resultCode);
        buffer.toString();
    }

    /**
     * Creates a Gson with GsonDateAdapter for Date fields on each call, so Date values use that
     * adapter's format rather than Gson's default.
     */
    public static String toJson2(Object data) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create();
        String json = gson.toJson(data);
        return json;
    }

    /**
     * Uses the same configuration as toJson2 so values round-trip; Gson returns null for empty
     * input and throws JsonSyntaxException for JSON that does not fit tClass.
     */
    public static <T> T fromJson2(String json, Class<T> tClass) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateAdapter()).create();
        T t = gson.fromJson(json, tClass);

        return t;
    }

    /**
     * Prefixes the JSON with a label and passes it to SecurityUtils.logInChunks under a fixed tag.
     */
    public static void logDecryptedJson(String json) {
        SecurityUtils.logInChunks("PaymentGatewayKit", "res Data Decrypt Json:" + json);
    }

    /**
     * matches() needs the whole text to fit the regex; the pattern is compiled again on each call.
     */
    public static boolean regexMatches(String regex, String text) {
        return Pattern.compile(regex).matcher(text).matches();
    }

    /**
     * find() returns the first substring that matches anywhere in text, or null; "[0-9]{3}" in
     * "ab1234" gives "123".
     */
    public static String regexFind(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Formats with comma grouping under Locale.TAIWAN and puts the minus sign before the prefix:
     * -1234567 with prefix "NT$" and an empty postfix gives "-NT$1,234,567". A null prefix or
     * postfix counts as empty.
     */
    public static String formatAmount(int amount, String prefix, String postfix) {

        boolean isNegative = amount < 0;
        if (isNegative) {
            amount = Math.abs(amount);
        }

        String amountFormat = String.format(Locale.TAIWAN, "%,d", amount);

        StringBuilder sb = new StringBuilder();
        sb.append(isNegative ? "-" : "")
                .append(prefix == null ? "" : prefix)
                .append(amountFormat)
                .append(postfix == null ? "" : postfix);

        return sb.toString();
    }

    /**
     * Renders at a fixed 1000 by 150 target size; returns null for null contents, contents the
     * format rejects, or any encoding exception.
     */
    public static Bitmap createBarcodeBitmap(Context context, BarcodeFormat format, String contents) {
        try {
            return encodeAsBitmap(contents, format, 1000, 150);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
            return null;
        }
    }

    /**
     * Returns null for null contents or when the writer rejects the contents with
     * IllegalArgumentException; WriterException goes to the caller.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) throws WriterException {
        if (contents == null) {
            return null;
        }

        EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // A margin of 1 keeps a thin quiet zone around the code; the exact meaning of the hint
        // depends on the format.
        hints.put(EncodeHintType.MARGIN, 1);

        // UTF-8 is only requested when the content has characters beyond Latin-1
        String encoding = null;
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > '\u00ff') {
                encoding = "UTF-8";
                break;
            }
        }
        if (encoding != null) {
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix;
        try {
            // The matrix can be larger than requested when the code needs more modules, so width
            // and height below are read from the matrix itself.
            matrix = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException ex) {
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Fills in row-major order: pixel (x, y) goes to index y * width + x, opaque black when
        // the module is set and opaque white otherwise.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * AMEX needs exactly four digits, every other brand and a null holder exactly three; a null
     * securityCode throws.
     */
    public static boolean validateSecurityCode(PayloadHolder creditCardType, String securityCode) {

        if (creditCardType != null) {
            switch (creditCardType.settings) {
                case AMEX:
                    return regexMatches("[0-9]{4}", securityCode);

                default:
                    return regexMatches("[0-9]{3}", securityCode);
            }
        } else {
            return regexMatches("[0-9]{3}", securityCode);
        }
    }

    /**
     * Tries each brand in array order and returns the first PayloadHolder with a non-empty label,
     * or null if none matches. The label is the matched number text and settings is the brand
     * assigned by the matching branch.
     */
    public static PayloadHolder detectCardInfo(CardBrand[] creditCardTypes, String cardNumber) {
        PayloadHolder payloadHolder;

        // Order decides ties: with [AMEX, VISA], "3712-345678-12345" is caught by the AMEX branch,
        // while "1234-5678-9012-3456" misses AMEX and matches in the default branch.
        for (int i = 0; i < creditCardTypes.length; i++) {

            payloadHolder = null;

            switch (creditCardTypes[i]) {

                // Every brand other than AMEX lands here, searches cardNumber for a dashed
                // 16-digit group anywhere in it, and tags a hit as VISA whichever brand was
                // listed.
                default:
                    String regex = "[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}";
                    String cardNum = regexFind(regex, cardNumber);

                    if (cardNum != null) {
                        payloadHolder = new PayloadHolder();
                        payloadHolder.label = cardNum;
                        payloadHolder.settings = CardBrand.VISA;
                    }
                    break;

                case AMEX:
                    // First finds an AMEX-format number starting 34 or 37 whose last group has
                    // five or six digits, then narrows it to five: "3712-345678-123456" gives the
                    // label "3712-345678-12345".
                    String regex2 = "3[47][0-9]{2}-[0-9]{6}-[0-9]{5,6}";
                    String cardNum2 = regexFind(regex2, cardNumber);

                    if (cardNum2 != null) {
                        // This narrower find always succeeds on a regex2 match, because the first
                        // five digits of its last group already satisfy regex3.
                        String regex3 = "3[47][0-9]{2}-[0-9]{6}-[0-9]{5}";
                        String cardNum3 = regexFind(regex3, cardNum2);

                        payloadHolder = new PayloadHolder();
                        payloadHolder.label = cardNum3;
                        payloadHolder.settings = CardBrand.AMEX;
                    }

                    break;
            }

            if (payloadHolder != null) {

                if (!TextUtils.isEmpty(payloadHolder.label)) {
                    return payloadHolder;
                }
            }
        }

        return null;
    }

    /**
     * Returns a holder with an empty label and the given brand when that brand occurs in the
     * array, otherwise null; identity comparison is correct for enum constants.
     */
    public static PayloadHolder findCardInfoByBrand(CardBrand[] creditCardTypes, CardBrand creditCardBrand) {
        PayloadHolder payloadHolder;

        for (int i = 0; i < creditCardTypes.length; i++) {
            if (creditCardTypes[i] == creditCardBrand) {
                payloadHolder = new PayloadHolder();
                payloadHolder.label = "";
                payloadHolder.settings = creditCardBrand;
                return payloadHolder;
            }
        }

        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the cast is erased at run time, so
        // the original throwable leaves unwrapped; callers write throw sneakyThrow(ex) only so the
        // compiler treats that branch as ended.
        throw (T) thrown;
    }
}
