/*
 * Shows a ResGetPayToken's RtnMsg in a result dialog on the edit callback's activity when run,
 * with a new EditErrorDialogDismissListener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

/**
 * Shows the gateway's RtnMsg for EditCardCallback when RtnCode was not 1.
 */
public final class ShowEditErrorDialogRunnable implements Runnable {
    public final ResGetPayToken token;
    public final EditCardCallback callback;

    public ShowEditErrorDialogRunnable(
        EditCardCallback callback,
        ResGetPayToken token
    ) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // Both fields are read only when run executes, so callback.activity must still be set
        // then; a new dismiss listener is made on every run.
        ResultDialogHelper.show(
            callback.activity.self,
            token.RtnMsg,
            new EditErrorDialogDismissListener(),
            false
        );
    }
}
