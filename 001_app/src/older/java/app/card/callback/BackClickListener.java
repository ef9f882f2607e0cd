package app.card.callback;

import android.view.View;

/** Forwards a click to the presenter's back handling. */
public class BackClickListener implements View.OnClickListener {

    public final CreditCardPresenter presenter;

    public BackClickListener(CreditCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Called for the view's back click. The behaviour depends on the payment type.
     */
    public void onClick(View view) {
        this.presenter.handleBack();
    }
}
