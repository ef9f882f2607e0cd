package tw.com.lanrifen.paymentgatewaykit.core.webview;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.config.PaymentConfig;

/**
 * Dialog button handler that hands the error to the client's listener, which returns the payment
 * result to the caller and closes the activity, whatever button was pressed.
 */
public class ResultDialogListener implements DialogInterface.OnClickListener {
    public final CallbackWebViewClient client;
    public final PaymentConfig config;
    public final String data;

    public ResultDialogListener(CallbackWebViewClient client, PaymentConfig config, String data) {
        this.client = client;
        this.config = config;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        client.listener.onConfigResult(config, data);
    }
}
