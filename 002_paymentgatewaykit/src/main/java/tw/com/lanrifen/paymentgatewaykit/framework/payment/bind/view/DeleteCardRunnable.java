/*
 * Executor task that shows the progress dialog and then sends the delete-bound-card request for
 * the selected row's PayToken. The request uses the activity's card loader as the reply handler
 * and the activity's language code.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

public final class DeleteCardRunnable implements Runnable {
    public final DeleteCardConfirmListener owner;

    public DeleteCardRunnable(DeleteCardConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Showing the dialog is posted to the UI thread because this task runs on the
            // executor; the request is sent without waiting for the dialog to appear.
            owner.owner.owner.adapter.activity.runOnUiThread(new ShowDeleteDialogRunnable(this));
            owner.owner.cardApi.deleteBindCard(
                    0,
                    owner.owner.owner.adapter.activity.cardLoader,
                    owner.owner.owner.adapter.cards[owner.owner.owner.position].PayToken,
                    owner.owner.owner.adapter.activity.languageCode.getLanguage());
        }
        catch (Exception ex) {
            Log.getStackTraceString(ex);
            // If sending throws, the progress dialog is dismissed here; otherwise this task leaves
            // it showing.
            owner.owner.owner.adapter.activity.progressDialog.dismiss();
        }
    }
}
