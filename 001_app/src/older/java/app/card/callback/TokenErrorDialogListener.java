/*
 * Button listener for the alert that TokenErrorRunnable shows when the pay-token request fails;
 * clicking resets the cancelled flag on the owner's binding, cast to BaseResultFragment.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Token 錯誤對話框按鈕監聽器
 * 當使用者點擊確認按鈕時執行
 */
public class TokenErrorDialogListener implements DialogInterface.OnClickListener {
    public final TokenErrorRunnable errorRunnable;

    public TokenErrorDialogListener(TokenErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 當用戶點擊確認時，標記為未取消
        ((BaseResultFragment) errorRunnable.callback.task.owner.binding).viewState.cancelled = false;
    }
}
