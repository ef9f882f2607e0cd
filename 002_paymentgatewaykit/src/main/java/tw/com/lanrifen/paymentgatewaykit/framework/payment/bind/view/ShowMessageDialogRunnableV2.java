package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * Shows the onFailure error code of CardBindCallbackV2 as the dialog text.
 */
public final class ShowMessageDialogRunnableV2 implements Runnable {

    public final String message;
    public final CardBindCallbackV2 callback;

    public ShowMessageDialogRunnableV2(CardBindCallbackV2 callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.show(callback.activity.self, message, new NoOpClickListenerE());
    }
}
