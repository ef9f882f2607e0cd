/*
 * Click handler for the CVS code row; it launches the CVS payment screen in code mode with the
 * order request, CVS data and SDK callback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;

/**
 * User click View.OnClickListener
 *
 */
public final class CvsCodeClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public CvsCodeClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // Passes paymentData.cvsBarcode, the same object the barcode row passes; only CVS_CODE and
        // request code 1300 set this launch apart.
        CVSPaymentActivity.start(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.cvsBarcode,
                CvsPaymentType.CVS_CODE,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1300);
    }
}
