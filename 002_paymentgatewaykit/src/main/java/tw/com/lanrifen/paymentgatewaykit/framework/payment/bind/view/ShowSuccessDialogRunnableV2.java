package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

/**
 * V2 counterpart of the success dialog, tied to CardBindCallbackV2 and finishing through
 * FinishActivityClickListener.
 */
public final class ShowSuccessDialogRunnableV2 implements Runnable {
    public final CardBindCallbackV2 callback;

    public ShowSuccessDialogRunnableV2(CardBindCallbackV2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ResultDialogHelper.show(
            callback.activity.self,
            callback.activity.getString(
                R.string.pg_sdk_credit_card_add_result_success
            ),
            new FinishActivityClickListener(this),
            true
        );
    }
}
