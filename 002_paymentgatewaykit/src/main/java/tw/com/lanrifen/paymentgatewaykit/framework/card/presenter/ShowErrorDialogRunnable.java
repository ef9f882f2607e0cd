/*
 * CardApiCallback.onError posts this runnable to the UI thread to show the mapped ApiError's
 * message in an alert. Its button listener, DismissDialogListener, reaches the presenter back
 * through this runnable's handler.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class ShowErrorDialogRunnable implements Runnable {
    public final CardApiCallback handler;

    public final ApiError errorInfo;

    public ShowErrorDialogRunnable(CardApiCallback cardApiCallback, ApiError apiError) {
        this.handler = cardApiCallback;
        this.errorInfo = apiError;
    }

    @Override
    public final void run() {
        DialogHelper.showAlert(
                this.handler.presenter.activity,
                this.errorInfo.message,
                new DismissDialogListener(this)
        );
    }
}
