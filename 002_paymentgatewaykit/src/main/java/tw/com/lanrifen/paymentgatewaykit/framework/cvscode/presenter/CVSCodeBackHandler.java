/*
 * Shows the confirmation dialog asked for when leaving the CVS code result screen. The flag lives
 * on the result fragment and is set just before the dialog appears. CVSResetLockOnCancelListener
 * clears it again on cancel, while CVSConfirmBackListener finishes the activity with the stored
 * gateway status.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.BooleanFlag;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeResultFragment;

public final class CVSCodeBackHandler {
    public final CVSPaymentActivity activity;
    public final CvsCodeResultFragment fragment;
    public final CvsCodeResult model;

    public CVSCodeBackHandler(CVSPaymentActivity activity, CvsCodeResultFragment fragment,
                              CvsCodeResult model) {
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
            // The cancel button runs CVSResetLockOnCancelListener and the determine button runs
            // CVSConfirmBackListener; both share this handler for the fragment and model.
            DialogHelper.showConfirmDialog(context,
                    context.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new CVSResetLockOnCancelListener(CVSCodeBackHandler.this),
                    this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new CVSConfirmBackListener(CVSCodeBackHandler.this),
                    this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
