/*
 * Forwards every click to its owner's showCancelDialog and uses nothing from the clicked view.
 */
package app.card.callback;

import android.view.View;

public class ClickDelegateListener implements View.OnClickListener {

    public final CancelPaymentHelper owner;

    public ClickDelegateListener(CancelPaymentHelper owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.showCancelDialog();
    }
}
