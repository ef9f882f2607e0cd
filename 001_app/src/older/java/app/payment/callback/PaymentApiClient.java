package app.payment.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import app.pay.core.PaymentPrefs;
import app.payment.api.ApiEndpoint;
import app.payment.api.PaymentApi;
import app.payment.key.KeyType;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.BaseEncRequest;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqBindPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqDeleteBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEditBindCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;

/**
 * Only the context and media type are shared between calls; the API service, the session key and
 * IV, and every header value are created or read fresh inside each method. Because each call uses
 * Retrofit's execute(), the methods block, and Android forbids network work on the main thread.
 */
public class PaymentApiClient {
    /**
     * Content type of every JSON request body built here, both the plain key-exchange body and the
     * BaseEncRequest wrappers.
     */
    public MediaType mediaType = MediaType.parse("application/json");
    /**
     * Passed to every helper that reads the device ID, stored secret, app info or preferences, and
     * used directly to open the pg_sdk_002 preference file.
     */
    public Context appContext;

    /**
     * Stores the context only; no key, keystore or network work happens until a method is called.
     */
    public PaymentApiClient(Context context) {
        this.appContext = context;
    }

    /**
     * Drops the app's API key pair and session preferences so the next key exchange starts from a
     * new pair; each retry path calls this before recreating the certificate.
     */
    public void resetKeys() {
        try {
            KeyStore ks = PaymentUtils.getAndroidKeyStore();
            // Checking the alias first keeps deleteEntry from running against an absent entry.
            if (ks.containsAlias("paymentGatewayAPIKey")) {
                ks.deleteEntry("paymentGatewayAPIKey");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // Runs after the keystore step whether or not deletion threw, so session preferences are
        // cleared even when the keystore cannot be opened.
        PaymentPrefs.clearSessionPrefs(appContext);
    }

    /**
     * Sends appPublicKey as a plain JSON body, neither AES-wrapped nor signed, unlike the other
     * calls, and on success persists the server's reply. The callback gets the decoded JSON
     * whenever TransCode is 1, even when RtnCode is not 1 and nothing was stored, so callers need
     * to check RtnCode themselves.
     */
    public void exchangeKey(final ResultCallback callback, String appPublicKey) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            // Only the app public key goes in the payload; no session key or signature is produced
            // here, so this call does not depend on any stored server key or key ID.
            String jsonBody = PaymentUtils.toJson2(new ReqEncKeyExchange(appPublicKey));
            RequestBody body = RequestBody.create(jsonBody, mediaType);
            String deviceId = PaymentUtils.getDeviceId(appContext);
            String token = PaymentUtils.getStoredSecret(appContext);
            String appInfo = PaymentUtils.getAppInfoJson(appContext);

            // execute() is Retrofit's synchronous call, so this blocks until the response arrives
            // or an IOException reaches the catch below.
            Response<BaseEncResponse> response = api.exchangeKey(deviceId, token, appInfo, body).execute();
            // Only status 200 takes the decode path; any other status is reported through the
            // error body.
            if (response.code() == 200) {
                BaseEncResponse respBody = response.body();
                // TransCode 1 marks a transport-level success; any other value leaves Data
                // undecrypted and passes on only the code and message.
                if (respBody.TransCode == 1) {
                    // The response AES key/iv arrive RSA-encrypted in the KeyInfo header
                    String keyInfoHeader = response.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    // Android keystore entries are fetched with a null password; this is the
                    // private half of the pair whose public key the server was given.
                    PrivateKey privateKey = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] decryptedKeyInfo = PaymentUtils.rsaDecryptChunked(privateKey, KeyType.pgApiKey.keyFormat, keyInfoHeader);

                    String keyJson = new String(decryptedKeyInfo);
                    // The decrypted header is JSON with key and iv strings, and their
                    // String.getBytes() bytes are used directly as the AES key and IV; for
                    // example, a 16-character ASCII key yields 16 key bytes.
                    KeyInfo keyInfo = PaymentUtils.fromJson2(keyJson, KeyInfo.class);

                    byte[] aesDecryptedData = PaymentUtils.aesDecryptWithKey(
                            respBody.Data,
                            keyInfo.key.getBytes(),
                            keyInfo.iv.getBytes()
                    );

                    String rawDecryptedContent = new String(aesDecryptedData);
                    // The decrypted text is URL-encoded, so it is decoded as UTF-8 before JSON
                    // parsing; note that URLDecoder turns a literal plus sign into a space.
                    String urlDecodedContent = URLDecoder.decode(rawDecryptedContent, "UTF-8");

                    // Receives the plaintext after URL decoding, the same string that is parsed
                    // next and passed to onSuccess.
                    PaymentUtils.logDecryptedJson(urlDecodedContent);

                    // RtnCode is the business result inside the decrypted payload, separate from
                    // the outer TransCode checked above.
                    ResKeyExchange exchangeResponse = PaymentUtils.fromJson2(urlDecodedContent, ResKeyExchange.class);
                    if (exchangeResponse.RtnCode == 1) {
                        // Mode 0 is MODE_PRIVATE. Each value is encrypted with encryptForPrefs and
                        // written through its own editor; apply() updates the in-memory
                        // preferences at once and persists in the background, so the three keys
                        // are separate edits rather than one atomic write.
                        SharedPreferences.Editor publicKeyEditor = appContext.getSharedPreferences("pg_sdk_002", 0).edit();
                        publicKeyEditor.putString("KEY_002_002", PaymentUtils.encryptForPrefs(appContext, exchangeResponse.ServerPublicKey));
                        publicKeyEditor.apply();
                        SharedPreferences.Editor keyIdEditor = appContext.getSharedPreferences("pg_sdk_002", 0).edit();
                        keyIdEditor.putString("KEY_002_004", PaymentUtils.encryptForPrefs(appContext, exchangeResponse.KeyID));
                        keyIdEditor.apply();

                        // Records the device ID and the value returned by PaymentPrefs.loadCount
                        // alongside the stored key, saved as encrypted JSON under its own
                        // preference key.
                        ServerPublicKeyInfo serverKeyInfo = new ServerPublicKeyInfo();
                        serverKeyInfo.setUuid(PaymentUtils.getDeviceId(appContext));
                        serverKeyInfo.setEnv(PaymentPrefs.loadCount(appContext));
                        SharedPreferences.Editor keyInfoEditor = appContext.getSharedPreferences("pg_sdk_002", 0).edit();
                        keyInfoEditor.putString("KEY_002_003", PaymentUtils.encryptForPrefs(appContext, PaymentUtils.toJson2(serverKeyInfo)));
                        keyInfoEditor.apply();
                    }

                    // Reached for any RtnCode, so the stored server key exists only when the
                    // payload's RtnCode was 1.
                    callback.onSuccess(urlDecodedContent);
                } else {
                    // A fresh BaseEncResponse copies only TransCode and TransMsg, so the encrypted
                    // Data is left out of the JSON handed to onFailure.
                    BaseEncResponse tempResp = new BaseEncResponse();
                    tempResp.TransCode = respBody.TransCode;
                    tempResp.TransMsg = respBody.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(tempResp));
                }
            } else {
                // The raw error body string is passed on unparsed.
                callback.onFailure(response.errorBody().string());
            }
        } catch (Exception e) {
            // Network, keystore, RSA, AES, URL-decoding and JSON errors all end here as onError.
            callback.onError(e);
        }
    }

    /**
     * Fetches UI info for orderNo through the encrypted, signed request path. retryCount is 0 on a
     * first call and the signature-failure retry passes retryCount + 1; isDebug is only forwarded
     * into the retry callback.
     */
    public void getUiInfo(final int retryCount, final ResultCallback callback, final String orderNo, final String appName, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            // A new AES key and IV are generated for every request, so no session key is shared
            // between calls or between a call and its retry.
            AppKeyInfo generatedKeyInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(generatedKeyInfo.getKey(), generatedKeyInfo.getIv());
            String keyInfoJson = PaymentUtils.toJson2(keyInfo);

            String serverPublicKey = PaymentPrefs.loadServerPublicKey(appContext);
            // The session key JSON is RSA-encrypted with the server public key, so only the holder
            // of the matching private key can recover the AES key that protects Data.
            String encryptedKeyInfo = PaymentUtils.rsaEncryptWithBase64Key(
                    serverPublicKey,
                    keyInfoJson.getBytes()
            );

            // ReqGetUIInfo carries only the order number; its JSON bytes are AES-encrypted with
            // the fresh key and IV and wrapped in BaseEncRequest.
            String paramJson = PaymentUtils.toJson2(new ReqGetUIInfo(orderNo));
            String encryptedData = PaymentUtils.aesEncryptWithKey(paramJson.getBytes(), generatedKeyInfo.getKey().getBytes(), generatedKeyInfo.getIv().getBytes());

            RequestBody body = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(encryptedData)), mediaType);

            // Sign the serialized request body with the app key
            Buffer buffer = new Buffer();
            // Writing the body into an okio Buffer yields the bytes OkHttp will send, so the
            // signature covers the wire payload; rebuilding the JSON after this point would break
            // the match between signature and body.
            body.writeTo(buffer);
            // The bytes make a String round trip in the default charset; with Android's UTF-8
            // default and a UTF-8 JSON body this leaves them unchanged.
            String signature = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(buffer.readByteArray()).getBytes());

            // Key ID, device ID, stored secret and app info are read on every call, so values
            // replaced by a retry's key exchange are picked up.
            String apiKeyId = PaymentPrefs.loadServerKeyId(appContext);
            String deviceId = PaymentUtils.getDeviceId(appContext);
            String token = PaymentUtils.getStoredSecret(appContext);
            String appInfo = PaymentUtils.getAppInfoJson(appContext);

            // getUiInfo, getPayToken, createPayment and deleteBindCard pass appName in this first
            // slot, while bindPaymentInfo, getAppItemListXml and editBindCard pass authInfo, token
            // and userToken there.
            Response<BaseEncResponse> response = api.getUiInfo(appName, deviceId, token, appInfo, encryptedKeyInfo, signature, apiKeyId, body).execute();

            if (response.code() == 200) {
                BaseEncResponse encResp = response.body();
                if (encResp.TransCode == 1) {
                    // As in exchangeKey, the response's AES key and IV come from the RSA-encrypted
                    // KeyInfo header, not from the pair generated for this request.
                    String keyHeader = response.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey privKey = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rawKeyInfo = PaymentUtils.rsaDecryptChunked(privKey, KeyType.pgApiKey.keyFormat, keyHeader);

                    String respKeyJson = new String(rawKeyInfo);
                    KeyInfo respKeys = PaymentUtils.fromJson2(respKeyJson, KeyInfo.class);
                    byte[] decData = PaymentUtils.aesDecryptWithKey(encResp.Data, respKeys.key.getBytes(), respKeys.iv.getBytes());
                    String decodedResult = URLDecoder.decode(new String(decData), "UTF-8");

                    PaymentUtils.logDecryptedJson(decodedResult);

                    // The decoded JSON goes to the caller unparsed; no RtnCode check is made here,
                    // unlike in exchangeKey.
                    callback.onSuccess(decodedResult);
                } else {
                    BaseEncResponse resp = new BaseEncResponse();
                    resp.TransCode = encResp.TransCode;
                    resp.TransMsg = encResp.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(resp));
                }
            } else {
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            // Signature rejected: recreate the key pair, redo the key exchange and retry once
            if (retryCount < 1) {
                // Example: a first call with retryCount 0 resets and re-exchanges keys and passes
                // 1 onward; if that retry is rejected again, 1 < 1 is false and onError receives
                // the exception.
                try {
                    resetKeys();
                    // The new certificate's public key is what exchangeKey will send; NO_WRAP
                    // keeps its Base64 form on one line for the JSON body.
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pubKeyBytes = cert.getPublicKey().getEncoded();
                    String base64Key = Base64.encodeToString(pubKeyBytes, Base64.NO_WRAP);

                    // exchangeKey runs synchronously, so the retry callback is invoked on this
                    // thread before getUiInfo returns; it receives this client, the incremented
                    // count and every original argument needed to reissue the call.
                    exchangeKey(new RetryLogicCallback(this, retryCount + 1, callback, orderNo, appName, isDebug), base64Key);
                } catch (Exception ex) {
                    // Failures while resetting, recreating the certificate or re-exchanging keys
                    // are reported as onError, not retried.
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            // Other exceptions skip the retry path entirely.
            callback.onError(e);
        }
    }

    /**
     * Requests a pay token for orderNo with card details and payType, using the same per-request
     * key, signing, decoding and single-retry steps as getUiInfo.
     */
    public void getPayToken(final int retryCount, final ResultCallback callback, final String orderNo, final CardInfo cardInfo, final int payType, final String appName, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo akInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo keyInfo = new KeyInfo(akInfo.getKey(), akInfo.getIv());
            String keyInfoJson = PaymentUtils.toJson2(keyInfo);

            String servPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String encKeyInfo = PaymentUtils.rsaEncryptWithBase64Key(servPubKey, keyInfoJson.getBytes());

            // ReqGetPayToken serializes cardInfo with the order number and payType, so the card
            // details travel only inside the AES-encrypted Data.
            String paramJson = PaymentUtils.toJson2(new ReqGetPayToken(orderNo, cardInfo, payType));
            String encData = PaymentUtils.aesEncryptWithKey(paramJson.getBytes(), akInfo.getKey().getBytes(), akInfo.getIv().getBytes());

            RequestBody body = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(encData)), mediaType);

            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String sign = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(buffer.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tok = PaymentUtils.getStoredSecret(appContext);
            String info = PaymentUtils.getAppInfoJson(appContext);

            Response<BaseEncResponse> response = api.getPayToken(appName, devId, tok, info, encKeyInfo, sign, kid, body).execute();

            if (response.code() == 200) {
                BaseEncResponse baseResp = response.body();
                if (baseResp.TransCode == 1) {
                    String kHeader = response.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey pk = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rawKInfo = PaymentUtils.rsaDecryptChunked(pk, KeyType.pgApiKey.keyFormat, kHeader);

                    KeyInfo rKeys = PaymentUtils.fromJson2(new String(rawKInfo), KeyInfo.class);
                    byte[] decData = PaymentUtils.aesDecryptWithKey(baseResp.Data, rKeys.key.getBytes(), rKeys.iv.getBytes());

                    String finalJson = URLDecoder.decode(new String(decData), "UTF-8");

                    PaymentUtils.logDecryptedJson(finalJson);

                    callback.onSuccess(finalJson);
                } else {
                    BaseEncResponse errObj = new BaseEncResponse();
                    errObj.TransCode = baseResp.TransCode;
                    errObj.TransMsg = baseResp.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(errObj));
                }
            } else {
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] key = cert.getPublicKey().getEncoded();
                    String b64Key = Base64.encodeToString(key, Base64.NO_WRAP);
                    // RetryPayTokenCallback is also given cardInfo and payType, so the same card
                    // data is at hand when the call is reissued.
                    exchangeKey(new RetryPayTokenCallback(this, retryCount + 1, callback, orderNo, cardInfo, payType, appName, isDebug), b64Key);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Creates the payment for orderNo, following getUiInfo's encrypted request and retry flow.
     */
    public void createPayment(final int retryCount, final ResultCallback callback, final String orderNo, final String token, final String appName, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo aInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo kInfo = new KeyInfo(aInfo.getKey(), aInfo.getIv());
            String kJson = PaymentUtils.toJson2(kInfo);

            String sPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String eKInfo = PaymentUtils.rsaEncryptWithBase64Key(sPubKey, kJson.getBytes());

            // ReqCreatePayment holds orderNo and the caller's token; that token appears nowhere
            // else in the request.
            String param = PaymentUtils.toJson2(new ReqCreatePayment(orderNo, token));
            String eData = PaymentUtils.aesEncryptWithKey(param.getBytes(), aInfo.getKey().getBytes(), aInfo.getIv().getBytes());

            RequestBody rBody = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(eData)), mediaType);

            Buffer b = new Buffer();
            rBody.writeTo(b);
            String sig = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(b.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tk = PaymentUtils.getStoredSecret(appContext);
            String dinfo = PaymentUtils.getAppInfoJson(appContext);

            // tk is the stored secret read from PaymentUtils and goes in its own slot, distinct
            // from the token argument inside the encrypted payload.
            Response<BaseEncResponse> resp = api.createPayment(appName, devId, tk, dinfo, eKInfo, sig, kid, rBody).execute();

            if (resp.code() == 200) {
                BaseEncResponse bEnc = resp.body();
                if (bEnc.TransCode == 1) {
                    String sH = resp.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey k = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rk = PaymentUtils.rsaDecryptChunked(k, KeyType.pgApiKey.keyFormat, sH);

                    KeyInfo finalK = PaymentUtils.fromJson2(new String(rk), KeyInfo.class);
                    byte[] dd = PaymentUtils.aesDecryptWithKey(bEnc.Data, finalK.key.getBytes(), finalK.iv.getBytes());

                    String res = URLDecoder.decode(new String(dd), "UTF-8");

                    PaymentUtils.logDecryptedJson(res);

                    callback.onSuccess(res);
                } else {
                    BaseEncResponse eR = new BaseEncResponse();
                    eR.TransCode = bEnc.TransCode;
                    eR.TransMsg = bEnc.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(eR));
                }
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pk = cert.getPublicKey().getEncoded();
                    String bk = Base64.encodeToString(pk, Base64.NO_WRAP);
                    // RetryCreatePaymentCallback keeps token, so the retried payload can be
                    // rebuilt with the same value.
                    exchangeKey(new RetryCreatePaymentCallback(this, retryCount + 1, callback, orderNo, token, appName, isDebug), bk);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Binds payment info for orderNo: orderNo, cardAmount, appName, token and cardKind go into the
     * encrypted ReqBindPaymentInfo, while authInfo goes only into the first call slot.
     */
    public void bindPaymentInfo(final int retryCount, final ResultCallback callback, final String orderNo, final int cardAmount, final String appName, final String token, final int cardKind, final String authInfo, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo aInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo kInfo = new KeyInfo(aInfo.getKey(), aInfo.getIv());
            String kJson = PaymentUtils.toJson2(kInfo);

            String sPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String eKInfo = PaymentUtils.rsaEncryptWithBase64Key(sPubKey, kJson.getBytes());

            String param = PaymentUtils.toJson2(new ReqBindPaymentInfo(orderNo, cardAmount, appName, token, cardKind));
            String eData = PaymentUtils.aesEncryptWithKey(param.getBytes(), aInfo.getKey().getBytes(), aInfo.getIv().getBytes());

            RequestBody rBody = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(eData)), mediaType);

            Buffer b = new Buffer();
            rBody.writeTo(b);
            String sig = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(b.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tk = PaymentUtils.getStoredSecret(appContext);
            String dinfo = PaymentUtils.getAppInfoJson(appContext);

            // authInfo takes the slot that other methods fill with appName.
            Response<BaseEncResponse> resp = api.bindPaymentInfo(authInfo, devId, tk, dinfo, eKInfo, sig, kid, rBody).execute();

            if (resp.code() == 200) {
                BaseEncResponse bEnc = resp.body();
                if (bEnc.TransCode == 1) {
                    String sH = resp.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey k = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rk = PaymentUtils.rsaDecryptChunked(k, KeyType.pgApiKey.keyFormat, sH);

                    KeyInfo finalK = PaymentUtils.fromJson2(new String(rk), KeyInfo.class);
                    byte[] dd = PaymentUtils.aesDecryptWithKey(bEnc.Data, finalK.key.getBytes(), finalK.iv.getBytes());

                    String res = URLDecoder.decode(new String(dd), "UTF-8");

                    PaymentUtils.logDecryptedJson(res);

                    callback.onSuccess(res);
                } else {
                    BaseEncResponse eR = new BaseEncResponse();
                    eR.TransCode = bEnc.TransCode;
                    eR.TransMsg = bEnc.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(eR));
                }
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pk = cert.getPublicKey().getEncoded();
                    String bk = Base64.encodeToString(pk, Base64.NO_WRAP);
                    // The retry callback receives all seven request arguments, authInfo and
                    // isDebug included, so they are available when the call is reissued.
                    exchangeKey(new RetryBindPaymentCallback(this, retryCount + 1, callback, orderNo, cardAmount, appName, token, cardKind, authInfo, isDebug), bk);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Deletes the bound card identified by userToken; userToken is the only payload field, and
     * appName fills the first call slot.
     */
    public void deleteBindCard(final int retryCount, final ResultCallback callback, final String userToken, final String appName, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo aInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo kInfo = new KeyInfo(aInfo.getKey(), aInfo.getIv());
            String kJson = PaymentUtils.toJson2(kInfo);

            String sPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String eKInfo = PaymentUtils.rsaEncryptWithBase64Key(sPubKey, kJson.getBytes());

            String param = PaymentUtils.toJson2(new ReqDeleteBindCard(userToken));
            String eData = PaymentUtils.aesEncryptWithKey(param.getBytes(), aInfo.getKey().getBytes(), aInfo.getIv().getBytes());

            RequestBody rBody = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(eData)), mediaType);

            Buffer b = new Buffer();
            rBody.writeTo(b);
            String sig = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(b.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tk = PaymentUtils.getStoredSecret(appContext);
            String dinfo = PaymentUtils.getAppInfoJson(appContext);

            Response<BaseEncResponse> resp = api.deleteBindCard(appName, devId, tk, dinfo, eKInfo, sig, kid, rBody).execute();

            if (resp.code() == 200) {
                BaseEncResponse bEnc = resp.body();
                if (bEnc.TransCode == 1) {
                    String sH = resp.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey k = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rk = PaymentUtils.rsaDecryptChunked(k, KeyType.pgApiKey.keyFormat, sH);

                    KeyInfo finalK = PaymentUtils.fromJson2(new String(rk), KeyInfo.class);
                    byte[] dd = PaymentUtils.aesDecryptWithKey(bEnc.Data, finalK.key.getBytes(), finalK.iv.getBytes());

                    String res = URLDecoder.decode(new String(dd), "UTF-8");

                    PaymentUtils.logDecryptedJson(res);

                    callback.onSuccess(res);
                } else {
                    BaseEncResponse eR = new BaseEncResponse();
                    eR.TransCode = bEnc.TransCode;
                    eR.TransMsg = bEnc.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(eR));
                }
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pk = cert.getPublicKey().getEncoded();
                    String bk = Base64.encodeToString(pk, Base64.NO_WRAP);
                    // Retry state for this call is just userToken, appName and isDebug.
                    exchangeKey(new RetryDeleteBindCardCallback(this, retryCount + 1, callback, userToken, appName, isDebug), bk);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Fetches the app item list for cardKind and appName, which form the payload; here token is
     * not in the payload but is sent in the first call slot, the reverse of how createPayment uses
     * its token.
     */
    public void getAppItemListXml(final int retryCount, final ResultCallback callback, final int cardKind, final String appName, final String token, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo aInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo kInfo = new KeyInfo(aInfo.getKey(), aInfo.getIv());
            String kJson = PaymentUtils.toJson2(kInfo);

            String sPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String eKInfo = PaymentUtils.rsaEncryptWithBase64Key(sPubKey, kJson.getBytes());

            String param = PaymentUtils.toJson2(new ReqGetAppItemListXML(cardKind, appName));
            String eData = PaymentUtils.aesEncryptWithKey(param.getBytes(), aInfo.getKey().getBytes(), aInfo.getIv().getBytes());

            RequestBody rBody = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(eData)), mediaType);

            Buffer b = new Buffer();
            rBody.writeTo(b);
            String sig = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(b.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tk = PaymentUtils.getStoredSecret(appContext);
            String dinfo = PaymentUtils.getAppInfoJson(appContext);

            Response<BaseEncResponse> resp = api.getAppItemListXml(token, devId, tk, dinfo, eKInfo, sig, kid, rBody).execute();

            if (resp.code() == 200) {
                BaseEncResponse bEnc = resp.body();
                if (bEnc.TransCode == 1) {
                    String sH = resp.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey k = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rk = PaymentUtils.rsaDecryptChunked(k, KeyType.pgApiKey.keyFormat, sH);

                    KeyInfo finalK = PaymentUtils.fromJson2(new String(rk), KeyInfo.class);
                    byte[] dd = PaymentUtils.aesDecryptWithKey(bEnc.Data, finalK.key.getBytes(), finalK.iv.getBytes());

                    // The decoded text is passed on without parsing, whatever format the server
                    // returns.
                    String res = URLDecoder.decode(new String(dd), "UTF-8");

                    PaymentUtils.logDecryptedJson(res);

                    callback.onSuccess(res);
                } else {
                    BaseEncResponse eR = new BaseEncResponse();
                    eR.TransCode = bEnc.TransCode;
                    eR.TransMsg = bEnc.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(eR));
                }
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pk = cert.getPublicKey().getEncoded();
                    String bk = Base64.encodeToString(pk, Base64.NO_WRAP);
                    exchangeKey(new RetryAppItemCallback(this, retryCount + 1, callback, cardKind, appName, token, isDebug), bk);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Edits a bound card: cardInfo is the only payload content, userToken fills the first call
     * slot, and unlike the other request methods no appName is taken.
     */
    public void editBindCard(final int retryCount, final ResultCallback callback, final CardInfo cardInfo, final String userToken, final boolean isDebug) {
        PaymentApi api = PaymentUtils.createApiService(appContext, ApiEndpoint.ecpg);
        try {
            AppKeyInfo aInfo = PaymentUtils.generateAppKeyInfo();
            KeyInfo kInfo = new KeyInfo(aInfo.getKey(), aInfo.getIv());
            String kJson = PaymentUtils.toJson2(kInfo);

            String sPubKey = PaymentPrefs.loadServerPublicKey(appContext);
            String eKInfo = PaymentUtils.rsaEncryptWithBase64Key(sPubKey, kJson.getBytes());

            // ReqEditBindCard wraps cardInfo alone, so card data is visible only after AES
            // decryption on the server side.
            String param = PaymentUtils.toJson2(new ReqEditBindCard(cardInfo));
            String eData = PaymentUtils.aesEncryptWithKey(param.getBytes(), aInfo.getKey().getBytes(), aInfo.getIv().getBytes());

            RequestBody rBody = RequestBody.create(PaymentUtils.toJson2(new BaseEncRequest(eData)), mediaType);

            Buffer b = new Buffer();
            rBody.writeTo(b);
            String sig = PaymentUtils.rsaSignByAlias("paymentGatewayAPIKey", new String(b.readByteArray()).getBytes());

            String kid = PaymentPrefs.loadServerKeyId(appContext);
            String devId = PaymentUtils.getDeviceId(appContext);
            String tk = PaymentUtils.getStoredSecret(appContext);
            String dinfo = PaymentUtils.getAppInfoJson(appContext);

            Response<BaseEncResponse> resp = api.editBindCard(userToken, devId, tk, dinfo, eKInfo, sig, kid, rBody).execute();

            if (resp.code() == 200) {
                BaseEncResponse bEnc = resp.body();
                if (bEnc.TransCode == 1) {
                    String sH = resp.raw().header("KeyInfo");
                    KeyStore ks = PaymentUtils.getAndroidKeyStore();
                    PrivateKey k = (PrivateKey) ks.getKey(KeyType.pgApiKey.keyName, null);
                    byte[] rk = PaymentUtils.rsaDecryptChunked(k, KeyType.pgApiKey.keyFormat, sH);

                    KeyInfo finalK = PaymentUtils.fromJson2(new String(rk), KeyInfo.class);
                    byte[] dd = PaymentUtils.aesDecryptWithKey(bEnc.Data, finalK.key.getBytes(), finalK.iv.getBytes());

                    String res = URLDecoder.decode(new String(dd), "UTF-8");

                    PaymentUtils.logDecryptedJson(res);

                    callback.onSuccess(res);
                } else {
                    BaseEncResponse eR = new BaseEncResponse();
                    eR.TransCode = bEnc.TransCode;
                    eR.TransMsg = bEnc.TransMsg;
                    callback.onFailure(PaymentUtils.toJson2(eR));
                }
            } else {
                callback.onFailure(resp.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException e) {
            if (retryCount < 1) {
                try {
                    resetKeys();
                    Certificate cert = PaymentUtils.recreateApiCertificate(appContext);
                    byte[] pk = cert.getPublicKey().getEncoded();
                    String bk = Base64.encodeToString(pk, Base64.NO_WRAP);
                    // The retry callback carries cardInfo and userToken, the full request state
                    // for this call.
                    exchangeKey(new RetryEditBindCardCallback(this, retryCount + 1, callback, cardInfo, userToken, isDebug), bk);
                } catch (Exception ex) {
                    callback.onError(ex);
                }
            } else {
                callback.onError(e);
            }
        } catch (Exception e) {
            // As in every request method here, exceptions other than a signature rejection are
            // reported once through onError, with no retry.
            callback.onError(e);
        }
    }
}
