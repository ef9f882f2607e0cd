/*
 * Button listener for the exception alert, built from either a ShowExceptionTask or an
 * ExceptionRunnable; on click it reaches the owner's binding, casts it to BaseResultFragment and
 * clears a flag on its view state.
 */
package app.card.callback;

import android.content.DialogInterface;

import app.payment.cardlist.BaseResultFragment;

/**
 * Exception 對話框按鈕監聽器
 * 當使用者點擊確認按鈕時執行
 * Clears the cancel flag when the exception alert is dismissed.
 */
public class ExceptionDialogListener implements DialogInterface.OnClickListener {
    public final ExceptionRunnable exceptionRunnable;
    public final ShowExceptionTask task;

    public ExceptionDialogListener(ExceptionRunnable exceptionRunnable) {
        this.exceptionRunnable = exceptionRunnable;
        this.task = null;
    }

    public ExceptionDialogListener(ShowExceptionTask task) {
        this.task = task;
        this.exceptionRunnable = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each constructor sets exactly one of the two fields, so the task path returns early and
        // the path below assumes exceptionRunnable is set.
        if (task != null) {
            ((BaseResultFragment) task.callback.presenter.binding).viewState.cancelFlag = false;
            return;
        }
        // 當用戶點擊確認時，標記為未取消
        ((BaseResultFragment) exceptionRunnable.callback.task.owner.binding).viewState.cancelled = false;
    }
}
