package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/**
 * 呼叫 API 取得信用卡付款 Payment Token 後的通知處理器。
 *
 * <blockquote><code>
 *     new TokenCallback(this);
 * </code></blockquote>
 *
 * 當 Payment Token 取得後，將呼叫 API 建立信用卡付款，通知將會
 * 傳遞給 {@link CardResultCallback}。
 */
public final class TokenCallback extends ApiCallback {

    /**
     * 建立呼叫 API 取得信用卡付款 Payment Token 後的通知處理器。
     *
     * @param task 持有者的 {@link SubmitCardTask}。
     */
    public TokenCallback(SubmitCardTask task) {
        this.task = task;
    }

    /**
     * 當 API 返回的訊息為成功時，以取得的 Payment Token 建立付款，否則
     * 在畫面上呈現 API 返回的錯誤訊息。
     *
     * @param msg JSON 格式的 API 返回訊息。
     */
    @Override
    public final void onSuccess(String msg) {
        try {
            final ResGetPayToken res = JsonUtil.getGson().fromJson(msg, ResGetPayToken.class);
            // An RtnCode of 1 is the only value treated as success; any other code, including a
            // missing field parsed as 0, shows the error dialog instead of creating a payment.
            if (res.RtnCode == 1) {
                final PaymentRequestInfo request = task.presenter.model.paymentRequest;
                // The second API call reuses the language and international settings of the
                // first request, so both calls go to the same environment.
                task.presenter.paymentApi.createPayment(
                        0,
                        new CardResultCallback(task.presenter),
                        res.PayToken,
                        request.language,
                        request.international);
            } else {
                // Callbacks may arrive off the UI thread, so the dialog is posted to the activity
                // instead of being shown here.
                task.presenter.activity.runOnUiThread(new TokenErrorTask(this, res));
            }
        } catch (Exception e) {
            // A JSON parse failure or a null field in the response lands here and is shown as an
            // API error dialog.
            onError(e);
        }
    }

    /**
     * 呼叫 API 取得信用卡付款 Payment Token 時，發生 HTTP 錯誤的處理動作。
     *
     * @param errorMessage 錯誤的訊息。
     */
    @Override
    public final void onFailure(String errorMessage) {
        try {
            task.presenter.activity.runOnUiThread(new MessageDialogTask(this, errorMessage));
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 呼叫 API 取得信用卡付款 Payment Token 時，發生例外情況的處理動作。
     *
     * @param e 例外情況的物件。
     */
    @Override
    public final void onError(Exception e) {
        // The returned string is discarded, so this line neither logs nor stores the stack trace.
        Log.getStackTraceString(e);
        final ApiError error = ApiErrorMapper.map(task.presenter.activity, e);
        task.presenter.activity.runOnUiThread(new ShowApiErrorTask(this, error));
    }

    /**
     * 持有者的 {@link SubmitCardTask}。
     */
    public final SubmitCardTask task;

}
