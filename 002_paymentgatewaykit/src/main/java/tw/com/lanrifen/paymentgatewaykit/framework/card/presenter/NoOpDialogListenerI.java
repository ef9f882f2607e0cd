package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

/**
 * Dialog button listener with an empty onClick, behaving exactly like NoOpDialogListener.
 */
public final class NoOpDialogListenerI implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action
    }
}
