/*
 * On tap, opens the convenience-store payment screen in code mode (CVS_CODE), with the presenter's
 * order and store data, its result converter and code 1300.
 */
package app.payment.method.ui;

import app.payment.builder.CvsType;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;

public class CvsCodeClickListener implements View.OnClickListener {
    public final PaymentSelectionPresenter presenter;

    public CvsCodeClickListener(PaymentSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        CVSPaymentActivity.start(presenter.activity, presenter.fragment,
                presenter.payConfig.orderData, presenter.payConfig.cvsData,
                CvsType.CVS_CODE, presenter.result, 1300);
    }
}
