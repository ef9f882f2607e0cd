/*
 * Shows the confirmation dialog asked for when leaving the barcode result screen. The flag lives
 * on the result fragment and is set just before the dialog appears. ResetLockOnCancelListener
 * clears it again on cancel, while ConfirmBackListener finishes the activity with the stored
 * result.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeResultFragment;

public final class BarcodeBackHandler {
    public final CVSPaymentActivity activity;
    public final CVSBarcodeResultFragment fragment;
    public final CvsCodeViewModel model;

    public BarcodeBackHandler(CVSPaymentActivity activity, CVSBarcodeResultFragment fragment,
                       CvsCodeViewModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    public final void showBackDialog() {
        BooleanFlag backFlag = this.fragment.backFlag;
        // The flag keeps the confirmation dialog from being shown twice.
        if (!backFlag.value) {
            // Only the cancel button clears this again; confirming finishes the activity, so the
            // flag is left set.
            backFlag.value = true;
            Context context = this.activity;
            // The cancel button runs ResetLockOnCancelListener and the determine button runs
            // ConfirmBackListener; both share this handler for the fragment and model.
            DialogHelper.showConfirmDialog(context,
                    context.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new ResetLockOnCancelListener(BarcodeBackHandler.this),
                    this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new ConfirmBackListener(BarcodeBackHandler.this),
                    this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
