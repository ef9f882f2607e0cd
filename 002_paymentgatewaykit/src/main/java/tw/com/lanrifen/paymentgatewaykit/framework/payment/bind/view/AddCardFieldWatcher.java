/*
 * Re-checks the whole add-card form each time onFormChanged runs. The activity's validateInput
 * gets the number, date and CVV texts, and the add button is enabled only when it accepts them.
 * Focus then moves to the CVV field.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.widget.EditText;

import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.SingleFieldWatcher;

public final class AddCardFieldWatcher extends SingleFieldWatcher {

    public final CreditCardAddActivity activity;

    public AddCardFieldWatcher(CreditCardAddActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public void onFormChanged() {
        if (activity.validateInput(
                activity.numberEdit.getText().toString(),
                activity.dateEdit.getText().toString(),
                activity.cvvEdit.getText().toString())) {
            activity.addButton.setEnabled(true);
        }
        else {
            activity.addButton.setEnabled(false);
        }
        // Focus moves to the CVV field even when validation fails, so every reported change puts
        // the cursor there.
        activity.cvvEdit.requestFocus();
    }
}
