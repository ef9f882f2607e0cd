package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * Shows the mapped ApiError message for CardBindCallbackV2.
 */
public final class ShowApiErrorDialogRunnableV2 implements Runnable {
    public final ApiError error;
    public final CardBindCallbackV2 callback;

    public ShowApiErrorDialogRunnableV2(
        CardBindCallbackV2 callback,
        ApiError error
    ) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        DialogHelper.show(
            callback.activity.self,
            error.message,
            new NoOpClickListenerF()
        );
    }
}
