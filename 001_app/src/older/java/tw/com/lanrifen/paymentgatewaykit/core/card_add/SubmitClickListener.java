/*
 * Handles taps on the submit button. It reads the three fields and checks them again through the
 * activity's isInputValid. When they pass, it shows the progress dialog and queues a SubmitTask on
 * the activity's executor. Otherwise it dismisses the dialog and shows a short error toast.
 */
package tw.com.lanrifen.paymentgatewaykit.core.card_add;

import android.view.View;
import android.widget.Toast;

public class SubmitClickListener implements View.OnClickListener {

    public final CreditCardAddActivity activity;

    public void onClick(View it) {
        String cardNumber = this.activity.cardNumberInput.getText().toString() != null ? this.activity.cardNumberInput.getText().toString() : "";
        String expirationDate = this.activity.expiryDateInput.getText().toString() != null ? this.activity.expiryDateInput.getText().toString() : "";
        String cvv = this.activity.cvvInput.getText().toString() != null ? this.activity.cvvInput.getText().toString() : "";

        if (activity.isInputValid(cardNumber, expirationDate, cvv)) {
            this.activity.progressDialog.show();
            // The task keeps this listener only to reach the activity's fields, extras and dialog.
            this.activity.executor.submit(new SubmitTask(this));
        } else {
            this.activity.progressDialog.dismiss();
            Toast.makeText(activity, "輸入資料有誤", Toast.LENGTH_SHORT).show();
        }

    }

    public SubmitClickListener(CreditCardAddActivity creditCardAddActivity) {
        this.activity = creditCardAddActivity;
    }

}
