/*
 * Carries an API error back to the add-card screen and, when run, shows its message in a plain
 * dialog on the callback's activity with an ApiErrorDialogDismissListener. Because it builds a
 * dialog, run() must execute on the main thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class ShowApiErrorDialogRunnable implements Runnable {
    public final ApiError error;
    public final AddCardCallback callback;

    public ShowApiErrorDialogRunnable(AddCardCallback callback, ApiError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        DialogHelper.show(
            callback.activity.self,
            error.message,
            new ApiErrorDialogDismissListener()
        );
    }
}
