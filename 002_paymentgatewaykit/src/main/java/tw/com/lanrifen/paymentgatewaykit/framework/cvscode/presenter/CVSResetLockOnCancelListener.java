/*
 * Dialog cancel listener that clears the fragment's back flag, so a later back click can open the
 * confirmation dialog again.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.content.DialogInterface;

public final class CVSResetLockOnCancelListener implements DialogInterface.OnClickListener {

    public final CVSCodeBackHandler presenter;

    public CVSResetLockOnCancelListener(CVSCodeBackHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Without this reset, every back click after a cancel would be ignored, because
        // showBackDialog returns early while the flag is set.
        presenter.fragment.backFlag.value = false;
    }
}
