/*
 * onClick has no body, so the gateway message dialog's button changes none of the edit form's
 * fields or flags.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the edit gateway error dialog.
 */
public final class EditErrorDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
