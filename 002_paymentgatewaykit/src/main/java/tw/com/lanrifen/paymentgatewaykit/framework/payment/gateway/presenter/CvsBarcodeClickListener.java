/*
 * Click handler for the CVS barcode row; it launches the CVS payment screen in barcode mode with
 * the order request, the CVS data and the SDK callback.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsPaymentType;

/**
 * User click View.OnClickListener
 *
 */
public final class CvsBarcodeClickListener implements View.OnClickListener {

    public final PaymentPresenter presenter;

    public CvsBarcodeClickListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final View v) {
        // True only when paymentTypes holds exactly one entry, for example a list holding just
        // this barcode type.
        final boolean isOnlyOnePayType = presenter.paymentData.paymentTypes.size() == 1;

        // This call matches the CVS code row except for the CVS_BARCODE mode and request code
        // 1301, which keep the two launches apart.
        CVSPaymentActivity.start(
                presenter.activity,
                presenter.fragment,
                presenter.getViewConfigData(),
                presenter.paymentData.request,
                presenter.paymentData.cvsBarcode,
                CvsPaymentType.CVS_BARCODE,
                presenter.sdkCallback,
                isOnlyOnePayType,
                1301);
    }
}
