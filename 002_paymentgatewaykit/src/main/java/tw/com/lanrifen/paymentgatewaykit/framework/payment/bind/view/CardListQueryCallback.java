/*
 * Handles the reply to the card-list query that QueryCardListRunnable sends. A reply with RtnCode
 * 1 is parsed, and either the populated list or the empty-list layout is shown; those view changes
 * are posted to the host's UI thread whichever thread delivers the reply. Any other RtnCode, a
 * refused request or a transport error ends the list activity through finishWithResult. Each
 * carries CallbackStatus.Success with the gateway's code and message, or with the mapped error
 * code and message.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.app.Activity;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public final class CardListQueryCallback extends ApiCallback {
    public final CreditCardListActivity cardListActivity;
    /**
     * Supplies the UI thread for view updates and the context for error mapping;
     * QueryCardListRunnable passes the list activity for both fields.
     */
    public final Activity hostActivity;

    public CardListQueryCallback(CreditCardListActivity activity, Activity hostActivity) {
        cardListActivity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onSuccess(String responseJson) {
        try {
            var queryRes = JsonUtil.getGson().fromJson(responseJson, ResGetUIInfo.class);
            // Only RtnCode 1 counts as success; for example, RtnCode 0 or 2 skips the list and
            // finishes the activity.
            if (queryRes.RtnCode == 1) {
                // A missing CardList throws a NullPointerException here, which ends in the catch
                // below, so only a present array reaches either view branch.
                if (queryRes.CardList.length > 0) {
                    // 有卡片資料，執行更新卡片
                    hostActivity.runOnUiThread(new ShowCardListRunnable(this, queryRes));
                }
                else {
                    // 無卡片資料
                    hostActivity.runOnUiThread(new ShowEmptyCardListRunnable(this));
                }
            }
            else {
                // A non-1 return code goes back to the host as the result.
                var callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(queryRes.RtnCode);
                callbackData.setRtnMsg(queryRes.RtnMsg);
                cardListActivity.finishWithResult(callbackData);
            }
        }
        catch (Exception ex) {
            // Parse or handling failures are only logged, and the activity stays open with
            // whatever view it had.
            Log.e("CardListQueryCallback", "Failed to load card list", ex);
        }
    }

    @Override
    public final void onFailure(String apiResJson) {
        try {
            // A refused request carries TransCode and TransMsg instead of RtnCode and RtnMsg, and
            // those become the result's code and message.
            var baseResponse = JsonUtil.getGson().fromJson(apiResJson, BaseEncResponse.class);
            var callbackData = new CreatePaymentCallbackData();
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(baseResponse.TransCode);
            callbackData.setRtnMsg(baseResponse.TransMsg);
            cardListActivity.finishWithResult(callbackData);
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onError(Exception ex) {
        Log.e("CardListQueryCallback", "Card list request error", ex);
        // The mapped error goes back to the host as the result, as a refused request does.
        var error = ApiErrorMapper.map(hostActivity, ex);
        var callbackData = new CreatePaymentCallbackData();
        callbackData.setCallbackStatus(CallbackStatus.Success);
        callbackData.setRtnCode(error.code);
        callbackData.setRtnMsg(error.message);
        cardListActivity.finishWithResult(callbackData);
    }
}
