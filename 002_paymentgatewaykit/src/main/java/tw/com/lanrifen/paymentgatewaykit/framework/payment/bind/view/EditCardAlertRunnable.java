/*
 * Shows a confirm dialog before the edit screen opens for one card row; EditCardClickListener
 * posts it to the UI thread. Cancel dismisses the dialog. Confirm goes to EditCardConfirmListener,
 * which reads the row through this runnable's listener.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class EditCardAlertRunnable implements Runnable {
    public final EditCardClickListener listener;

    public EditCardAlertRunnable(EditCardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Context context = listener.adapter.activity;
        // The message is a literal, while the title and button labels are looked up from string
        // resources.
        String editMessage = "編輯信用卡";
        var dismissListener = new DismissDialogListener();
        var confirmListener = new EditCardConfirmListener(this);
        DialogHelper.showConfirmDialog(
                context,
                context.getString(R.string.pg_sdk_default_alert_title),
                editMessage,
                dismissListener,
                context.getString(R.string.pg_sdk_default_alert_btn_cancel),
                confirmListener,
                context.getString(R.string.pg_sdk_default_alert_btn_determine));
    }
}
