/*
 * Runs the same form check as the field watcher, but on the base watcher that also takes the
 * allowed card brands. On each reported change the three field texts go to validateInput, the add
 * button's enabled state follows the result, and focus then goes to the expiry date field.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.widget.EditText;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.FieldValidationWatcher;

public final class AddCardFormWatcher extends FieldValidationWatcher {
    public final CreditCardAddActivity activity;

    public AddCardFormWatcher(CreditCardAddActivity activity, EditText editText, CardBrand[] allowedBrands) {
        super(editText, allowedBrands);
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
        // Focus shifts to the date field whatever the validation result.
        activity.dateEdit.requestFocus();
    }
}
