/*
 * Forwards taps on the result page's button to BackStorePresenter, which uses the busy flag to
 * decide whether a confirmation dialog opens.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.view.View;

/**
 * 點選按鈕的處理作業。
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final BackStorePresenter presenter;

    public ConfirmClickListener(BackStorePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 當按下按鈕時顯示確認是否返回商店的訊息對話框。
     *
     * @param v 事件來源的 View 物件。
     */
    @Override
    public final void onClick(View v) {
        presenter.showBackStoreConfirm();
    }
}
