/*
 * Runs on the activity's executor thread and chooses the edit or add submit from the
 * EDIT_CREDITCARD extra. Any exception is caught and logged, so the progress dialog that
 * SubmitClickListener showed is dismissed at the end either way.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.util.Log;

public class SubmitTask implements Runnable {
    public final SubmitClickListener listener;

    public SubmitTask(final SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // With no extras, neither submit runs and the task only dismisses the dialog.
            if (listener.activity.extras != null) {
                String strType = listener.activity.extras.getString("EDIT_CREDITCARD", "");
                if (strType.equals("EDIT_CREDITCARD")) {
                    CreditCardAddActivity.submitEditCard(listener.activity);
                } else {
                    CreditCardAddActivity.submitAddCard(listener.activity);
                }
            }
        } catch (Exception e) {
            // Exceptions are logged. The dialog is still dismissed below.
            Log.e("SubmitTask", "Submitting the card request failed", e);
        }
        listener.activity.progressDialog.dismiss();
    }
}
