/*
 * Handles the confirm button of the exit dialog that CVSBackPresenter opens.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeSettings;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;

/**
 * Confirming exit returns a type 3 callback built from the stored gateway response and closes the payment
 * activity.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final CVSBackPresenter presenter;

    public ConfirmDialogListener(CVSBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CvsCodeSettings cvsModel = presenter.cvsModel;
        // The stored gateway status is converted with the number 3, the value CVSPaymentCallback
        // uses for ordinal 0, whatever the payment type is.
        final Serializable callBack = cvsModel.callback.jsonToSerializable(cvsModel.gatewayInfo.status, 3);
        Intent data = new Intent();
        data.putExtra("CallBackData", callBack);
        // The listener must be the CVSPaymentActivity itself or this cast throws
        // ClassCastException; the activity's presenter then finishes it the same way
        // finishWithResult does.
        CVSPaymentActivity activity = (CVSPaymentActivity) presenter.listener;
        CVSPaymentPresenter paymentPresenter = activity.presenter;
        paymentPresenter.activity.setResult(Activity.RESULT_OK, data);
        paymentPresenter.activity.finish();
    }
}
