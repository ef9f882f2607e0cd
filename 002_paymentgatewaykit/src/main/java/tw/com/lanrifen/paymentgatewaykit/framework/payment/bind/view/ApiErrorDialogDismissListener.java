/*
 * Its onClick body is empty, so pressing the button changes no activity or form state.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the mapped API error dialog.
 */
public final class ApiErrorDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
