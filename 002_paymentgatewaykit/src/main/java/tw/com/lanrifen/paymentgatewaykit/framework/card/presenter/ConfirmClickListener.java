/*
 * Click listener that forwards the click to FragmentResultSender.sendResult, which finishes the
 * activity with the installment result.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FragmentResultSender target;

    public ConfirmClickListener(FragmentResultSender target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.sendResult();
    }
}
