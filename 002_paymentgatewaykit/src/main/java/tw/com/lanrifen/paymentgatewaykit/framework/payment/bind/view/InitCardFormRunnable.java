/*
 * Runs the add-card screen's submit. When the activity has extras, the EDIT_CREDITCARD marker
 * selects editCard over bindCard. The progress dialog is dismissed afterwards on every path,
 * including when the request throws.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

public final class InitCardFormRunnable implements Runnable {
    public final CreditCardSubmitClickListener owner;

    public InitCardFormRunnable(CreditCardSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Without extras neither request is sent, yet the dialog below is still dismissed.
            if (owner.activity.extras != null) {
                String editCreditCard = owner.activity.extras.getString("EDIT_CREDITCARD", "");

                // Any other value, including the empty default for a missing key, binds a new
                // card.
                if (editCreditCard.equals("EDIT_CREDITCARD")) {
                    CreditCardAddActivity.editCard(owner.activity);
                }
                else {
                    CreditCardAddActivity.bindCard(owner.activity);
                }
            }
        }
        catch (Exception ex) {
            Log.e("InitCardFormRunnable", "Submitting the card request failed", ex);
        }
        owner.activity.progressDialog.dismiss();
    }
}
