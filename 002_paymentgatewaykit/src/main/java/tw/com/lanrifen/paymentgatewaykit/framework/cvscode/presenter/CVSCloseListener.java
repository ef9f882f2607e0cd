/*
 * Click listener that closes the presenter's activity without setting a result first, unlike
 * CVSPresenter.finishWithResult, which sets one.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.view.View;

public final class CVSCloseListener implements View.OnClickListener {

    public final CVSPresenter presenter;

    public CVSCloseListener(CVSPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.activity.finish();
    }
}
