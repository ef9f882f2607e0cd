/*
 * Handles the reply to a key-exchange request and decides whether the create-payment chain goes
 * on. On success with RtnCode 1, it hands the same inputs to
 * PaymentkitManager.callGetAppItemListXML. Any other code, a failure body or an exception ends the
 * chain with a CreatePaymentCallbackData passed to startBackActivity. Parse errors in onSuccess
 * and onFailure are routed to onError, so every reply leads to either the next call or a result.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

public final class KeyExchangeCallback
        extends ApiCallback {

    /**
     * These inputs are carried only so they can be forwarded to the next step or to
     * startBackActivity.
     */
    public final Activity activity;
    public final Fragment fragment;
    /**
     * Forwarded only to callGetAppItemListXML.
     */
    public final PaymentGatewayApi callback;
    public final String merchantId;
    public final String tradeNo;
    public final LanguageCode languageCode;
    public final boolean enabled;
    public final String extra;
    public final ViewResultCallbackData viewResultData;

    public KeyExchangeCallback(
            @NonNull Activity activity,
            Fragment fragment,
            @NonNull PaymentGatewayApi callback,
            @NonNull String merchantId,
            @NonNull String tradeNo,
            @NonNull LanguageCode languageCode,
            boolean enabled, @Nullable String extra,
            @NonNull ViewResultCallbackData viewResultData
    ) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.merchantId = merchantId;
        this.tradeNo = tradeNo;
        this.languageCode = languageCode;
        this.enabled = enabled;
        this.extra = extra;
        this.viewResultData = viewResultData;
    }

    @Override
    public final void onSuccess(@NonNull String response) {
        try {
            // The reply is parsed as ResKeyExchange, but only the BaseResponse fields RtnCode and
            // RtnMsg are read.
            BaseResponse keyExchangeResponse = JsonUtil.getGson().fromJson(response, ResKeyExchange.class);
            // Only code 1 continues the chain; for example, RtnCode 2 skips the item list and
            // returns 2 with RtnMsg and status Success.
            if (keyExchangeResponse.RtnCode == 1) {
                PaymentkitManager.callGetAppItemListXML(activity, fragment, callback, merchantId, tradeNo, languageCode, enabled, extra, viewResultData);
            } else {
                CreatePaymentCallbackData paymentCallbackData = new CreatePaymentCallbackData();
                paymentCallbackData.setCallbackStatus(CallbackStatus.Success);
                paymentCallbackData.setRtnCode(keyExchangeResponse.RtnCode);
                paymentCallbackData.setRtnMsg(keyExchangeResponse.RtnMsg);

                PaymentkitManager.startBackActivity(activity, fragment, viewResultData, paymentCallbackData);
            }
        } catch (Exception exception) {
            onError(exception);
        }
    }

    @Override
    public final void onFailure(@NonNull String response) {
        try {
            // Failure bodies carry TransCode and TransMsg, which become the result's RtnCode and
            // RtnMsg.
            BaseEncResponse baseEncResponse = JsonUtil.getGson().fromJson(response, BaseEncResponse.class);

            CreatePaymentCallbackData paymentCallbackData = new CreatePaymentCallbackData();
            paymentCallbackData.setCallbackStatus(CallbackStatus.Success);
            paymentCallbackData.setRtnCode(baseEncResponse.TransCode);
            paymentCallbackData.setRtnMsg(baseEncResponse.TransMsg);

            PaymentkitManager.startBackActivity(activity, fragment, viewResultData, paymentCallbackData);
        } catch (Exception exception) {
            onError(exception);
        }
    }

    /**
     * This is the final fallback: createCreatePaymentCallbackData converts the exception and the
     * result is sent back, so a failing parse still produces a result.
     */
    @Override
    public final void onError(@NonNull Exception exception) {
        Log.getStackTraceString(exception);
        PaymentkitManager.startBackActivity(activity, fragment, viewResultData, PaymentkitManager.createCreatePaymentCallbackData(activity, exception));
    }
}
