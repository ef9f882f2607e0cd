/*
 * Asks for confirmation when back is pressed on the ATM virtual-account result screen.
 * onBackPressed shows a two-button dialog only when the fragment's viewState allows it, and it
 * sets dialogShowing first. DialogCancelListener clears that flag, while ConfirmExitListener
 * finishes the activity with the stored ATM result.
 */
package app.payment.atm.flow;

import app.payment.atm.model.VirtualAccountModel2;
import app.payment.atm.view.VirtualAccountResultFragment;
import app.payment.callback.PaymentUtils;
import app.payment.cardlist.BaseResultFragment;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.atm.ATMPaymentActivity;

/**
 * 返回時顯示確認對話框（ATMPaymentActivity）.
 */
public class BackPressHandler {
    public ATMPaymentActivity activity;
    public VirtualAccountResultFragment view;
    public VirtualAccountModel2 state;

    public BackPressHandler(ATMPaymentActivity activity, VirtualAccountResultFragment view,
                            VirtualAccountModel2 state) {
        this.activity = activity;
        this.view = view;
        this.state = state;
    }

    public void onBackPressed() {
        // dialogShowing is set before the dialog appears, and only the cancel button resets it.
        if (((BaseResultFragment) this.view).viewState.canShowDialog()) {
            ((BaseResultFragment) this.view).viewState.dialogShowing = true;

            // Cancel is paired with DialogCancelListener and confirm with ConfirmExitListener,
            // each followed by its button label.
            PaymentUtils.showTwoButtonDialog(this.activity,
                this.activity.getString(R.string.pg_sdk_order_msg_confirm_back_store), new DialogCancelListener(this),
                this.activity.getString(R.string.pg_sdk_default_alert_btn_cancel), new ConfirmExitListener(this),
                this.activity.getString(R.string.pg_sdk_default_alert_btn_determine));
        }
    }
}
