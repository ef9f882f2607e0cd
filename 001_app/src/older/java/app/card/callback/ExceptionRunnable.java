/*
 * Shows an alert with the ErrorInfo message on the owner's activity; TokenCallback.onError posts
 * it through runOnUiThread, and the alert's button is handled by ExceptionDialogListener.
 */
package app.card.callback;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;

/**
 * 異常執行器
 * 在主執行緒中顯示異常錯誤訊息對話框
 */
public class ExceptionRunnable implements Runnable {
    public final ErrorInfo errorInfo;
    public final TokenCallback callback;

    public ExceptionRunnable(TokenCallback callback, ErrorInfo errorInfo) {
        this.callback = callback;
        this.errorInfo = errorInfo;
    }

    @Override
    public void run() {
        // 顯示異常錯誤對話框，使用者點擊確認後才會將 cancelled 設為 false
        PaymentUtils.showDefaultAlert(callback.task.owner.activity, errorInfo.message, new ExceptionDialogListener(this));
    }
}
