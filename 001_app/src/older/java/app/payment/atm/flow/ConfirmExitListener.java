/*
 * Confirm button of the back-press dialog that leaves the ATM flow. It converts the stored
 * createPayment JSON in state.atmData.json with the ATM payment code, then finishes the activity
 * with RESULT_OK under CallBackData, as AtmPaymentContext.finishWithResult does.
 */
package app.payment.atm.flow;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.type.PaymentType;

import java.io.Serializable;

public class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final BackPressHandler host;

    public ConfirmExitListener(BackPressHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This uses the success converter, the same one AtmOrderCallback applies to a created
        // order.
        Serializable errResult = this.host.state.callback.jsonToSerializable(this.host.state.atmData.json, PaymentType.ATM.code);
        BackPressHandler host = this.host;
        if (host == null) {
            throw null;
        }
        Intent data = new Intent();
        data.putExtra("CallBackData", errResult);
        ((AppCompatActivity) host.activity).setResult(AppCompatActivity.RESULT_OK, data);
        ((AppCompatActivity) host.activity).finish();
    }
}
