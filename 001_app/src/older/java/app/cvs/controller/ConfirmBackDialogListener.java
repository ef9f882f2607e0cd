/*
 * Confirm-button handler for CvsBackConfirmController's back dialog. It converts the stored CVS
 * code result's raw JSON through state.callback with the CVS payment code. It then finishes the
 * activity with that result under "CallBackData" and result code -1 (RESULT_OK).
 */
package app.cvs.controller;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import app.payment.type.PaymentType;

public class ConfirmBackDialogListener implements DialogInterface.OnClickListener {
    public final CvsBackConfirmController controller;

    public ConfirmBackDialogListener(CvsBackConfirmController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This needs state.cvsCodeResult and state.callback to be filled in. CvsBarcodeFragment
        // copies both from its arguments in onCreateView.
        String message = this.controller.state.cvsCodeResult.rawJson;
        Serializable serializable = this.controller.state.callback.jsonToSerializable(message, PaymentType.CVS.code);
        CvsBackConfirmController cvsBackConfirmController = this.controller;
        if (cvsBackConfirmController != null) {
            Intent intent = new Intent();
            intent.putExtra("CallBackData", serializable);
            ((AppCompatActivity)cvsBackConfirmController.activity).setResult(-1, intent);
            ((AppCompatActivity)cvsBackConfirmController.activity).finish();
            return;
        }
        throw new NullPointerException();
    }
}
