/*
 * Click handler that closes the add-card screen by finishing the activity; it sets no result of
 * its own.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

public final class CloseAddCardClickListener implements View.OnClickListener {

    public final CreditCardAddActivity activity;

    public CloseAddCardClickListener(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
