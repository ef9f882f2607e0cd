/*
 * Click handler for the success dialog shown by ShowAddSuccessTask; it reaches the add-card
 * activity through the task's presenter and finishes it with RESULT_OK and no data.
 */
package app.payment.cardadd;

import android.app.Activity;
import android.content.DialogInterface;

public class AddSuccessCloseListener implements DialogInterface.OnClickListener {
    public final ShowAddSuccessTask task;
    public AddSuccessCloseListener(ShowAddSuccessTask task) {this.task = task;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // user click close
        task.presenter.activity.setResult(Activity.RESULT_OK);
        task.presenter.activity.finish();
    }
}
