/*
 * Shows a ready-made message string in a plain DialogHelper dialog on the callback's activity,
 * paired with a MessageDialogDismissListener. It differs from the API-error runnable only in
 * taking the text directly instead of reading it from an error.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class ShowMessageDialogRunnable implements Runnable {
    public final String message;
    public final AddCardCallback callback;

    public ShowMessageDialogRunnable(AddCardCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.show(callback.activity.self, message, new MessageDialogDismissListener());
    }
}
