/*
 * Shows the delete confirmation dialog for one card row; it is meant to run on the UI thread.
 * Cancel only dismisses the dialog. Confirm hands over to DeleteCardConfirmListener, which reaches
 * back through this runnable's owner chain for the activity, the row position and the
 * PaymentGatewayApi stored here.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class DeleteCardAlertRunnable implements Runnable {
    public final DeleteCardClickListener owner;
    /**
     * Created by the click listener and carried along, so the later delete request uses this same
     * API instance.
     */
    public final PaymentGatewayApi cardApi;

    public DeleteCardAlertRunnable(DeleteCardClickListener owner, PaymentGatewayApi cardApi) {
        this.owner = owner;
        this.cardApi = cardApi;
    }

    @Override
    public void run() {
        var activity = owner.adapter.activity;
        String deleteMessage = activity.getString(R.string.pg_sdk_credit_card_delete_alert);
        var dismissListener = new DeleteDialogDismissListener();
        var confirmListener = new DeleteCardConfirmListener(this);
        // Each listener is passed together with its button label: the dismiss listener with the
        // cancel text, and the confirm listener with the determine text.
        DialogHelper.showConfirmDialog(
                activity,
                activity.getString(R.string.pg_sdk_default_alert_title),
                deleteMessage,
                dismissListener,
                activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                confirmListener,
                activity.getString(R.string.pg_sdk_default_alert_btn_determine));
    }
}
