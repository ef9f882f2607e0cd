/*
 * Posted by TokenCallback.onSuccess through runOnUiThread when RtnCode is not 1; it shows the
 * response's RtnMsg in an alert whose button is handled by TokenMessageDialogListener, which
 * resets the cancelled flag.
 */
package app.card.callback;

import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;

/**
 * Token 訊息執行器
 * 在主執行緒中彈出訊息提示對話框
 */
public class TokenMessageRunnable implements Runnable {
    public final ResGetPayToken token;
    public final TokenCallback callback;

    public TokenMessageRunnable(TokenCallback callback, ResGetPayToken token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // 顯示帶有確認按鈕的訊息對話框
        // 對話框確認時會更新 cancelled 狀態
        PaymentUtils.showDefaultAlert(callback.task.owner.activity, token.RtnMsg, new TokenMessageDialogListener(this));
    }
}
