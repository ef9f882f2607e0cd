/*
 * Shows the localized add-card success text in a result dialog and passes true as the helper's
 * last argument. It hands itself to ResultOkClickListener, which later follows this runnable's
 * callback to set RESULT_OK and finish the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ResultDialogHelper;

public final class ShowSuccessDialogRunnable implements Runnable {
    public final AddCardCallback callback;

    public ShowSuccessDialogRunnable(AddCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ResultDialogHelper.show(
            callback.activity.self,
            callback.activity.getString(
                R.string.pg_sdk_credit_card_add_result_success
            ),
            new ResultOkClickListener(this),
            true
        );
    }
}
