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
     * @param flag 傳入儲存流程的旗標。
     * @param optional 傳入儲存流程的字串參數。
     * @param amount 是否綁定此卡（true 時送 1）。
     * @param periodAmount 每期金額。
     * @param mode 是否使用買方分期（true 時送 1）。
     * @param progressDialog 進度對話框。
     */
    public SelectedCardSubmitTask(CreditCardPresenter presenter, String payToken, int flag, String optional,
                        boolean amount, int periodAmount, boolean mode, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.payToken = payToken;
        this.flag = flag;
        this.optional = optional;
        this.amount = amount ? 1 : 0;
        this.periodAmount = periodAmount;
        this.mode = mode ? 1 : 0;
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
            CreditCardPresenter.bindPayment(presenter, payToken, flag, optional, amount, periodAmount, mode);
        } catch (Exception e) {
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
     * 傳入儲存流程的旗標。
     */
    public final int flag;

    /**
     * 傳入儲存流程的字串參數。
     */
    public final String optional;

    /**
     * 是否綁定此卡：1 綁定、0 不綁定。
     */
    public final int amount;

    /**
     * 每期金額。
     */
    public final int periodAmount;

    /**
     * 是否使用買方分期：1 使用、0 不使用。
     */
    public final int mode;

    /**
     * 進度顯示對話框。
     */
    public final ProgressDialog progressDialog;
}
