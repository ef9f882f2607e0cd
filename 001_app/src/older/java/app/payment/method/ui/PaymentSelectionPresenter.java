/*
 * Holds the state that every row listener and the options loader read: the activity, the list
 * fragment, the availability flags, the payment configuration and the result converter. The
 * constructor sets only the activity, fragment and model, so payConfig and result must be assigned
 * elsewhere before any row is tapped or the loader runs. It also runs the cancel confirmation,
 * which ends the activity with a cancel result.
 */
package app.payment.method.ui;

import app.payment.builder.PaymentGatewayData;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.cardlist.BaseResultFragment;
import app.payment.list.PaymentListFragment;
import app.payment.model2.PaymentListModel;
import app.payment.web.config.PaymentItemConfig;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.concurrent.Executors;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;

public class PaymentSelectionPresenter extends PaymentItemConfig {
    static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Passed to each payment screen the row listeners open, and used here to build the cancel
     * result.
     */
    public ResultConverter result;
    public PaymentListModel payAvailability;
    public PaymentGatewayData payConfig;
    public PaymentListFragment fragment;
    public PaymentActivity activity;

    public PaymentSelectionPresenter(final PaymentActivity activity, final PaymentListFragment fragment, final PaymentListModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.payAvailability = model;
    }

    public void showCancelDialog() {
        // The dialog opens only when the view state is idle; busy is raised first, and only the
        // listener given with the cancel label clears it, since the other one ends the activity.
        if (((BaseResultFragment) fragment).viewState.isIdle()) {
            ((BaseResultFragment) fragment).viewState.busy = true;
            PaymentUtils.showTwoButtonDialog(activity,
                                             activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            ((BaseResultFragment) fragment).viewState.busy = false;
                        }
                    }, activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Confirming still returns RESULT_OK, not RESULT_CANCELED; the cancel
                            // is carried only by the serialized data under the CallBackData extra.
                            final Serializable callback = result.cancelToSerializable();
                            final Intent intent = new Intent();
                            intent.putExtra("CallBackData", callback);
                            activity.setResult(AppCompatActivity.RESULT_OK, intent);
                            activity.finish();
                        }
                    }, activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
