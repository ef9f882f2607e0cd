package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

/**
 * Click listener that forwards the click to CardResultSender.sendResult, which returns the
 * installment result and finishes the activity.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final CardResultSender target;

    public ResultClickListener(CardResultSender target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.sendResult();
    }
}
