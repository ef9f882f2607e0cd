/*
 * Drives the back-to-store confirmation on the virtual-account result page. The fragment's
 * busyFlag is shared state. showBackStoreConfirm sets it before opening the dialog, and
 * CancelDialogListener clears it when the user cancels, so taps made while the dialog is up open
 * nothing.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.ATMPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.VirtualAccountResultFragment;

/**
 * 虛擬帳號取號資訊畫面上使用的事件處理器。
 */
public final class BackStorePresenter {

    public final ATMPaymentActivity activity;
    public final  VirtualAccountResultFragment      fragment;
    public final  AtmResultModel model;

    public BackStorePresenter(ATMPaymentActivity activity,
                              VirtualAccountResultFragment fragment,
                              AtmResultModel model) {
        this.activity   = activity;
        this.fragment   = fragment;
        this.model      = model;
    }

    /**
     * 顯示返回商店確認對話框。
     */
    public final void showBackStoreConfirm() {
        // A tap is ignored while the flag is true. For example, with two quick taps the first sets
        // the flag and shows the dialog, and the second sees true and returns.
        if (!fragment.busyFlag.value) {
            fragment.busyFlag.value = true;
            // The cancel listener is paired with the cancel label, and BackToStoreListener with
            // the confirm label.
            DialogHelper.showConfirm(
                    activity,
                    activity.getString(R.string.pg_sdk_order_msg_confirm_back_store),
                    new CancelDialogListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new BackToStoreListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine)
            );
        }
    }

}
