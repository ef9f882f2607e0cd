/*
 * Forwards a tap on the back button to the presenter, which asks the user to confirm leaving
 * before anything closes.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.view.View;

public final class BackButtonClickListener implements View.OnClickListener {
    public final CVSBackPresenter presenter;

    public BackButtonClickListener(CVSBackPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onClick(View v) {
        this.presenter.showExitConfirm();
    }
}
