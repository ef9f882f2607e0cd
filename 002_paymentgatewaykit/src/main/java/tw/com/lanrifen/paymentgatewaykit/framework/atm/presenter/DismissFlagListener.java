/*
 * Clears the busy flag after the user acknowledges an ATM number-request error, so the fragment
 * behind SelectBankPresenter accepts another submit.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.content.DialogInterface;

/**
 * 關閉旗標監聽器。
 */
public final class DismissFlagListener implements DialogInterface.OnClickListener {

    public final ShowErrorRunnable task;

    public DismissFlagListener(ShowErrorRunnable task) {
        this.task = task;
    }

    /**
     * 當按下按鈕時將忙碌旗標關閉。
     *
     * @param dialog 對話框介面。
     * @param which  按鈕。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Walks from the error task back through its callback and SubmitTask to the presenter's
        // fragment.
        task.callback.submitTask.presenter.fragment.busyFlag.value = false;
    }

}
