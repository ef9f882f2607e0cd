/*
 * Releases the busy lock that BackStorePresenter.showBackStoreConfirm set, so the next tap can
 * open the confirmation again.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.content.DialogInterface;

/**
 * 取消返回商店的監聽器。
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final BackStorePresenter presenter;

    public CancelDialogListener(BackStorePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 關閉對話框並將忙碌旗標關閉。
     *
     * @param dialog 對話框介面。
     * @param which  按鈕。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Without this reset, every later tap on the button would be ignored.
        presenter.fragment.busyFlag.value = false;
    }

}
