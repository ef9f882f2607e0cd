package app.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

/**
 * Dialog button handler that returns the payment result to the caller as RESULT_OK and closes the
 * activity, whatever button was pressed.
 */
public class ResultDialogListener implements DialogInterface.OnClickListener {
    public final PaymentWebViewClient client;
    public final Serializable result;

    public ResultDialogListener(PaymentWebViewClient client, Serializable result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent resultIntent = new Intent();
        // Failure results also travel under RESULT_OK; the caller reads the outcome from this
        // extra.
        resultIntent.putExtra("CallBackData", result);

        client.activity.setResult(Activity.RESULT_OK, resultIntent);
        client.activity.finish();
    }
}
