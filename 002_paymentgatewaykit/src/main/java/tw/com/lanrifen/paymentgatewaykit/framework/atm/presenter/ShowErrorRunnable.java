/*
 * Shows an ApiError's message in an alert on the presenter's activity. AtmOrderCallback.onError
 * posts it to the UI thread, and the alert's button runs DismissFlagListener to release the submit
 * lock.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * 顯示取號錯誤訊息的處理作業。
 */
public final class ShowErrorRunnable implements Runnable {

    public final AtmOrderCallback callback;
    public final ApiError error;

    public ShowErrorRunnable(AtmOrderCallback callback, ApiError error) {
        this.callback = callback;
        this.error = error;
    }

    /**
     * 對使用者顯示錯誤訊息對話框。
     */
    @Override
    public final void run() {
        DialogHelper.showAlert(
                callback.submitTask.presenter.activity,
                error.message,
                new DismissFlagListener(this));
    }
}
