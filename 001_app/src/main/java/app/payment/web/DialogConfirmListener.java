/*
 * Click handler that notifies an optional DialogInterface listener and then closes the held
 * dialog, so the dialog must not be null.
 */
package app.payment.web;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final Dialog dialog;

    public DialogConfirmListener(DialogInterface.OnClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The value 100 matches the cancel and dismiss listeners, so `which` alone does not
            // tell these three apart.
            listener.onClick(dialog, 100);
        }
        // 點擊後 dialog 消失
        dialog.dismiss();
    }
}
