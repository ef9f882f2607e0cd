/*
 * Handles a gateway reply received for the card list activity, but unlike CardListQueryCallback it
 * draws no rows itself. RtnCode 1 submits a CardListReloadTask to the activity's executor. Other
 * return codes and refused requests end the activity through finishWithResult, with
 * CallbackStatus.Success and the gateway's code and message. A transport error only dismisses the
 * progress dialog and leaves the screen open.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.manager.CallbackStatus;
import tw.com.lanrifen.paymentgatewaykit.manager.CreatePaymentCallbackData;

public final class CreditCardListCallback extends ApiCallback {
    public final CreditCardListActivity activity;

    public CreditCardListCallback(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String responseJson) {
        try {
            var queryRes = JsonUtil.getGson().fromJson(responseJson, ResGetUIInfo.class);
            if (queryRes.RtnCode == 1) {
                // 執行更新卡片
                activity.executor.submit(new CardListReloadTask(this));
            }
            else {
                // The callback data built here and below goes back to the host as the result.
                var callbackData = new CreatePaymentCallbackData();
                callbackData.setCallbackStatus(CallbackStatus.Success);
                callbackData.setRtnCode(queryRes.RtnCode);
                callbackData.setRtnMsg(queryRes.RtnMsg);
                activity.finishWithResult(callbackData);
            }
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }

    @Override
    public final void onFailure(String apiResJson) {
        try {
            // Refusals are read as BaseEncResponse, whose TransCode and TransMsg become the
            // result's code and message.
            var baseResponse = JsonUtil.getGson().fromJson(apiResJson, BaseEncResponse.class);
            var callbackData = new CreatePaymentCallbackData();
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(baseResponse.TransCode);
            callbackData.setRtnMsg(baseResponse.TransMsg);
            activity.finishWithResult(callbackData);
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final void onError(Exception ex) {
        Log.getStackTraceString(ex);
        // A transport error returns no result; dismissing the dialog unblocks the user, who stays
        // on the list.
        activity.progressDialog.dismiss();
    }
}
