/*
 * Routes a tap to the presenter's cancel dialog, which asks for confirmation before ending the
 * activity with a cancel result.
 */
package app.payment.method.ui;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public CancelClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.showCancelDialog();
    }
}
