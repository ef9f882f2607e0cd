/*
 * When run, shows a failure message as the dialog text on the edit callback's activity through
 * DialogHelper, with a new EditMessageDialogDismissListener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * Shows the onFailure error code of EditCardCallback as the dialog text.
 */
public final class ShowEditMessageDialogRunnable implements Runnable {

    public final String message;
    public final EditCardCallback callback;

    public ShowEditMessageDialogRunnable(EditCardCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // Unlike the error runnable, this uses DialogHelper, with no trailing flag.
        DialogHelper.show(callback.activity.self, message, new EditMessageDialogDismissListener());
    }
}
