/*
 * Handles the submit tap on the add-card screen by reading the number, expiry, security code and
 * trimmed holder name from the activity's fields. If the activity's validator fails or the name is
 * under four characters, it shows a toast and stops. Otherwise it shows the progress dialog and
 * hands an InitCardFormRunnable to the activity's executor.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;
import android.widget.Toast;

public final class CreditCardSubmitClickListener implements View.OnClickListener {
    public final CreditCardAddActivity activity;

    public CreditCardSubmitClickListener(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String creditCardNumber = "";
        if (activity.numberEdit.getText().toString() != null) {
            creditCardNumber = activity.numberEdit.getText().toString();
        }
        String validDate = "";
        if (activity.dateEdit.getText().toString() != null) {
            validDate = activity.dateEdit.getText().toString();
        }
        String idvCode = "";
        if (activity.cvvEdit.getText().toString() != null) {
            idvCode = activity.cvvEdit.getText().toString();
        }
        String nameText = activity.holderNameEdit.getText().toString().trim();

        // The name check runs on the trimmed text, so "Al B" (four characters) passes and "Bob"
        // fails.
        if (!activity.validateInput(creditCardNumber, validDate, idvCode) || nameText.length() < 4) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "輸入資料有誤", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.progressDialog.show();
        activity.executor.submit(new InitCardFormRunnable(this));
    }
}
