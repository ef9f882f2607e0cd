/*
 * Posted by CardAddPresenter on the UI thread after a return code of 1, it shows the add-card
 * success message with an AddSuccessCloseListener that finishes the activity.
 */
package app.payment.cardadd;

import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.R;

public class ShowAddSuccessTask implements Runnable {
    public final CardAddPresenter presenter;
    public ShowAddSuccessTask(CardAddPresenter presenter) {this.presenter = presenter;}
    @Override
    public void run() {
        PaymentUtils.showResultDialog(presenter.activity.activity,
                presenter.activity.getString(R.string.pg_sdk_credit_card_add_result_success),
                new AddSuccessCloseListener(this),
                true);
    }
}
