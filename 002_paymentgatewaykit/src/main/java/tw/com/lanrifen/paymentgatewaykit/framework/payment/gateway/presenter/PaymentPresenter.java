/*
 * Central presenter for the payment list screen: it holds the activity, the fragment and the
 * shared PaymentViewState, and each click listener reads the payment context and SDK callback from
 * it when clicked. restoreState refills the view config, title, amount, context and callback from
 * a saved Bundle. getViewConfigData supplies the config passed to each screen a listener launches.
 * showCancelDialog guards the confirmation dialog with the fragment's cancelDialogFlag, which the
 * dialog's two listeners then reset or act on.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.core.util.StringUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentContext;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.view.fragment.PaymentListFragment;
import tw.com.lanrifen.paymentgatewaykit.manager.OrientationType;

public final class PaymentPresenter extends ItemPresenter {

    static {
        Executors.newSingleThreadExecutor();
    }

    public final PaymentActivity activity;
    public final PaymentListFragment fragment;
    public final PaymentViewState viewState;
    /**
     * Not final, so restoreState can replace it; ExitPaymentListener dereferences it, so it must
     * be set before the exit button is pressed.
     */
    public SdkCallback sdkCallback;
    /**
     * Every listener and SamsungPayChecker dereference this, so it must be non-null before the
     * list is built or clicked.
     */
    public PaymentContext paymentData;

    public PaymentPresenter(
            final PaymentActivity activity,
            final PaymentListFragment fragment,
            final PaymentViewState viewState) {
        this.activity = activity;
        this.fragment = fragment;
        this.viewState = viewState;
    }

    /**
     * Gets the saved view config, or a default one with an unknown orientation.
     *
     * @return the view config data
     */
    public final ViewConfigData getViewConfigData() {
        // Returns the stored config when there is one; otherwise each call builds a new default
        // with Unknown orientation, which is never saved back to viewState.
        ViewConfigData data = viewState.viewConfig;

        if (viewState.viewConfig == null) {
            data = new ViewConfigData();
            data.orientation = OrientationType.Unknown;
        }

        return data;
    }

    /**
     * restore data
     *
     * @param savedInstanceState savedInstanceState
     */
    public final void restoreState(Bundle savedInstanceState) {
        // A null Bundle, as on a first launch, leaves every field unchanged.
        if (savedInstanceState != null) {
            // The keys ViewConfigData and PaymentGatewayData must match the ones the Bundle was
            // saved with; a missing key keeps the current value.
            final Object viewConfigData = savedInstanceState.getParcelable("ViewConfigData");

            if (Objects.nonNull(viewConfigData)) {
                viewState.viewConfig = (ViewConfigData) viewConfigData;
            }

            final Serializable paymentContext = savedInstanceState.getSerializable("PaymentGatewayData");

            if (Objects.nonNull(paymentContext)) {
                paymentData = (PaymentContext) paymentContext;
                final PaymentRequestInfo info = paymentData.request;

                // The title is filled from request.returnUrl and the amount from totalAmount,
                // formatted by StringUtil.formatAmount with null for its other two arguments.
                if (info != null) {
                    viewState.title.set(info.returnUrl);
                    viewState.amount.set(StringUtil.formatAmount(null, paymentData.request.totalAmount, null));
                }

                final SdkCallback sdkPayment = paymentData.sdkPayment;

                // A saved context without a callback keeps whatever callback the presenter already
                // held.
                if (sdkPayment != null) {
                    sdkCallback = sdkPayment;
                }
            }
        }
    }

    /**
     * Shows the cancel payment confirmation dialog unless it is already showing.
     *
     */
    public final void showCancelDialog() {
        final BooleanFlag flag = fragment.cancelDialogFlag;

        // The flag stops a second dialog from opening while one is already up;
        // CancelDialogDismissListener clears it again.
        if (!flag.value) {
            flag.value = true;
            // The cancel-labelled button gets CancelDialogDismissListener and the
            // determine-labelled button gets ExitPaymentListener, which ends the activity.
            DialogHelper.showDialog(
                    activity,
                    activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                    new CancelDialogDismissListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new ExitPaymentListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine)
            );
        }
    }
}
