/*
 * onClick ignores both the dialog and the button index and returns at once, leaving the screen
 * unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the failure message dialog.
 */
public final class MessageDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
