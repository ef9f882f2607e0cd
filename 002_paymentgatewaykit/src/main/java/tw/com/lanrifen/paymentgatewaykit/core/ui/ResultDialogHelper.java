/*
 * Forwards the message, the listener and the success flag to PaymentUtils.showResultDialog; the
 * private constructor keeps the class static-only.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.payment.callback.PaymentUtils;

/**
 * 成功/失敗圖示的結果對話框
 */
public class ResultDialogHelper {

    private ResultDialogHelper() {
    }

    public static void show(Context context, String message, DialogInterface.OnClickListener listener, boolean isSuccess) {
        PaymentUtils.showResultDialog(context, message, listener, isSuccess);
    }
}
