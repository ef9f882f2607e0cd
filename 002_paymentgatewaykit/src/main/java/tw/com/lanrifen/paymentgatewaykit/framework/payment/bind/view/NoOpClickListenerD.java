package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

/**
 * Dismiss-only button handler for the edit gateway error dialog.
 */
public final class NoOpClickListenerD implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
