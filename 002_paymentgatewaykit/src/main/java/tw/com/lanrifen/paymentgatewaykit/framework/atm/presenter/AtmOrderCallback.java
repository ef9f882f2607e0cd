/*
 * Handles the reply to the virtual-account number request that SubmitTask sends. A reply with
 * RtnCode 1 goes straight on to the create-payment call, and AtmPaymentCallback handles that
 * call's outcome. Any other code, a failure body or an exception is shown to the user in a dialog.
 * Each dialog is posted with runOnUiThread, so these callbacks may run on any thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.app.Activity;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * 虛擬帳號取號結果的回呼處理作業。
 */
public final class AtmOrderCallback extends ApiCallback {

    public final SubmitTask submitTask;

    public AtmOrderCallback(SubmitTask submitTask) {
        this.submitTask = submitTask;
    }

    /**
     * 當虛擬帳號取號成功時呼叫。
     */
    @Override
    public final void onSuccess(String response) {
        try {
            BaseResponse res = JsonUtil.getGson().fromJson(response, BaseResponse.class);

            // Only code 1 goes on to the payment call. Every other code, including 0, passes the
            // parsed reply to ShowResponseDialogTask. The payment call reuses the pay token,
            // language and international flag from the presenter model that the number request
            // used.
            if (res.RtnCode == 1) {
                // 呼叫開啟支付單 API。
                SelectBankPresenter presenter = submitTask.presenter;
                presenter.apiClient.createPayment(
                        0,
                        new AtmPaymentCallback(presenter),
                        presenter.model.paymentResult.payToken,
                        presenter.model.orderInfo.language,
                        presenter.model.orderInfo.international);
            } else {
                Activity activity = (Activity)submitTask.presenter.activity;
                activity.runOnUiThread(new ShowResponseDialogTask(this, res));
            }

        } catch (Exception e) {
            // Parse errors and anything thrown while starting the payment call end up here and are
            // shown in an error dialog.
            onError(e);
        }
    }

    /**
     * 當虛擬帳號取號失敗時呼叫。
     */
    @Override
    public final void onFailure(String errorJson) {
        try {
            Activity activity = (Activity)submitTask.presenter.activity;
            activity.runOnUiThread(new ShowMessageDialogTask(this, errorJson));
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 當虛擬帳號取號發生例外狀況時呼叫。
     */
    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);

        // 取得錯誤對象。
        final ApiError error = ApiErrorMapper.map(submitTask.presenter.activity, e);

        // 對使用者顯示錯誤訊息。
        Activity activity = (Activity)submitTask.presenter.activity;
        activity.runOnUiThread(new ShowErrorRunnable(this, error));
    }
}
