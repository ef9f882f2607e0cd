/*
 * Provides the SDK's static entry points: setup, appearance settings, two blocking token test
 * calls, and the payment flow that ends on a result screen. Both initialize methods store the
 * server type and a Gson-serialized ConfigInfo in prefs. They also reset the shared
 * DynamicConfig.lastUpdate to 0, so the next payment fetches the item list again instead of taking
 * the ten-minute shortcut. createPayment shows a loading dialog, stores the locale and queues a
 * CreatePaymentTask on one worker thread. The package-level helpers form the chain:
 * callCreatePayment either reuses the stored key or runs a key exchange, callGetAppItemListXML
 * either skips or fetches the item list, and callCreatePaymentApi requests UI info. Errors become
 * CreatePaymentCallbackData shown through BackActivity, whose result createPaymentResult unpacks
 * for the caller.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.security.cert.Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.ApiClientFactory;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.GatewayService;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncGetToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.RqHeader;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.DynamicConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.model.ConfigInfo;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.manager.SdkInitializer;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.KeyStoreHolder;
import tw.com.lanrifen.paymentgatewaykit.core.security.api.CertificateProvider;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.core.ui.animation.ActivityAnimator;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;
import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.BackActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;

/**
 * <p>金流元件SDK
 */
public class PaymentkitManager {

    /**
     * 獲取當前金流元件SDK的版本號
     * @return
     */
    public static String getPaymentgatewaykitVersion() {
        // Returns a fixed literal, so it changes only when this line is edited.
        return "1.8.0.36";
    }
    /**
     * Returns a fixed identifier string paired with the version; nothing here computes or checks
     * it.
     */
    public static String getPaymentgatewaykitHashId() {
        return "87fd751";
    }

    /**
     * 付款畫面的請求代碼
     */
    public static final int RequestCode_CreatePayment = 13000;


    //執行緒池
    private final static ExecutorService service = Executors.newSingleThreadExecutor();

    /**
     * Private, so the class is used only through its static methods.
     */
    private PaymentkitManager() {
    }

