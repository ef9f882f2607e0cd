/*
 * Runnable that shows the given message in a dialog on the activity reached through the
 * TokenCallback's task. Through ClearFlagAfterMessageListener, it clears the fragment's processing
 * flag when the dialog's button is pressed.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class MessageDialogTask implements Runnable {
    public final String message;
    public final TokenCallback presenter;

    public MessageDialogTask(TokenCallback presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(presenter.task.presenter.activity,
                message,
                new ClearFlagAfterMessageListener(this));
    }
}
