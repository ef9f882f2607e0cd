package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing; CancelPaymentClickListener passes it for the button
 * that needs no action.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action
    }
}
