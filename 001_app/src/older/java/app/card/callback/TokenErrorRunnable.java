/*
 * Posted by TokenCallback.onFailure through runOnUiThread, so the alert with the raw failure
 * message is built on the UI thread; its button is handled by TokenErrorDialogListener.
 */
package app.card.callback;

import app.payment.callback.PaymentUtils;

/**
 * Token 錯誤執行器
 * 在主執行緒中顯示錯誤訊息對話框
 */
public class TokenErrorRunnable implements Runnable {
    public final String message;
    public final TokenCallback callback;

    public TokenErrorRunnable(TokenCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // 顯示錯誤訊息對話框，使用者點擊確認後才會將 cancelled 設為 false
        PaymentUtils.showDefaultAlert(callback.task.owner.activity, message, new TokenErrorDialogListener(this));
    }
}
