/*
 * Handles the bindPaymentInfo reply. RtnCode 1 leads straight to createPayment with a
 * CreatePaymentCallback, so the two requests run as a chain. Any other code, any failure text and
 * any exception becomes a dialog posted to the UI thread, and the activity stays open.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/** <p>下單結果的回呼函式。</p> */
public final class OrderResponseCallback extends ApiCallback {
    public final SendOrderRequestTask task;

    public OrderResponseCallback(final SendOrderRequestTask currentTask) {
        task = currentTask;
    }

    @Override
    public void onSuccess(final String responseString) {
        try {
            AtmPresenter presenter = task.presenter;
            BaseResponse response = JsonUtil.getGson().fromJson(responseString, BaseResponse.class);
            if (response.RtnCode == 1) {
                // createPayment reuses the payToken, language and international flag from the
                // model, as bindPaymentInfo did.
                presenter.apiClient.createPayment(
                    0,
                    new CreatePaymentCallback(presenter),
                    presenter.model.paymentResult.payToken,
                    presenter.model.orderInfo.language,
                    presenter.model.orderInfo.international
                );
            } else {
                task.presenter.activity.runOnUiThread(new ShowResponseMessageTask(this, response));
            }
        } catch (Exception ex) {
            // A parse error or a missing field in the model ends up in onError and is shown as a
            // mapped error message.
            onError(ex);
        }
    }

    @Override
    public void onFailure(final String error) {
        try {
            task.presenter.activity.runOnUiThread(new ShowMessageTask(this, error));
        } catch (Exception ex) {
            onError(ex);
        }
    }

    @Override
    public void onError(final Exception ex) {
        Log.getStackTraceString(ex);
        // ApiErrorMapper turns the exception into an ApiError, and ShowErrorTask displays its
        // message.
        ApiError error = ApiErrorMapper.map(task.presenter.activity, ex);
        task.presenter.activity.runOnUiThread(new ShowErrorTask(this, error));
    }
}
