/*
 * Handles the server's reply to an app item list request made before a payment is created. When
 * the reply's return code is 1, it stores the list, the current time and a version in preferences,
 * and also sets DynamicConfig.lastUpdate. It then starts the create-payment call with the inputs
 * held in its fields. Any other code, a failure reply, or an exception while parsing ends the flow
 * through PaymentkitManager.startBackActivity with callback data.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.DynamicConfig;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

public final class CreatePaymentTaskHandler extends ApiCallback {
    /**
     * Supplies the context used for every preference write in the success path.
     */
    public final DynamicConfig dynamicConfig;
    /**
     * These fields are set once and passed unchanged to the create-payment call after the list is
     * saved.
     */
    public final Activity activity;
    public final Fragment fragment;
    public final PaymentGatewayApi paymentParams;
    public final String requestData;
    public final LanguageCode languageCode;
    public final boolean sandboxMode;
    public final String paymentInfo;
    public final ViewResultCallbackData resultCallback;

    public CreatePaymentTaskHandler(DynamicConfig dynamicConfig, Activity activity, Fragment fragment,
                             PaymentGatewayApi paymentParams,
                             String requestData, LanguageCode languageCode, boolean sandboxMode,
                             String paymentInfo,
                             ViewResultCallbackData resultCallback) {
        this.dynamicConfig = dynamicConfig;
        this.activity = activity;
        this.fragment = fragment;
        this.paymentParams = paymentParams;
        this.requestData = requestData;
        this.languageCode = languageCode;
        this.sandboxMode = sandboxMode;
        this.paymentInfo = paymentInfo;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onSuccess(String responseBody) {
        try {
            ResGetAppItemListXML res =
                    JsonUtil.getGson().fromJson(responseBody, ResGetAppItemListXML.class);
            // A return code of 1 is the only value that continues to payment creation; any other
            // value, such as 0, is reported back with its message.
            if (res.RtnCode == 1) {
                String text = res.XmlItemList;
                int max = 2000;
                // For a 4500-character list, n is 2, so i runs 0 to 2 and gives the pieces 0–2000,
                // 2000–4000 and 4000 to the end.
                int n = text.length()/max;
                // Cuts the list into 2000-character pieces; the pieces are not used further
                for(int i=0;i<=n;i++){
                    if((i+1)*max >= text.length()){
                        String ss1 = text.substring(i*max);
                    }else {
                        String ss1 = text.substring(i*max, (i+1)*max);
                    }
                }
                // Cache the item list together with its update time and version
                PrefsUtil.saveAppItemListXml(dynamicConfig.context, res.XmlItemList);
                long now = System.currentTimeMillis();
                PrefsUtil.setLastUpdate(dynamicConfig.context, now);
                // Updating the static field along with the stored value keeps the in-memory and
                // persisted timestamps equal.
                DynamicConfig.lastUpdate = now;
                PrefsUtil.saveAppItemListVersion(dynamicConfig.context, String.valueOf(5));
                // Payment creation starts only after the cache writes above have been made.
                PaymentkitManager.callCreatePaymentApi(activity, fragment, paymentParams, requestData,
                        languageCode, sandboxMode, paymentInfo, resultCallback);
            } else {
                CreatePaymentCallbackData cb = new CreatePaymentCallbackData();
                cb.setCallbackStatus(CallbackStatus.Success);
                cb.setRtnCode(res.RtnCode);
                cb.setRtnMsg(res.RtnMsg);
                PaymentkitManager.startBackActivity(activity, fragment, resultCallback, cb);
            }
        } catch (Exception e) {
            // An empty body makes Gson return null, so reading res.RtnCode throws and ends up
            // here.
            onError(e);
        }
    }

    @Override
    public final void onFailure(String responseBody) {
        try {
            // The failure body carries TransCode and TransMsg, which are copied into the
            // callback's RtnCode and RtnMsg.
            BaseEncResponse res = JsonUtil.getGson().fromJson(responseBody, BaseEncResponse.class);
            CreatePaymentCallbackData cb = new CreatePaymentCallbackData();
            cb.setCallbackStatus(CallbackStatus.Success);
            cb.setRtnCode(res.TransCode);
            cb.setRtnMsg(res.TransMsg);
            PaymentkitManager.startBackActivity(activity, fragment, resultCallback, cb);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);
        // The exception is turned into callback data, so the caller still gets a result through
        // the same return path.
        PaymentkitManager.startBackActivity(activity, fragment, resultCallback,
                PaymentkitManager.createCreatePaymentCallbackData(activity, e));
    }
}
