/*
 * Shows the pay-token response's RtnMsg in a result dialog on the callback's activity, with an
 * ErrorDialogDismissListener. It passes false as the last ResultDialogHelper argument where the
 * success runnable passes true, so one helper renders both outcomes.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

public final class ShowErrorDialogRunnable implements Runnable {
    public final ResGetPayToken token;
    public final AddCardCallback callback;

    public ShowErrorDialogRunnable(
        AddCardCallback callback,
        ResGetPayToken token
    ) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        ResultDialogHelper.show(
            callback.activity.self,
            token.RtnMsg,
            new ErrorDialogDismissListener(),
            false
        );
    }
}
