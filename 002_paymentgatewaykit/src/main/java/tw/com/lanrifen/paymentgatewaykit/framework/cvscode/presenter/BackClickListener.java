/*
 * Click listener that forwards a view click to BarcodeBackHandler.showBackDialog, so the back
 * confirmation goes through that handler's flag check.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final BarcodeBackHandler presenter;

    public BackClickListener(BarcodeBackHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.showBackDialog();
    }
}
