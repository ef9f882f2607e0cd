/*
 * Background job for saving a selected card payment. The constructor captures the token, the
 * installment counts, the security code and two flags, turning each flag into 1 or 0. run passes
 * these values unchanged to the static CreditCardPresenter.bindPayment and then dismisses the
 * progress dialog. All fields are final, so one task carries one fixed set of inputs.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;
import android.util.Log;

/**
 * 信用卡服務的儲存資料的背景任務。
 *
 * <blockquote><code>
 *     new SelectedCardSubmitTask(..);
 * </code></blockquote>
 *
 * 在背景呼叫持有者的儲存流程，結束後關閉進度對話框。
 */
public final class SelectedCardSubmitTask implements Runnable {

    /**
     * 建立儲存資料的背景任務。
     *
     * @param presenter 持有者的 {@link CreditCardPresenter}。
     * @param payToken Payment Token。
     * @param installment 已選定的分期期數。
     * @param cardCvv2 已輸入的安全碼。
     * @param bindingCard 是否綁定此卡（true 時送 1）。
     * @param flexibleInstallment 已選定的彈性分期期數。
     * @param buyerInstallment 是否使用買方分期（true 時送 1）。
     * @param progressDialog 進度對話框。
     */
    public SelectedCardSubmitTask(CreditCardPresenter presenter, String payToken, int installment, String cardCvv2,
                        boolean bindingCard, int flexibleInstallment, boolean buyerInstallment, ProgressDialog progressDialog) {
        // Values are stored as given, so a null token or security code is passed on to bindPayment
        // unchanged.
        this.presenter = presenter;
        this.payToken = payToken;
        this.installment = installment;
        this.cardCvv2 = cardCvv2;
        // For example, bindingCard true is stored as 1 and false as 0. buyerInstallment below
        // follows the same mapping.
        this.bindingCard = bindingCard ? 1 : 0;
        this.flexibleInstallment = flexibleInstallment;
        this.buyerInstallment = buyerInstallment ? 1 : 0;
        this.progressDialog = progressDialog;
    }

    /**
     * 執行信用卡服務的儲存資料的函式。
     */
    @Override
    public final void run() {
        try {
            // bindPayment is static, so the presenter is passed in explicitly. Any exception it
            // throws is logged.
            CreditCardPresenter.bindPayment(presenter, payToken, installment, cardCvv2, bindingCard, flexibleInstallment, buyerInstallment);
        } catch (Exception e) {
            // Log.e records the message with the full stack trace under the task's tag, and
            // execution continues to the dismiss.
            Log.e("SelectedCardSubmitTask", "bindPayment failed", e);
        }
        // The dialog is dismissed whether or not saving succeeded, so it never stays on screen
        // after this task ends.
        progressDialog.dismiss();
    }

    /**
     * 持有者的 {@link CreditCardPresenter}。
     */
    public final CreditCardPresenter presenter;

    /**
     * Payment Token。
     */
    public final String payToken;

    /**
     * 已選定的分期期數。
     */
    public final int installment;

    /**
     * 已輸入的安全碼。
     */
    public final String cardCvv2;

    /**
     * 是否綁定此卡：1 綁定、0 不綁定。
     */
    public final int bindingCard;

    /**
     * 已選定的彈性分期期數。
     */
    public final int flexibleInstallment;

    /**
     * 是否使用買方分期：1 使用、0 不使用。
     */
    public final int buyerInstallment;

    /**
     * 進度顯示對話框。
     */
    public final ProgressDialog progressDialog;
}
