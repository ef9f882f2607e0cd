/*
 * onClick does nothing, so the button leaves the card edit form and the activity exactly as they
 * were.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the edit mapped API error dialog.
 */
public final class EditApiErrorDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
