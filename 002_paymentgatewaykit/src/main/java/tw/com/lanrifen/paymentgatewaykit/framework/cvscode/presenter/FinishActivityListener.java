/*
 * Click listener that closes the presenter's activity without setting a result first, unlike
 * BarcodePresenter.finishWithResult, which sets one.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.view.View;

public final class FinishActivityListener implements View.OnClickListener {

    public final BarcodePresenter presenter;

    public FinishActivityListener(BarcodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.activity.finish();
    }
}
