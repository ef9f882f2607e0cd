/*
 * Cancel-side listener for CvsBackConfirmController's dialog. It clears the fragment's
 * backConfirm.shown flag so the back dialog can be shown again.
 */
package app.cvs.controller;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

public class ResetBackFlagListener implements DialogInterface.OnClickListener {
    public final CvsBackConfirmController controller;

    public ResetBackFlagListener(CvsBackConfirmController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseResultFragment)this.controller.fragment).backConfirm.shown = false;
    }
}
