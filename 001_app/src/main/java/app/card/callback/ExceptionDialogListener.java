package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Exception 對話框按鈕監聽器
 * 當使用者點擊確認按鈕時執行
 */
public class ExceptionDialogListener implements DialogInterface.OnClickListener {
    public final ExceptionRunnable exceptionRunnable;

    public ExceptionDialogListener(ExceptionRunnable exceptionRunnable) {
        this.exceptionRunnable = exceptionRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 當用戶點擊確認時，標記為未取消
        ((BaseResultFragment) exceptionRunnable.callback.task.owner.binding).viewState.cancelled = false;
    }
}
