/*
 * CardApiCallback.onFailure posts this runnable to show the failure message as an alert on the UI
 * thread. The alert's button gets a ClearFlagOnClick listener built with this runnable.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class ShowMessageRunnable implements Runnable {
    public final CardApiCallback handler;
    public final String message;

    public ShowMessageRunnable(CardApiCallback cardApiCallback, String message) {
        this.handler = cardApiCallback;
        this.message = message;
    }

    @Override
    public final void run() {
        DialogHelper.showAlert(
                handler.presenter.activity,
                message,
                new ClearFlagOnClick(this)
        );
    }
}
