/*
 * Button listener for the alert shown when the pay-token response has an RtnCode other than 1;
 * clicking resets cancelled on the owner's binding, cast to BaseResultFragment.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Token 訊息對話框按鈕監聽器
 * 當使用者點擊確認按鈕時執行
 */
public class TokenMessageDialogListener implements DialogInterface.OnClickListener {
    public final TokenMessageRunnable runnable;

    public TokenMessageDialogListener(TokenMessageRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 當用戶點擊確認時，標記為未取消
        ((BaseResultFragment) runnable.callback.task.owner.binding).viewState.cancelled = false;
    }
}
