/*
 * Wraps each payment gateway endpoint in one blocking call that builds an encrypted, signed
 * envelope, sends it through the Retrofit GatewayService and reports the outcome through an
 * ApiCallback. exchangeKey must run first: it sends the merchant public key and, when the
 * decrypted RtnCode is 1, stores the server public key, key ID and a ServerPublicKeyInfo record in
 * prefs. Every other request wraps a new AES key and IV with that stored server key for the
 * KeyInfo header, AES-encrypts its request JSON as the body, and signs the exact body bytes.
 * Replies are opened with the private key held in the Android KeyStore under one alias. On
 * ReqSignVerifyFalseException a request clears that key and the prefs, runs exchangeKey again with
 * a retry wrapper as its callback, and allows this only once.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.content.Context;
import android.util.Log;

import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ReqSignVerifyFalseException;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ApiClientFactory;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.GatewayService;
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
import tw.com.lanrifen.paymentgatewaykit.core.api.model.AppInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.model.KeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.http.AppNameHelper;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.KeyStoreHolder;
import tw.com.lanrifen.paymentgatewaykit.core.security.api.CertificateProvider;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.AppKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.log.LogUtils;

/**
 * Holds no per-request state beyond its two fields. The state the requests share lives outside the
 * object: the KeyStore entry read when replies are decrypted, and the prefs that exchangeKey
 * writes and clearApiKey wipes.
 */
public final class PaymentGatewayApi {
    /**
     * Passed to every helper here: the service factory, device ID, app name, AppInfo, prefs and
     * the certificate provider. It is kept for the whole life of this object.
     */
    public final Context context;
    /**
     * Content type for every request body. It names no charset, so OkHttp's String overload of
     * RequestBody.create encodes the JSON as UTF-8 and adds charset=utf-8 to the header it sends.
     */
    public final MediaType jsonMediaType = MediaType.parse("application/json");

    /**
     * Does no network or key work. Before calling any other request, run exchangeKey, because
     * those requests encrypt their KeyInfo header with the server public key that exchangeKey
     * saves.
     */
    public PaymentGatewayApi(Context context) {
        this.context = context;
    }

    // 清除 KeyStore 中的 API Key 及相關設定
    public final void clearApiKey() {
        // Checking the alias before deleting keeps a missing entry from counting as an error. Any
        // KeyStore exception is caught here, so the prefs below are cleared whether or not the key
        // was removed.
        try {
            KeyStore keyStore = KeyStoreHolder.getKeyStore();
            if (keyStore.containsAlias("paymentGatewayAPIKey")) keyStore.deleteEntry("paymentGatewayAPIKey");
        } catch (Exception e) {
            // Only builds the stack trace text. Nothing is rethrown, and control goes on to
            // clearPrefs.
            Log.getStackTraceString(e);
        }
        // Runs after the KeyStore step whatever its outcome. It resets the prefs store that
        // exchangeKey writes the server key into.
        PrefsUtil.clearPrefs(context);
    }

    /**
     * Sends the merchant public key as plain JSON, since no server key exists yet to wrap an AES
     * key, but the reply is still opened with the device private key. execute() blocks the calling
     * thread, so on Android this must run off the main thread. Outcomes: onSuccess with the
     * decoded reply text, onFailure with a TransCode/TransMsg JSON or the raw error body, and
     * onError for any thrown exception. This method has no retry of its own.
     */
    public final void exchangeKey(ApiCallback callback, String b64MerchantPublicKey) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        try {
            // 建立請求
            ReqEncKeyExchange reqEncKeyExchange = new ReqEncKeyExchange(b64MerchantPublicKey);
            // The body is the Gson form of ReqEncKeyExchange. Unlike the other requests, it is
            // neither AES-encrypted nor signed, and no KeyInfo, signature or session header is
            // sent with it.
            RequestBody body = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(reqEncKeyExchange));
            // Headers carry the device ID, the app name and an AppInfo JSON built fresh from the
            // context on each call.
            Call<BaseEncResponse> call = gatewayService.exchangeKey(
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    body
            );
            // Synchronous call. A connection failure or timeout throws and is reported through
            // onError below.
            Response<BaseEncResponse> response = call.execute();
            // Only HTTP 200 leads into body handling. Any other status goes to onFailure with the
            // raw error body text.
            if (response.code() == 200) {
                // TransCode 1 means Data holds an encrypted payload. Any other code is passed back
                // without decrypting anything.
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // The KeyInfo response header holds the server's AES key and IV, RSA-encrypted
                    // to this device. It is opened with the private key stored under the same
                    // alias that clearApiKey deletes, so that entry must exist when the reply
                    // arrives.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    // The decrypted header is JSON with key and iv strings. new String decodes the
                    // bytes with the platform default charset.
                    KeyInfo keyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    // The bytes of the key and iv strings are passed straight to aesDecrypt as the
                    // AES key and IV for Data.
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, keyInfo.key.getBytes(), keyInfo.iv.getBytes());

