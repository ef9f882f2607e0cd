/*
 * This click listener sends every click to the presenter's handleCancel method and ignores which
 * view was clicked.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CreditCardPresenter presenter;

    public SubmitClickListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    public final void onClick(View v) {
        this.presenter.handleCancel();
    }
}
