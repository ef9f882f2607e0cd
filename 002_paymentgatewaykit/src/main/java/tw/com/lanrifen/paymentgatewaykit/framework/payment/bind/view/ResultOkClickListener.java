/*
 * Confirms the add-card success dialog by reaching the activity through the runnable's callback.
 * It sets RESULT_OK before finish so the calling screen receives success.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.app.Activity;
import android.content.DialogInterface;

public final class ResultOkClickListener implements DialogInterface.OnClickListener {
    public final ShowSuccessDialogRunnable runnable;

    public ResultOkClickListener(ShowSuccessDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.callback.activity.setResult(Activity.RESULT_OK);
        runnable.callback.activity.finish();
    }
}
