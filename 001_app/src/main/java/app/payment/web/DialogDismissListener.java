/*
 * Notifies an optional DialogInterface listener and then always dismisses the dialog, so one click
 * both reports and closes it.
 */
package app.payment.web;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * <p>A click listener to dismiss the dialog</p>
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public DialogDismissListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener gets the dialog and the value 100, as the cancel and confirm listeners
            // do.
            listener.onClick(dialog, 100);
        }
        // 點擊後 dialog 消失
        dialog.dismiss();
    }
}