                    //取得ResKeyExchange
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");
                    // The complete decoded reply, including the server public key and key ID, is
                    // handed to LogUtils before it is parsed.
                    LogUtils.logInChunks(result);
                    // Parsed only to read RtnCode and the key fields. The callback still receives
                    // the unparsed text.
                    ResKeyExchange resKeyExchange = JsonUtil.getGson().fromJson(result, ResKeyExchange.class);

                    //儲存Server public Key
                    if (1 == resKeyExchange.RtnCode) {
                        // RtnCode is checked inside the decrypted payload, separately from the
                        // outer TransCode. Only on 1 is the key saved, and later requests encrypt
                        // their KeyInfo header with it. With any other RtnCode, prefs keep
                        // whatever they already held, but onSuccess is still called.
                        PrefsUtil.saveServerPublicKey(context, resKeyExchange.ServerPublicKey);
                        // Stored next to the server key. No method in this class reads the key ID
                        // back.
                        PrefsUtil.saveKeyId(context, resKeyExchange.KeyID);
                        // Records, as JSON in prefs, which device UUID and which server type the
                        // saved key was obtained for.
                        ServerPublicKeyInfo keyObj = new ServerPublicKeyInfo();
                        keyObj.setUuid(DeviceIdProvider.getDeviceId(context));
                        keyObj.setEnv(PrefsUtil.getServerType(context));
                        String keyJson = JsonUtil.getGson().toJson(keyObj);
                        // Saved last, so a crash before this line can leave the key and key ID
                        // stored without this record.
                        PrefsUtil.saveServerPublicKeyInfo(context, keyJson);
                    }

