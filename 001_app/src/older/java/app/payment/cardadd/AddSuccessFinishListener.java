/*
 * Click handler for the success dialog of ShowAddSuccessAlertTask; it finishes the add-card
 * activity, reached through the task's presenter, with RESULT_OK and no result intent.
 */
package app.payment.cardadd;

import android.app.Activity;
import android.content.DialogInterface;

public class AddSuccessFinishListener implements DialogInterface.OnClickListener {
    public final ShowAddSuccessAlertTask task;
    public AddSuccessFinishListener(ShowAddSuccessAlertTask task) {this.task = task;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // user click close
        task.presenter.activity.setResult(Activity.RESULT_OK);
        task.presenter.activity.finish();
    }
}
