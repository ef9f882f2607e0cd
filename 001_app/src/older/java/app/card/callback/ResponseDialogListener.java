/*
 * Handles the click on the alert that shows a non-success bind response's RtnMsg. It follows
 * task.callback.presenter to the fragment and sets its cancel flag to false.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Clears the cancel flag when the business-error dialog is dismissed.
 */
public class ResponseDialogListener implements DialogInterface.OnClickListener {

    public final ShowResponseMessageTask task;

    public ResponseDialogListener(ShowResponseMessageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) task.callback.presenter.binding).viewState.cancelFlag = false;
    }
}