                    //回傳原始字串
                    callback.onSuccess(result);
                } else {
                    // A non-1 TransCode is reported as a new object carrying only TransCode and
                    // TransMsg. Data stays null, and Gson skips null fields by default, so the
                    // JSON has just those two. For example, TransCode 0 gives onFailure with a
                    // two-field JSON holding 0 and its message.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // errorBody().string() reads the whole error stream into text. If the server sent
                // no body, the text may be empty.
                callback.onFailure(response.errorBody().string());
            }
        } catch (Exception e) {
            // Covers network, JSON and crypto failures. A failure inside exchangeKey never
            // triggers a retry or a key reset.
            callback.onError(e);
        }
    }

    /**
     * Callers pass retryCount 0. The catch below allows one key re-exchange while it is below 1.
     * payToken goes in the first service argument, and only uiId is encrypted into the body. Like
     * the other requests, it blocks on execute().
     */
    public final void requestUiInfo(final int retryCount, final ApiCallback callback,
            final String uiId,
            final String payToken,
            final boolean isDebug) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            // Only key and iv go into this JSON. It is RSA-encrypted with the server public key
            // from prefs, so exchangeKey must have succeeded at some point first.
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqGetUIInfo reqGetUIInfo = new ReqGetUIInfo(uiId);
            // The request JSON is encrypted with the same key and IV placed in the header. The
            // server therefore needs the header to read the body.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqGetUIInfo).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            // BaseEncRequest wraps the ciphertext string. Its JSON is the body that is actually
            // sent.
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            // Writing the RequestBody into an okio Buffer gives the exact bytes OkHttp will
            // transmit. The signature therefore covers the body as sent, not a separate
            // serialization.
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // The bytes pass through a String with the default charset before signing. The
            // resulting signature travels in its own header.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.getUiInfo(
                    payToken,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocks until the reply arrives. A signature rejection can surface anywhere in this
            // try as ReqSignVerifyFalseException, which is handled by the first catch below.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // The reply brings its own KeyInfo header, encrypted to the device key rather
                    // than reusing the request's AES key. It is opened the same way as in
                    // exchangeKey.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    // The text has already been URL-decoded as UTF-8: %xx escapes became
                    // characters and + became a space. For example, decrypted {"a":"x%2By+z"} is
                    // passed on as {"a":"x+y z"}.
                    LogUtils.logInChunks(result);
                    // onSuccess receives the JSON text unparsed, and the caller picks the model to
                    // read it into.
                    callback.onSuccess(result);
                } else {
                    // Same failure shape as in exchangeKey: a JSON object holding only TransCode
                    // and TransMsg.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Non-200 statuses skip decryption and pass the raw error body text.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                // With retryCount 0 this becomes 1. If the wrapper calls this method again with
                // that value, a second signature failure fails the retryCount < 1 test and goes to
                // onError.
                final int newRetryCount = retryCount + 1;
                try {
                    // Clears the KeyStore entry and prefs before anything else.
                    // CertificateProvider is then asked for its certificate only after the old
                    // entry has been deleted.
                    clearApiKey();
                    // Its public key is encoded by CryptoUtil.encodePublicKey and sent to
                    // exchangeKey as the merchant key.
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // The wrapper receives the original callback and every request argument.
                    // exchangeKey reports to the wrapper, not to the caller's callback.
                    ApiCallback newCallback = new RetryUiInfoRequest(this, newRetryCount, callback, uiId, payToken, isDebug);
                    // exchangeKey runs synchronously on this thread, so its outcome reaches the
                    // wrapper before this method returns.
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    // If the clearing, certificate lookup or service setup throws, the caller's
                    // callback gets that error directly and no retry happens.
                    callback.onError(e);
                }
            } else {
                // retryCount was already 1 or more, so the signature failure goes straight to the
                // caller.
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            // Any other exception skips the retry and leaves the stored keys and prefs untouched.
            callback.onError(e);
        }
    }

    /**
     * Uses the same envelope and single retry as requestUiInfo. payToken, cardInfo and the three
     * int flags are encrypted into the body, while transId is the first service argument. The card
     * details therefore travel only inside the AES-encrypted Data.
     */
    public final void requestPayToken(final int retryCount, final ApiCallback callback,
            final String payToken,
            final CardInfo cardInfo,
            final int isStoreCard,
            final int bindType,
            final int flowFlag,
            final String transId,
            final boolean isDebug) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            // Header key material comes from the same AppKeyInfo that encrypts the card body
            // below. The two must not be generated separately.
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqGetPayToken reqGetPayToken = new ReqGetPayToken(payToken, cardInfo, isStoreCard, bindType, flowFlag);
            // The JSON of ReqGetPayToken, including cardInfo, is the plaintext that gets
            // encrypted. Gson's defaults leave any null card fields out of it.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqGetPayToken).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Sign only after the body is final. Rebuilding postBody after this line would make
            // the signature header disagree with the bytes sent.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.getPayToken(
                    transId,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call. All outcomes below go through the same callback that was passed in.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Uses the same private-key alias as every other reply. After a retry's
                    // clearApiKey, it depends on the entry that exists once the exchange has run.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // Delivers the decoded text, as in requestUiInfo.
                    callback.onSuccess(result);
                } else {
                    // A rejected TransCode yields a two-field JSON. Data, which would hold any
                    // token payload, is not included.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Non-200 replies are not decrypted.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                // 0 becomes 1, which limits the flow to a single re-exchange.
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // All seven request arguments plus the original callback are stored, so the
                    // request can be rebuilt with the same card data and flags.
                    ApiCallback newCallback = new RetryPayTokenRequest(this, newRetryCount, callback, payToken, cardInfo, isStoreCard, bindType, flowFlag, transId, isDebug);
                    // Runs synchronously with the wrapper as callback.
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    callback.onError(e);
                }
            } else {
                // Second signature failure, reported as is.
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Same envelope and single retry. The body holds payToken and a fixed app-type value, and
     * transId goes first in the service call.
     */
    public final void createPayment(final int retryCount, final ApiCallback callback,
            final String payToken,
            final String transId,
            final boolean isDebug) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);
        // Constant placed in every ReqCreatePayment. Callers cannot set it.
        String PayAppType = "4";
        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqCreatePayment reqCreatePayment = new ReqCreatePayment(payToken, PayAppType);
            // Encrypts ReqCreatePayment with this call's AES key and IV.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqCreatePayment).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Signs the serialized BaseEncRequest bytes taken from the buffer.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.createPayment(
                    transId,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call. The branches below mirror the other requests.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Opens the reply's KeyInfo header with the device private key.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // The decoded payment reply goes to the callback unparsed.
                    callback.onSuccess(result);
                } else {
                    // Only TransCode and TransMsg are returned when the gateway rejects the
                    // payment.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Raw error body for non-200 statuses.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                // The retry count goes up by one before the re-exchange.
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // Only payToken, transId and isDebug are kept for the retry. PayAppType is set
                    // again inside the method.
                    ApiCallback newCallback = new RetryCreatePaymentRequest(this, newRetryCount, callback, payToken, transId, isDebug);
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    callback.onError(e);
                }
            } else {
                // No further retry once the count has reached 1.
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Eight of the caller's values go into ReqBindPaymentInfo. appType is used only as the first
     * service argument and is not in the encrypted body, and isDebug is in neither.
     */
    public final void bindPaymentInfo(final int retryCount, final ApiCallback callback,
            final String transId,
            final int cardInfoReferType,
            final String contractId,
            final String cardInfoId,
            final int flowFlag,
            final int bindType,
            final int isStoreCard,
            final String appType,
            final boolean isDebug,
            final String merchantId) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            // Serialized key and IV for the RSA-wrapped header.
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqBindPaymentInfo reqBindPaymentInfo = new ReqBindPaymentInfo(transId, cardInfoReferType, contractId, cardInfoId, flowFlag, bindType, isStoreCard, merchantId);
            // The whole binding request, including contractId and merchantId, exists on the wire
            // only as AES ciphertext.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqBindPaymentInfo).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Signature over the exact bytes in postBody.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.bindPaymentInfo(
                    appType,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Opens the reply's key material with the device private key.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // Decoded text goes to the callback.
                    callback.onSuccess(result);
                } else {
                    // Two-field failure JSON, as elsewhere.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Non-200 status passes the error body through.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // The wrapper takes every argument, including merchantId, in the same order as
                    // this method's parameters after the callback.
                    ApiCallback newCallback = new RetryBindPaymentRequest(this, newRetryCount, callback, transId, cardInfoReferType, contractId, cardInfoId, flowFlag, bindType, isStoreCard, appType, isDebug, merchantId);
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    callback.onError(e);
                }
            } else {
                // Repeated signature failure reported directly.
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Smallest body: only contractId is encrypted, and transId is the first service argument. It
     * takes no isDebug, and its retry wrapper gets just contractId and transId.
     */
    public final void deleteBindCard(final int retryCount, final ApiCallback callback,
            final String contractId,
            final String transId) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqDeleteBindCard reqDeleteBindCard = new ReqDeleteBindCard(contractId);
            // Encrypts the one-field ReqDeleteBindCard JSON.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqDeleteBindCard).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Signs the body bytes as sent.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.deleteBindCard(
                    transId,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Reply key material is opened with the device private key.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // A successful delete still passes on the decoded reply text.
                    callback.onSuccess(result);
                } else {
                    // Failure JSON with TransCode and TransMsg only.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Raw error body for other statuses.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // Only contractId and transId need keeping for the retry.
                    ApiCallback newCallback = new RetryDeleteBindCardRequest(this, newRetryCount, callback, contractId, transId);
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    callback.onError(e);
                }
            } else {
                // Reported without another exchange.
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Same envelope and single retry as requestUiInfo.
     */
    public final void getAppItemList(final int retryCount, final ApiCallback handler,
            final String payToken,
            final String transId,
            final boolean isDebug) {
        // Fixed list type passed with payToken into ReqGetAppItemListXML. Callers cannot change
        // it.
        int AppItemListtype = 5;
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            // The KeyInfo header is built from this call's AES key and IV.
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqGetAppItemListXML reqGetAppItemListXML = new ReqGetAppItemListXML(AppItemListtype, payToken);
            // The list request is encrypted with the same AppKeyInfo.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqGetAppItemListXML).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Signature over the final body bytes.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.getAppItemListXml(
                    transId,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Opens the reply's KeyInfo with the device private key.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // Results go to the handler parameter, which plays the role that callback
                    // plays in the other methods.
                    handler.onSuccess(result);
                } else {
                    // Two-field failure JSON.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    handler.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Non-200 error body.
                handler.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // The wrapper keeps payToken, transId and isDebug, along with the original
                    // handler.
                    ApiCallback newCallback = new RetryAppItemListRequest(this, newRetryCount, handler, payToken, transId, isDebug);
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    handler.onError(e);
                }
            } else {
                // A second signature failure is passed to the handler.
                handler.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            handler.onError(e);
        }
    }

    /**
     * Same envelope and single retry, with results sent to the callback. payToken is the
     * header argument and cardInfo is the encrypted body.
     */
    public final void editBindCard(final int retryCount, final ApiCallback callback,
            final CardInfo cardInfo,
            final String payToken,
            final boolean isDebug) {
        // 建立 Retrofit 服務
        GatewayService gatewayService = ApiClientFactory.createService(context);

        //組 call API
        try {
            //產生AesKeyInfo
            AppKeyInfo appKeyInfo = CryptoUtil.createAppKeyInfo();

            //產生HeaderKeyInfo
            KeyInfo keyInfo = new KeyInfo(appKeyInfo.getKey(), appKeyInfo.getIv());
            // Key and IV JSON for the RSA-wrapped header.
            String keyInfoJsonStr = JsonUtil.getGson().toJson(keyInfo);
            String headerKeyInfo = CryptoUtil.rsaEncrypt(PrefsUtil.getServerPublicKey(context), keyInfoJsonStr.getBytes());

            //產生Encdata
            ReqEditBindCard reqEditBindCard = new ReqEditBindCard(cardInfo);
            // With Gson's defaults, null CardInfo fields are omitted from the plaintext before
            // encryption.
            String encryptedData = CryptoUtil.aesEncrypt(JsonUtil.getGson().toJson(reqEditBindCard).getBytes(), appKeyInfo.getKey().getBytes(), appKeyInfo.getIv().getBytes());

            //產生TimestampSign
            BaseEncRequest baseEncRequest = new BaseEncRequest(encryptedData);
            RequestBody postBody = RequestBody.create(jsonMediaType, JsonUtil.getGson().toJson(baseEncRequest));
            Buffer buffer = new Buffer();
            postBody.writeTo(buffer);
            byte[] timestampSignData = buffer.readByteArray();
            // Signs the serialized envelope bytes.
            String timestampSign = CryptoUtil.signPayload(new String(timestampSignData).getBytes());

            //call API
            Call<BaseEncResponse> call = gatewayService.editBindCard(
                    payToken,
                    DeviceIdProvider.getDeviceId(context),
                    AppNameHelper.getAppName(context),
                    new AppInfo().toJson(context),
                    headerKeyInfo,
                    timestampSign,
                    PrefsUtil.loadSessionKey(context),
                    postBody
            );
            // Blocking call.
            Response<BaseEncResponse> response = call.execute();
            if (response.code() == 200) {
                if (response.body().TransCode == 1) {
                    //取得decode data
                    String resKeyInfoHeader = response.raw().header("KeyInfo");
                    // Reply key material is opened with the device private key.
                    byte[] keyInfoBytes = CryptoUtil.rsaDecrypt((PrivateKey) KeyStoreHolder.getKeyStore().getKey("paymentGatewayAPIKey", null), resKeyInfoHeader);
                    KeyInfo resultKeyInfo = JsonUtil.getGson().fromJson(new String(keyInfoBytes), KeyInfo.class);
                    byte[] decryptedData = CryptoUtil.aesDecrypt(response.body().Data, resultKeyInfo.key.getBytes(), resultKeyInfo.iv.getBytes());

                    //取得原始字串
                    String result = URLDecoder.decode(new String(decryptedData), "UTF-8");

                    LogUtils.logInChunks(result);
                    // Decoded text is delivered unparsed.
                    callback.onSuccess(result);
                } else {
                    // Two-field failure JSON.
                    BaseEncResponse baseEncResponse = new BaseEncResponse();
                    baseEncResponse.TransCode = response.body().TransCode;
                    baseEncResponse.TransMsg = response.body().TransMsg;
                    callback.onFailure(JsonUtil.getGson().toJson(baseEncResponse));
                }
            } else {
                // Raw error body on non-200.
                callback.onFailure(response.errorBody().string());
            }
        } catch (ReqSignVerifyFalseException reqSignVerifyFalseException) {
            // 簽章驗證失敗時，重新交換金鑰後重試一次
            if (retryCount < 1) {
                // 0 becomes 1, so at most one re-exchange happens.
                final int newRetryCount = retryCount + 1;
                try {
                    clearApiKey();
                    Certificate certificate = CertificateProvider.getCertificate(context);
                    // The retried call reports back to the original callback.
                    ApiCallback newCallback = new RetryEditBindCardRequest(this, newRetryCount, callback, cardInfo, payToken, isDebug);
                    // Runs synchronously, so the wrapper sees the exchange result before this
                    // catch ends.
                    exchangeKey(newCallback, CryptoUtil.encodePublicKey(certificate.getPublicKey().getEncoded()));
                } catch (Exception e) {
                    callback.onError(e);
                }
            } else {
                callback.onError(reqSignVerifyFalseException);
            }
        } catch (Exception e) {
            // Errors outside the signature case go straight to the callback.
            callback.onError(e);
        }
    }

}
