package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Sets RESULT_OK and finishes the add-card screen when the edit success dialog is confirmed.
 */
public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final ShowEditSuccessDialogRunnable runnable;

    public FinishActivityClickListener(ShowEditSuccessDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        runnable.callback.activity.setResult(Activity.RESULT_OK);
        runnable.callback.activity.finish();
    }
}
