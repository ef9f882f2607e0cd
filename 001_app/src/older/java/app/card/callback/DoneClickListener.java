/*
 * Forwards a click on its view to the PaymentResultReturner it was built with, which returns the
 * result and finishes the activity.
 */
package app.card.callback;

import android.view.View;

public class DoneClickListener implements View.OnClickListener {
    public final PaymentResultReturner returner;

    public DoneClickListener(PaymentResultReturner returner) {
        this.returner = returner;
    }

    @Override
    public void onClick(View v) {
        returner.returnResult();
    }
}
