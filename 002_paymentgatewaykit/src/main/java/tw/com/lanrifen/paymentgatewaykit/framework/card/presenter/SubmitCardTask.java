package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.ProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/**
 * 呼叫 API 取得信用卡付款 Payment Token 的背景任務。
 *
 * <blockquote><code>
 *     new SubmitCardTask(..);
 * </code></blockquote>
 *
 * 任務結束後會關閉進度顯示對話框。
 */
public final class SubmitCardTask implements Runnable {

    /**
     * 持有者的 presenter {@link CreditCardPresenter}。
     */
    public final CreditCardPresenter presenter;

    /**
     * 已輸入的信用卡號碼。
     */
    public final String cardNumber;

    /**
     * 已輸入的到期日字串。
     */
    public final String expiry;

    /**
     * 已輸入的安全碼。
     */
    public final String cvc;

    /**
     * 已選定的分期期數。
     */
    public final int installment;

    /**
     * 已選定的彈性分期期數。
     */
    public final int flexibleInstallment;

    /**
     * 是否使用買方分期：1 使用、0 不使用。
     */
    public final int buyerInstallment;

    /**
     * 呼叫 API 時的進度顯示對話框。
     */
    public final ProgressDialog progressDialog;

    /**
     * 建立取得信用卡付款 Payment Token 的背景任務。
     *
     * @param presenter 持有者的 presenter {@link CreditCardPresenter}。
     * @param cardNumber 已輸入的信用卡號碼。
     * @param expiry 已輸入的到期日字串。
     * @param cvc 已輸入的安全碼。
     * @param installment 已選定的分期期數。
     * @param flexibleInstallment 已選定的彈性分期期數。
     * @param buyerInstallment 是否使用買方分期（true 時送 1）。
     * @param progressDialog 呼叫 API 時的進度顯示對話框。
     */
    public SubmitCardTask(CreditCardPresenter presenter, String cardNumber,
                          String expiry, String cvc, int installment,
                          int flexibleInstallment, boolean buyerInstallment, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.cvc = cvc;
        this.installment = installment;
        this.flexibleInstallment = flexibleInstallment;
        this.buyerInstallment = buyerInstallment ? 1 : 0;
        this.progressDialog = progressDialog;
    }

    /**
     * 執行呼叫 API 取得信用卡付款 Payment Token。
     */
    @Override
    public final void run() {
        try {
            final TokenCallback callback = new TokenCallback(this);

            // Dashes from the formatted input field are removed, so "4311-9522-2222-2222" becomes
            // "4311952222222222".
            String cardNo = cardNumber.replaceAll("-", "");

            // 到期日中的前兩組兩位數字依序為月份與年份
            Matcher matcher = Pattern.compile("[0-9]{2}").matcher(expiry);
            // If expiry holds fewer than two two-digit groups, find() returns false and group()
            // throws IllegalStateException. The catch below then reports it, and no API call is
            // made.
            matcher.find();
            final String validM = matcher.group();

            matcher.find();
            final String validY = matcher.group();

            final CardInfo cardInfo = new CardInfo(
                    cardNo,
                    validM,
                    validY,
                    cvc,
                    presenter.model.isBindingCard.get() ? 1 : 0,
                    presenter.model.cardHolderName.get() != null
                            ? presenter.model.cardHolderName.get() : "");

            final PaymentRequestInfo request = presenter.model.paymentRequest;
            presenter.paymentApi.requestPayToken(
                    0, callback, request.merchantId, cardInfo, installment, flexibleInstallment, buyerInstallment,
                    request.language, request.international);
        } catch (Exception e) {
            // A request that could not be sent is reported like one that failed on the way.
            new TokenCallback(this).onError(e);
        }
        // This runs on every path, including after an exception, so the progress dialog is always
        // closed. It is closed right after requestPayToken returns, not when its callback fires.
        progressDialog.dismiss();
    }
}
