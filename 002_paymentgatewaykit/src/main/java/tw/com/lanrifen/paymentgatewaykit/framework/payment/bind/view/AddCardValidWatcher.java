/*
 * Gives its base an EditText, the allowed brands and two observable fields, one for the value and
 * one for the card brand. On each reported change it recomputes from all three form texts whether
 * the add button may be enabled. Unlike the other two add-card watchers, it leaves focus where it
 * is.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.widget.EditText;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.CardBrand;
import tw.com.lanrifen.paymentgatewaykit.core.ui.watcher.ObservableFieldWatcher;

public final class AddCardValidWatcher extends ObservableFieldWatcher {
    public final CreditCardAddActivity activity;

    public AddCardValidWatcher(CreditCardAddActivity activity, EditText editText, CardBrand[] allowedBrand, ObservableField observableField, ObservableField observableCardBrand) {
        // The two observable fields go straight to the base, and the fifth base argument is passed
        // as null.
        super(editText, allowedBrand, observableField, observableCardBrand, null);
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
    }
}