    /**
     * 初始化ECPay API伺服器環境
     *
     * @param activity
     * @param serverType
     */
    public static void initialize(Activity activity, ServerType serverType, SDKConfig sdkConfig) {

        // CryptoUtil.initCrypto runs before the prefs writes and SdkInitializer.init. Any
        // exception in these first steps, including a null serverType or a null sdkConfig reaching
        // toConfigInfo, skips everything after it and is only logged, so nothing reports the
        // failure to the caller.
        try {
            int serverTypeInt = serverType.getType();
            CryptoUtil.initCrypto(activity);
            PrefsUtil.setServerType(activity, serverTypeInt);

            SdkInitializer.init(activity);

            //參數轉換
            ConfigInfo configInfo = toConfigInfo(sdkConfig);
            // Stores the Gson JSON of ConfigInfo as bytes in the platform default charset; a
            // failure here is logged and does not stop the lastUpdate reset below.
            try {
                PrefsUtil.setConfig(activity, JsonUtil.getGson().toJson(configInfo).getBytes());
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            try {
                // Resetting both the stored and the in-memory lastUpdate to 0 makes nowTime -
                // lastUpdate exceed the ten-minute window in callGetAppItemListXML, so the next
                // payment refetches the item list under the new settings.
                PrefsUtil.setLastUpdate(activity, 0L);
                DynamicConfig.lastUpdate = 0L;
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * 初始化ECPay API伺服器環境
     *
     * @param activity
     * @param serverType
     */
    public static void initialize(Activity activity, ServerType serverType) {
        // Same sequence as the SDKConfig overload, but the stored config comes from
        // genDefConfigInfo, so any config saved by an earlier initialize call is overwritten with
        // the defaults.
        try {
            int serverTypeInt = serverType.getType();
            CryptoUtil.initCrypto(activity);
            PrefsUtil.setServerType(activity, serverTypeInt);

            SdkInitializer.init(activity);
            //預設
            ConfigInfo configInfo = genDefConfigInfo();
            try {
                PrefsUtil.setConfig(activity, JsonUtil.getGson().toJson(configInfo).getBytes());
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            try {
                // Same reset as in the other overload, for the same reason.
                PrefsUtil.setLastUpdate(activity, 0L);
                DynamicConfig.lastUpdate = 0L;
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }

        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * 將SDK參數轉換成設定格式
     *
     * @param sdkConfig
     * @return
     */
    private static ConfigInfo toConfigInfo(SDKConfig sdkConfig) {
        // Copies the three fields unchanged, except that the debug flag becomes the text "true" or
        // "false" through String.valueOf, the same string form genDefConfigInfo writes.
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.samsungPayServiceId = sdkConfig.getSamsungPayServiceId();
        configInfo.samsungPayDebugMode = String.valueOf(sdkConfig.isSamsungPayDebugMode());
        configInfo.samsungPayDebugApiKey = sdkConfig.getSamsungPayDebugApiKey();
        return configInfo;
    }

    /**
     * 產生預設參數
     *
     * @return
     */
    private static ConfigInfo genDefConfigInfo() {
        // Defaults are an empty id, an empty key and debug mode "false". A builder left untouched
        // gives the same debug text through toConfigInfo, but its id and key are null rather than
        // empty.
        ConfigInfo configInfo = new ConfigInfo();
        configInfo.samsungPayServiceId = "";
        configInfo.samsungPayDebugMode = "false";
        configInfo.samsungPayDebugApiKey = "";
        return configInfo;
    }

    /**
     * 設定TitleBarBackgroundColor，空值則清除設定<br/>
     * <font color="#ff0000">Sdk初始化後呼叫</font>
     * @param hexColor 顏色編碼，須能被Color.parseColor解析，例如#ff0000
     * @return 顏色編碼無效時回傳false
     */
    public static boolean setTitleBarBackgroundColor(Context context, String hexColor) {
        // Null or empty input stores an empty string, which clears the setting, and counts as
        // success.
        if (TextUtils.isEmpty(hexColor)) {
            PrefsUtil.setTitleBarBackgroundColor(context, "");
            return true;
        } else {
            try {
                // Called only to validate: it throws IllegalArgumentException for text such as
                // "red1" or "#12345", and then nothing is stored. Forms such as "#ff0000"
                // (#RRGGBB) or "#80ff0000" (#AARRGGBB) pass.
                Color.parseColor(hexColor);
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
                return false;
            }
            // Stored exactly as given, not normalized, so "#FF0000" and "#ff0000" are kept as
            // different strings.
            PrefsUtil.setTitleBarBackgroundColor(context, hexColor);
            return true;
        }
    }

    /**
     * 設定螢幕方向<br/>
     * <font color="#ff0000">Sdk初始化後呼叫</font>
     *
     * @param type {@link OrientationType}的值
     * @return 方向無效時回傳false
     */
    public static boolean setOrientation(Context context, int type) {
        // Only a type whose lookup is not OrientationType.Unknown is stored; otherwise the saved
        // orientation stays as it was and false is returned.
        if (OrientationType.getByteValue(type) != OrientationType.Unknown) {
            PrefsUtil.setOrientation(context, type);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 測試 - 以交易資訊取得Token
     *
     * @param context
     * @param getTokenByTradeInfo                   {@link GetTokenByTradeInfo}
     * @param getTokenByTradeInfoCallbackFunction   {@link CallbackFunction}
     */
    public static void testGetTokenByTrade(Context context, GetTokenByTradeInfo getTokenByTradeInfo,
                                           CallbackFunction<GetTokenByTradeInfoCallbackData> getTokenByTradeInfoCallbackFunction) {

        // The status starts as Fail. When the HTTP code is not 200 (onFailure) or an exception is
        // thrown (onError), the callback overwrites the shared data object.
        GetTokenByTradeInfoCallbackData getTokenByTradeInfoCallbackData = new GetTokenByTradeInfoCallbackData();
        getTokenByTradeInfoCallbackData.setCallbackStatus(CallbackStatus.Fail);

        GetTokenByTradeInfoCallback getTokenByTradeInfoCallback = new GetTokenByTradeInfoCallback(getTokenByTradeInfoCallbackData, context);

        MediaType JSON = MediaType.parse("application/json");

        String rqID = getTokenByTradeInfo.getRqID();
        String revision = getTokenByTradeInfo.getRevision();
        String merchantId = getTokenByTradeInfo.getMerchantID();
        String data = getTokenByTradeInfo.getData();

        // createService is outside the try, so an exception there propagates to the caller and the
        // callback function is never called.
        GatewayService gatewayService = ApiClientFactory.createService(context);
        try {
            ReqEncGetToken reqEncGetToken = new ReqEncGetToken(data, merchantId, new RqHeader(rqID, revision));
            // execute() is Retrofit's synchronous call, so this method blocks the calling thread
            // for the whole request. On the main thread the platform throws
            // NetworkOnMainThreadException, which the catch passes to onError.
            Response<BaseEncResponse> response = gatewayService.getTokenByTrade(RequestBody.create(JSON, JsonUtil.getGson().toJson(reqEncGetToken))).execute();
            if (response.code() == 200) {
                // If body() is null, reading TransCode throws inside the try and the catch passes
                // it to onError.
                BaseEncResponse baseEncResponse = response.body();
                // TransCode 1 is the only case that copies Data into the result.
                if (baseEncResponse.TransCode == 1) {
                    getTokenByTradeInfoCallbackData.setCallbackStatus(CallbackStatus.Success);
                    getTokenByTradeInfoCallbackData.setRtnCode(baseEncResponse.TransCode);
                    getTokenByTradeInfoCallbackData.setRtnMsg(baseEncResponse.TransMsg);
                    getTokenByTradeInfoCallbackData.setData(baseEncResponse.Data);
                } else {
                    // Any other TransCode also sets status Success, with code and message but no
                    // Data, so callers must read RtnCode to tell the outcomes apart.
                    getTokenByTradeInfoCallbackData.setCallbackStatus(CallbackStatus.Success);
                    getTokenByTradeInfoCallbackData.setRtnCode(baseEncResponse.TransCode);
                    getTokenByTradeInfoCallbackData.setRtnMsg(baseEncResponse.TransMsg);
                }
            } else {
                // string() reads and consumes the error body; an exception while reading it goes
                // to onError instead.
                getTokenByTradeInfoCallback.onFailure(response.errorBody().string());
            }
        } catch (Exception ex) {
            getTokenByTradeInfoCallback.onError(ex);
        }
        // Runs on the calling thread after the success, failure or error path, so the caller gets
        // one call with whatever the shared data object holds by then.
        getTokenByTradeInfoCallbackFunction.callback(getTokenByTradeInfoCallbackData);

    }

    /**
     * 測試 - 以會員資訊取得Token
     *
     * @param context
     * @param getTokenByUserInfo                    {@link GetTokenByUserInfo}
     * @param getTokenByUserInfoCallbackFunction    {@link CallbackFunction}
     */
    public static void testGetTokenByUser(Context context, GetTokenByUserInfo getTokenByUserInfo,
                                          CallbackFunction<GetTokenByUserInfoCallbackData> getTokenByUserInfoCallbackFunction) {

        // Mirrors testGetTokenByTrade step for step, differing only in calling getTokenByUser and
        // using the user-info data and callback types.
        GetTokenByUserInfoCallbackData getTokenByUserInfoCallbackData = new GetTokenByUserInfoCallbackData();
        getTokenByUserInfoCallbackData.setCallbackStatus(CallbackStatus.Fail);
        GetTokenByUserInfoCallback getTokenByUserInfoCallback = new GetTokenByUserInfoCallback(getTokenByUserInfoCallbackData, context);

        MediaType JSON = MediaType.parse("application/json");

        String rqID = getTokenByUserInfo.getRqID();
        String revision = getTokenByUserInfo.getRevision();
        String merchantId = getTokenByUserInfo.getMerchantID();
        String data = getTokenByUserInfo.getData();

        GatewayService gatewayService = ApiClientFactory.createService(context);
        try {
            ReqEncGetToken reqEncGetToken = new ReqEncGetToken(data, merchantId, new RqHeader(rqID, revision));
            // Blocks the calling thread just like the trade variant, with the same routing of a
            // null body or network error to onError.
            Response<BaseEncResponse> response = gatewayService.getTokenByUser(RequestBody.create(JSON, JsonUtil.getGson().toJson(reqEncGetToken))).execute();
            if (response.code() == 200) {
                BaseEncResponse baseEncResponse = response.body();
                if (baseEncResponse.TransCode == 1) {
                    getTokenByUserInfoCallbackData.setCallbackStatus(CallbackStatus.Success);
                    getTokenByUserInfoCallbackData.setRtnCode(baseEncResponse.TransCode);
                    getTokenByUserInfoCallbackData.setRtnMsg(baseEncResponse.TransMsg);
                    getTokenByUserInfoCallbackData.setData(baseEncResponse.Data);
                } else {
                    getTokenByUserInfoCallbackData.setCallbackStatus(CallbackStatus.Success);
                    getTokenByUserInfoCallbackData.setRtnCode(baseEncResponse.TransCode);
                    getTokenByUserInfoCallbackData.setRtnMsg(baseEncResponse.TransMsg);
                }
            } else {
                getTokenByUserInfoCallback.onFailure(response.errorBody().string());
            }
        } catch (Exception ex) {
            getTokenByUserInfoCallback.onError(ex);
        }
        getTokenByUserInfoCallbackFunction.callback(getTokenByUserInfoCallbackData);

    }

    /**
     * Wraps requestCode in an ActivityResult-type ViewResultCallbackData. Screens started by
     * startBackActivity then report to the fragment's onActivityResult, and the returned data can
     * be passed to createPaymentResult.
     */
    @Deprecated
    public static void createPayment(@NonNull Activity activity, @NonNull Fragment fragment,
                                     @NonNull String merchantID, @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken, int requestCode) {
        callSdkCreatePayment(activity, fragment, merchantID, null,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode).build());

    }

    /**
     * Same as the overload above, but tradeNo is forwarded, and it reaches only getAppItemList
     * further down.
     */
    @Deprecated
    public static void createPayment(@NonNull Activity activity, @NonNull Fragment fragment,
                                     @NonNull String merchantID, @NonNull String tradeNo, @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken, int requestCode) {
        callSdkCreatePayment(activity, fragment, merchantID, tradeNo,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode).build());
    }

    /**
     * With fragment null, startBackActivity starts its screen from the activity, so the result
     * arrives in the activity's onActivityResult.
     */
    @Deprecated
    public static void createPayment(@NonNull Activity activity, @NonNull String merchantID,
                                     @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken, int requestCode) {

        callSdkCreatePayment(activity, null, merchantID, null,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode).build());

    }

    /**
     * Activity-based variant that also forwards tradeNo.
     */
    @Deprecated
    public static void createPayment(@NonNull Activity activity, @NonNull String merchantID, @NonNull String tradeNo,
                                     @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken, int requestCode) {
        callSdkCreatePayment(activity, null, merchantID, tradeNo,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResult)
                        .setRequestCode(requestCode).build());
    }

    /**
     * 開啟付款畫面，結果透過傳入的ActivityResultLauncher回傳，可交由createPaymentResult解析
     * @param activity              傳入activity
     * @param merchantID            商店代號
     * @param languageCode          語言環境
     * @param isSandbox             設定為測試環境
     * @param payToken              取token時的回傳值
     * @param activityResultLauncher   接收付款結果的ActivityResultLauncher
     */
    public static void createPayment(@NonNull Activity activity,
                                     @NonNull String merchantID,
                                     @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken,
                                     @NonNull ActivityResultLauncher<Intent> activityResultLauncher) {
        // No requestCode is set; screens are started with launcher.launch, and the fragment is
        // passed as null because the launcher path never uses it.
        callSdkCreatePayment(activity, null, merchantID, null,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResultLauncher)
                        .setActivityResultLauncher(activityResultLauncher).build());

    }

    /**
     * 開啟付款畫面，結果透過傳入的ActivityResultLauncher回傳，可交由createPaymentResult解析
     * @param activity              傳入activity
     * @param merchantID            商店代號
     * @param tradeNo               商店交易編號
     * @param languageCode          語言環境
     * @param isSandbox             設定為測試環境
     * @param payToken              取token時的回傳值
     * @param activityResultLauncher   接收付款結果的ActivityResultLauncher
     */
    public static void createPayment(@NonNull Activity activity,
                                     @NonNull String merchantID,
                                     @NonNull String tradeNo,
                                     @NonNull LanguageCode languageCode,
                                     boolean isSandbox, @NonNull String payToken,
                                     @NonNull ActivityResultLauncher<Intent> activityResultLauncher) {

        // tradeNo travels down to getAppItemList; callCreatePaymentApi does not receive it.
        callSdkCreatePayment(activity, null, merchantID, tradeNo,
                languageCode, isSandbox, payToken,
                new ViewResultCallbackData.Builder()
                        .setViewResultType(ViewResultType.ActivityResultLauncher)
                        .setActivityResultLauncher(activityResultLauncher).build());
    }

    private static void callSdkCreatePayment(Activity activity, Fragment fragment, String merchantID, final String tradeNo,
                                             LanguageCode languageCode, boolean isSandbox, String payToken, ViewResultCallbackData viewResultCallbackData) {


        // The dialog is created and shown on the calling thread, which must be the UI thread. It
        // is then passed on to CreatePaymentTask, and nothing in this method dismisses it.
        ProgressDialog loading = LoadingDialogs.create(activity);
        loading.show();

        //設定當前服務語系
        String[] _language = languageCode.getLanguage().split("-");
        // Splits the tag at '-': "zh-TW" gives language "zh" and country "TW", while a tag with no
        // '-', such as "en", gives country "". Any parts after the second are ignored.
        String language = _language[0];
        String country = _language.length > 1 ? _language[1] : "";
        // The locale is saved before the task is queued, so the work on the worker thread starts
        // after it is stored.
        PrefsUtil.setLocale(activity, new CustomLocale(language, country));

        // The returned Future is discarded, so an exception thrown inside the task never reaches
        // this caller.
        service.submit(new CreatePaymentTask(activity, fragment, merchantID, tradeNo,
                languageCode, isSandbox, payToken, viewResultCallbackData, loading));
    }

    /**
     * The stored key is reused only if the alias exists, a server public key is saved, and the
     * saved server key info matches both the current server type and this device id. Otherwise a
     * new key exchange starts.
     */
    static void callCreatePayment(Activity activity, Fragment fragment, String merchantID, final String tradeNo,
                               LanguageCode languageCode, boolean isSandbox, String payToken, ViewResultCallbackData viewResultCallbackData){

        // Created once here and passed to every later step and callback of this payment.
        PaymentGatewayApi api = new PaymentGatewayApi(activity);
        //如果金鑰已存在且與目前環境及裝置相符，直接跳至付款畫面流程
        //否則呼叫getCertificate與exchangeKey
        boolean keyValid = false;
        try {
            if (KeyStoreHolder.getKeyStore().containsAlias("paymentGatewayAPIKey")) {
                String apiKey = PrefsUtil.getServerPublicKey(api.context);
                if (!TextUtils.isEmpty(apiKey)) {

                    // The saved server key info is decrypted from the key prefs; an empty result
                    // skips reuse.
                    String serverPublicKeyInfoJson = CryptoUtil.decrypt(api.context, PrefsUtil.getKeyPrefs(api.context).getString("KEY_002_003", ""));
                    if (!TextUtils.isEmpty(serverPublicKeyInfoJson)) {

                        ServerPublicKeyInfo serverPublicKeyInfo = JsonUtil.getGson().fromJson(serverPublicKeyInfoJson, ServerPublicKeyInfo.class);

                        int env = serverPublicKeyInfo.getEnv();
                        int currentEnv = PrefsUtil.getServerType(api.context);

                        if (env == currentEnv) {
                            String uuid = serverPublicKeyInfo.getUuid();
                            // A null uuid would throw here and be caught above, which also forces
                            // a new exchange.
                            keyValid = uuid.equals(DeviceIdProvider.getDeviceId(api.context));
                        }
                    }
                }
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
            keyValid = false;
        }
        if (keyValid) {
            try {
                // On reuse, an exception from the item-list step is mapped by
                // createCreatePaymentCallbackData and shown through BackActivity. The return after
                // this block stops a key exchange from starting as well.
                callGetAppItemListXML(activity, fragment, api, merchantID, tradeNo,
                        languageCode, isSandbox, payToken, viewResultCallbackData);
            } catch (Exception e) {
                startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
            }
            return;
        }
        //從憑證取得公鑰
        Certificate cert = CertificateProvider.getCertificate(activity);
        KeyExchangeCallback confirmBkHS512Callback = new KeyExchangeCallback(activity, fragment, api,
                merchantID, tradeNo, languageCode, isSandbox, payToken, viewResultCallbackData);
        // The exchange is sent with the certificate's encoded public key. Its callback continues
        // the payment flow.
        api.exchangeKey(confirmBkHS512Callback, CryptoUtil.encodePublicKey(cert.getPublicKey().getEncoded()));
    }

    static CreatePaymentCallbackData createCreatePaymentCallbackData(Context context, Exception ex){

        CreatePaymentCallbackData createPaymentCallbackData = new CreatePaymentCallbackData();
        // ApiErrorMapper turns the exception into a code and a message. The status is still set to
        // Success, so a caller sees the failure only in RtnCode and RtnMsg.
        ApiError apiError = ApiErrorMapper.map(context, ex);
        createPaymentCallbackData.setCallbackStatus(CallbackStatus.Success);
        createPaymentCallbackData.setRtnCode(apiError.code);
        createPaymentCallbackData.setRtnMsg(apiError.message);

        return createPaymentCallbackData;
    }

    static void callGetAppItemListXML(Activity activity, Fragment fragment, PaymentGatewayApi api, String merchantID, String tradeNo,
                               LanguageCode languageCode, boolean isSandbox, String payToken, ViewResultCallbackData viewResultCallbackData){

        //如果項目清單已取得且未超過十分鐘，直接呼叫付款API
        DynamicConfig dynamicConfig = new DynamicConfig(activity);

        // The saved item value is encrypted and is decrypted only when it is non-empty.
        String encAppItem = PrefsUtil.getPreferences(activity).getString("KEY_001_012", "");
        if (!TextUtils.isEmpty(encAppItem)) {
            encAppItem = CryptoUtil.decrypt(activity, encAppItem);
        }
        // Missing, empty or non-numeric text leaves appItem at 0, which fails the check against 5
        // below and forces a fetch.
        int appItem = 0;
        try {
            Integer.parseInt(encAppItem);
            appItem = Integer.parseInt(encAppItem);
        } catch (Exception ignored) {
        }

        long nowTime = System.currentTimeMillis();

        // Double-checked lazy load: the first caller in the process reads lastUpdate from prefs
        // under the class lock, and later callers skip the lock once it is non-null. initialize
        // sets the field to 0 directly.
        if (DynamicConfig.lastUpdate == null) {
            synchronized (DynamicConfig.class) {
                if (DynamicConfig.lastUpdate == null) {
                    // Reads the encrypted timestamp straight from the named preferences file
                    // rather than through PrefsUtil.
                    String encLastUpdate = activity.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE)
                            .getString("KEY_001_013", "");
                    long oldTime = 0;
                    if (!TextUtils.isEmpty(encLastUpdate)) {
                        // Only NumberFormatException is caught, and it leaves oldTime at 0; other
                        // exceptions from decrypt propagate out of this method.
                        try {
                            encLastUpdate = CryptoUtil.decrypt(activity, encLastUpdate);
                            oldTime = Long.parseLong(encLastUpdate);
                        } catch (NumberFormatException ex) {
                            Log.getStackTraceString(ex);
                        }
                    }
                    // A value of 0 makes any current time fall outside the ten-minute window, so
                    // the list is fetched.
                    DynamicConfig.lastUpdate = oldTime;
                }
            }
        }
        // Skips the fetch only when the last update is under 10*60*1000 = 600,000 ms old and
        // appItem equals 5. Example: lastUpdate 1,000,000 and now 1,500,000 gives 500,000, under
        // the limit, so the fetch is skipped; with now 1,700,000 the difference is 700,000 and the
        // list is fetched.
        if (nowTime - DynamicConfig.lastUpdate < 10 * 60 * 1000 && appItem == 5) {
            try {
                // Errors on the shortcut path are shown through BackActivity, as on the key-reuse
                // path.
                callCreatePaymentApi(activity, fragment, api, merchantID, languageCode, isSandbox, payToken, viewResultCallbackData);
            } catch (Exception e) {
                startBackActivity(activity, fragment, viewResultCallbackData, createCreatePaymentCallbackData(activity, e));
            }
            return;
        }
        // The handler receives dynamicConfig and the payment arguments so it can continue the flow
        // once the list arrives; tradeNo goes only to getAppItemList.
        CreatePaymentTaskHandler apiCallbackGetAppItemList = new CreatePaymentTaskHandler(dynamicConfig, activity, fragment, api, merchantID,
                languageCode, isSandbox, payToken, viewResultCallbackData);
        api.getAppItemList(0, apiCallbackGetAppItemList, tradeNo, languageCode.getLanguage(), isSandbox);

    }

    static void callCreatePaymentApi(Activity activity, Fragment fragment, PaymentGatewayApi api, String merchantID, LanguageCode languageCode,
                              boolean isSandbox, String payToken, ViewResultCallbackData viewResultCallbackData){

        // The handler carries the fragment and result mode, so it has what it needs to open the
        // next screen when requestUiInfo replies.
        CreatePaymentResultHandler createPaymentResultHandler = new CreatePaymentResultHandler(activity, merchantID,
                languageCode, isSandbox, payToken, viewResultCallbackData, fragment);
        api.requestUiInfo(0, createPaymentResultHandler, merchantID, languageCode.getLanguage(), isSandbox);

    }

    static void startBackActivity(Activity activity, Fragment fragment, ViewResultCallbackData viewResultCallbackData, Object callResultdata){

        // Chooses the launch style from how the caller asked for results. callResultdata must be
        // Serializable, or the cast throws ClassCastException. A result type matching neither case
        // launches nothing.
        switch (viewResultCallbackData.getViewResultType()){
            case ActivityResult:
                // A given fragment starts the screen, so the result reaches the fragment's
                // onActivityResult with the caller's request code.
                if (fragment != null) {
                    fragment.startActivityForResult(new Intent(activity, BackActivity.class).putExtra("CallBackData", (Serializable) callResultdata),
                            viewResultCallbackData.getRequestCode());
                    // The transition is played right after each start call, using the activity
                    // even when a fragment started the screen.
                    ActivityAnimator.playTransition(activity);
                } else {
                    activity.startActivityForResult(new Intent(activity, BackActivity.class).putExtra("CallBackData", (Serializable) callResultdata),
                            viewResultCallbackData.getRequestCode());
                    ActivityAnimator.playTransition(activity);
                }
                break;
            case ActivityResultLauncher:
                // The launcher path ignores both the fragment and the request code.
                ActivityResultLauncher<Intent> resultLauncher = viewResultCallbackData.getActivityResultLauncher();
                resultLauncher.launch(new Intent(activity, BackActivity.class).putExtra("CallBackData", (Serializable) callResultdata));
                ActivityAnimator.playTransition(activity);
                break;
        }
    }

    static void startCertificateErrorActivity(Activity activity, Fragment fragment,
                                              ViewConfigData uiViewConfigPack, ViewResultCallbackData viewResultCallbackData,
                                              PaymentParams paymentParams){

        // Same dispatch as startBackActivity, but it opens CertificateErrorActivity with the view
        // config and the payment params as extras.
        switch (viewResultCallbackData.getViewResultType()){
            case ActivityResult:
                if (fragment != null) {
                    fragment.startActivityForResult(new Intent(activity, CertificateErrorActivity.class)
                                    .putExtra("ViewConfigData", uiViewConfigPack)
                                    .putExtra("CertificateErrorData", paymentParams),
                            viewResultCallbackData.getRequestCode());
                    ActivityAnimator.playTransition(activity);
                } else {
                    activity.startActivityForResult(new Intent(activity, CertificateErrorActivity.class)
                                    .putExtra("ViewConfigData", uiViewConfigPack)
                                    .putExtra("CertificateErrorData", paymentParams),
                            viewResultCallbackData.getRequestCode());
                    ActivityAnimator.playTransition(activity);
                }
                break;
            case ActivityResultLauncher:
                // Launcher path, again ignoring the fragment and the request code.
                ActivityResultLauncher<Intent> resultLauncher = viewResultCallbackData.getActivityResultLauncher();
                resultLauncher.launch(new Intent(activity, CertificateErrorActivity.class)
                        .putExtra("ViewConfigData", uiViewConfigPack)
                        .putExtra("CertificateErrorData", paymentParams));
                ActivityAnimator.playTransition(activity);
                break;
        }
    }

    /**
     * 將付款畫面回傳的resultCode與data解析後交給callback
     * @param activity 傳入activity
     * @param resultCode 付款畫面回傳的resultCode
     * @param data 付款畫面回傳的data
     * @param createPaymentCallbackFunction 回傳金流元件SDK通知的內容
     */
    public static void createPaymentResult(Activity activity, int resultCode, Intent data, CallbackFunction<CreatePaymentCallbackData> createPaymentCallbackFunction){
            // Any resultCode other than RESULT_OK is ignored, and the callback is not called.
            if (resultCode == Activity.RESULT_OK) {
                //接收返回值的地方
                Serializable result = data.getSerializableExtra("CallBackData");
                // A missing extra also skips the callback; an extra of any other Serializable type
                // fails the cast.
                if (result != null) {
                    createPaymentCallbackFunction.callback((CreatePaymentCallbackData) result);
                }
            }
    }
}
