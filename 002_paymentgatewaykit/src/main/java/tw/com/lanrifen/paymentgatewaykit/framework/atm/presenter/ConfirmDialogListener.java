/*
 * Dialog click handler with an empty body; ShowResponseMessageTask passes it, so a click starts no
 * further step.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
