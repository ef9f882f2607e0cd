/*
 * The click handler is empty and keeps no reference to the activity, so one instance can serve any
 * dialog.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the gateway error dialog; pressing it leaves the form open for
 * retry.
 */
public final class ErrorDialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
