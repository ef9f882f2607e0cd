/*
 * Puts leaving the convenience-store payment screen behind a confirmation dialog. A tap from
 * BackButtonClickListener calls showExitConfirm, which sets the fragment's exit flag and shows the
 * dialog. The cancel listener clears that flag again, and the confirm listener finishes the
 * payment activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeSettings;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsBarcodeFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.listener.CvsCodeListener;

public final class CVSBackPresenter {
    public final Context context;
    public final CvsCodeSettings cvsModel;
    public final CvsCodeListener listener;
    public final CvsBarcodeFragment fragment;

    public CVSBackPresenter(Context context, CvsCodeSettings cvsModel, CvsBarcodeFragment fragment,
                     CvsCodeListener listener) {

        this.context = context;
        this.cvsModel = cvsModel;
        this.fragment = fragment;
        this.listener = listener;
    }

    public final void showExitConfirm() {
        // The flag stops a second tap from stacking another dialog while one is open; further
        // calls do nothing until cancel resets it.
        if (!fragment.exitFlag.value) {
            fragment.exitFlag.value = true;
            DialogHelper.show(this.context, this.context.getString(R.string.pg_sdk_order_msg_confirm_back_store), new CancelDialogListener(this), this.context.getString(R.string.pg_sdk_default_alert_btn_cancel), new ConfirmDialogListener(this), this.context.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
