/*
 * Closes the card list screen when its view is clicked, and unlike the dialog listeners it sets no
 * activity result before finishing.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

public final class FinishCardListClickListener implements View.OnClickListener {

    public final CreditCardListActivity activity;

    public FinishCardListClickListener(CreditCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
