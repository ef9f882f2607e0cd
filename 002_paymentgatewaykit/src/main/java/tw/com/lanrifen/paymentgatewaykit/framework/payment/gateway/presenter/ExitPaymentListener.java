/*
 * Handles the confirm button of the cancel-payment dialog by ending the payment activity with
 * RESULT_OK and the SDK callback's exit data in the result intent.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;

/**
 * User click DialogInterface.OnClickListener
 *
 */
public final class ExitPaymentListener implements DialogInterface.OnClickListener {

    public final PaymentPresenter presenter;

    public ExitPaymentListener(final PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final SdkCallback sdkCallback = presenter.sdkCallback;
        // The callback turns its exit outcome into a Serializable so it can travel as an intent
        // extra; sdkCallback must be set before this runs.
        final Serializable bundle = sdkCallback.exitToSerializable();
        final Intent data = new Intent();

        data.putExtra("CallBackData", bundle);

        // The result is set before finish so the caller gets the intent, with the exit data under
        // the key CallBackData.
        presenter.activity.setResult(Activity.RESULT_OK, data);
        presenter.activity.finish();
    }
}
