/*
 * Handles the click on the error-body alert by following the task and its CardSubmitCallback to
 * the presenter's fragment, then setting that fragment's cancel flag to false.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Clears the cancel flag when the error-body alert is dismissed.
 */
public class ErrorDialogListener implements DialogInterface.OnClickListener {

    public final ShowErrorMessageTask task;

    public ErrorDialogListener(ShowErrorMessageTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) task.callback.presenter.binding).viewState.cancelFlag = false;
    }
}
