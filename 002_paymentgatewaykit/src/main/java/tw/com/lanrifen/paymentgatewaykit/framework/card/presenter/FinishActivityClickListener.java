/*
 * This click listener finishes the activity held by the given CreditPresenterState, whichever view
 * was clicked.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final CreditPresenterState host;

    public FinishActivityClickListener(CreditPresenterState state) {
        this.host = state;
    }

    public final void onClick(View v) {
        this.host.activity.finish();
    }
}
