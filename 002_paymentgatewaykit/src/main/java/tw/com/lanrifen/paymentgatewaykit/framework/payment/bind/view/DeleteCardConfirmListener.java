/*
 * Confirm action of the delete dialog. It moves the delete request off the UI thread by submitting
 * a DeleteCardRunnable to the list activity's executor; this listener stays the route back to the
 * row position and the API.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.content.DialogInterface;

public final class DeleteCardConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteCardAlertRunnable owner;

    public DeleteCardConfirmListener(DeleteCardAlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.adapter.activity.executor.submit(new DeleteCardRunnable(this));
    }
}
