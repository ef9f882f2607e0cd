package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

/**
 * Shows the gateway's RtnMsg for CardBindCallbackV2 when RtnCode was not 1.
 */
public final class ShowErrorDialogRunnableV2 implements Runnable {
    public final ResGetPayToken token;
    public final CardBindCallbackV2 callback;

    public ShowErrorDialogRunnableV2(
        CardBindCallbackV2 callback,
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
            new NoOpClickListenerD(),
            false
        );
    }
}
