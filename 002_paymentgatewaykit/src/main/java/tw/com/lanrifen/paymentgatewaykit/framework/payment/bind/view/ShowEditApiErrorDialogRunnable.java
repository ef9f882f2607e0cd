/*
 * Runnable that EditCardCallback.onError posts through runOnUiThread, so the dialog below is built
 * on the UI thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * Shows the mapped ApiError message for EditCardCallback.
 */
public final class ShowEditApiErrorDialogRunnable implements Runnable {
    public final ApiError error;
    public final EditCardCallback callback;

    public ShowEditApiErrorDialogRunnable(
        EditCardCallback callback,
        ApiError error
    ) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // Shows error.message in the callback's activity with a new do-nothing button listener.
        // error must be non-null here.
        DialogHelper.show(
            callback.activity.self,
            error.message,
            new EditApiErrorDialogDismissListener()
        );
    }
}
