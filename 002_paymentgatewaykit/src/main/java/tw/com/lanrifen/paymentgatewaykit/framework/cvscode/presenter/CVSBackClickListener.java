/*
 * Click listener that forwards a view click to CVSCodeBackHandler.showBackDialog, so the back
 * confirmation goes through that handler's flag check.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.view.View;

public final class CVSBackClickListener implements View.OnClickListener {

    public final CVSCodeBackHandler presenter;

    public CVSBackClickListener(CVSCodeBackHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.showBackDialog();
    }
}
