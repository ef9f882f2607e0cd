/*
 * When run, shows the card-add success string in a result dialog on the edit callback's activity,
 * and hands itself to a FinishActivityClickListener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

/**
 * Edit counterpart of the success dialog, tied to EditCardCallback and finishing through
 * FinishActivityClickListener.
 */
public final class ShowEditSuccessDialogRunnable implements Runnable {
    public final EditCardCallback callback;

    public ShowEditSuccessDialogRunnable(EditCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The text is looked up from resources on each run, and the listener reaches the callback
        // through this runnable.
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
