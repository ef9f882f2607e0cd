package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * 在畫面上呈現 API 錯誤訊息對話框的任務。
 * <p>
 * 對話框「確定」按鈕的動作交由 {@link ClearFlagAfterApiErrorListener} 處理。
 *
 * <blockquote><code>
 *     new ShowApiErrorTask(this, error);
 * </code></blockquote>
 */
public final class ShowApiErrorTask implements Runnable {

    /**
     * 呼叫 API 時發生的錯誤描述。
     */
    public final ApiError apiError;

    /**
     * 持有者 {@link TokenCallback}。
     */
    public final TokenCallback owner;

    /**
     * 建立呈現 API 錯誤訊息對話框的任務。
     *
     * @param owner 持有者 {@link TokenCallback}。
     * @param apiError 呼叫 API 時發生的錯誤描述。
     */
    public ShowApiErrorTask(TokenCallback owner, ApiError apiError) {
        this.owner = owner;
        this.apiError = apiError;
    }

    /**
     * 以錯誤描述的訊息呈現對話框。
     */
    @Override
    public final void run() {
        // Runs on the UI thread, since TokenCallback posts this task with runOnUiThread; the
        // dialog is tied to the presenter's activity, so that activity must still be alive when
        // the task runs.
        DialogHelper.showMessage(
                owner.task.presenter.activity,
                apiError.message,
                new ClearFlagAfterApiErrorListener(this));
    }
}
