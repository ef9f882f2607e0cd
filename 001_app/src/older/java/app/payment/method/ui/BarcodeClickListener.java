/*
 * On tap, opens the convenience-store payment screen in barcode mode with the presenter's order
 * and store data, its result converter and code 1301.
 */
package app.payment.method.ui;

import app.payment.builder.CvsType;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class BarcodeClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public BarcodeClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Shares CVSPaymentActivity with the code listener; only the CvsType value and the code
        // differ (1301 here, 1300 there).
        CVSPaymentActivity.start(presenter.activity, presenter.fragment,
                presenter.payConfig.orderData, presenter.payConfig.cvsData,
                CvsType.CVS_BARCODE, presenter.result, 1301);
    }
}
