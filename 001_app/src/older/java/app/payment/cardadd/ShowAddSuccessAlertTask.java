/*
 * Runnable posted on the UI thread by CardAddErrorPresenter when adding a card returns code 1; it
 * shows the success message in a result dialog whose close listener finishes the activity.
 */
package app.payment.cardadd;

import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.R;

public class ShowAddSuccessAlertTask implements Runnable {
    public final CardAddErrorPresenter presenter;
    public ShowAddSuccessAlertTask(CardAddErrorPresenter presenter) {this.presenter = presenter;}
    @Override
    public void run() {
        PaymentUtils.showResultDialog(presenter.activity.activity,
                presenter.activity.getString(R.string.pg_sdk_credit_card_add_result_success),
                new AddSuccessFinishListener(this),
                true);
    }
}
