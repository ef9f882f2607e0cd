/*
 * Confirm handler for the card flow's cancel dialog. It asks the SDK callback in the presenter's
 * model for a cancel payload and wraps it under CallBackData. It then closes the card activity
 * with RESULT_OK, so the caller can tell cancel from success only by the payload.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;

/**
 * Confirm action of the cancel dialog: returns a cancel payload and finishes the activity.
 */
public final class CancelPaymentListener implements DialogInterface.OnClickListener {
    public final FileChooserState presenter;

    public CancelPaymentListener(FileChooserState presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The payload comes from apiResult, so that model field must be set before the dialog is
        // shown.
        Serializable cancelPaymentResponse = presenter.model.apiResult.cancelToSerializable();
        Intent intent = new Intent();
        intent.putExtra("CallBackData", cancelPaymentResponse);
        // Requires listener to be a CreditCardActivity; any other CardViewListener throws
        // ClassCastException here.
        CreditCardActivity activity = (CreditCardActivity) presenter.listener;
        PresenterState state = activity.presenterState;
        // The activity is taken from the listener's presenterState rather than from context.
        state.activity.setResult(Activity.RESULT_OK, intent);
        state.activity.finish();
    }
}
