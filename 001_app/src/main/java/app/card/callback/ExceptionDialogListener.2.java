package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Clears the cancel flag when the exception alert is dismissed.
 */
public class ExceptionDialogListener implements DialogInterface.OnClickListener {

    public final ShowExceptionTask task;

    public ExceptionDialogListener(ShowExceptionTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment) task.callback.presenter.binding).viewState.cancelFlag = false;
    }
}
