/*
 * Dialog click handler for ShowMessageDialogTask. Whichever button it is attached to, it clears
 * fragment.lock.value, reached through the task's owner and its submitTask.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.content.DialogInterface;

/** <p>按下確認按鈕的 Listener，解除按鈕鎖定等待使用者再次操作。</p> */
public final class ClearFlagMessageListener implements DialogInterface.OnClickListener {
    public final ShowMessageDialogTask task;

    public ClearFlagMessageListener(final ShowMessageDialogTask showTask) {
        task = showTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        task.owner.submitTask.presenter.fragment.lock.value = false;
    }
}
