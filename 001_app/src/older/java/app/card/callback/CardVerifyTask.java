package app.card.callback;

import android.app.ProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.CardInfo;

/**
 * 取得 PayToken 的任務
 * 呼叫 API 後關閉 Loading 對話框
 */
public class CardVerifyTask implements Runnable {
    public final String cardNo;
    public final String expiry;
    public final String cvv;
    public final int amount;
    public final ProgressDialog progressDialog;
    public final CreditCardPresenter owner;

    public CardVerifyTask(CreditCardPresenter owner, String cardNo, String expiry,
                          String cvv, int amount, ProgressDialog progressDialog) {
        // 初始化欄位值
        this.owner = owner;
        this.cardNo = cardNo;
        this.expiry = expiry;
        this.cvv = cvv;
        this.amount = amount;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // 建立 TokenCallback 監聽器，供 gateway 回調
            TokenCallback listener = new TokenCallback(this);

            // 將帶有 "-" 的卡號字串轉成純數字格式
            String wrapCardNumber = cardNo.replaceAll("-", "");

            // 使用正規表達式匹配信用卡截止日期字串中的數字
            Matcher matcher = Pattern.compile("[0-9]{2}").matcher(expiry);

            // find() is not checked, so an expiry with fewer than two two-digit runs makes group()
            // throw, and the catch below reports it without calling the gateway.
            matcher.find();
            String expiryMonth = matcher.group();  // 取得月份（第一個 2 位數字）
            matcher.find();
            String expiryYear = matcher.group();   // 取得年份（第二個 2 位數字）

            // 根據布林值決定是否記住信用卡（1=是，0=否）
            int rememberCard = owner.viewModel.verified.get() ? 1 : 0;

            // 建立信用卡資訊物件
            CardInfo card = new CardInfo(wrapCardNumber, expiryMonth, expiryYear, cvv, rememberCard);

            // 呼叫 gateway.getPayToken() 方法取得 payToken
            // 會透過 listener 回調處理結果
            owner.gateway.getPayToken(0, listener, owner.viewModel.paymentParams.orderId, card, amount, owner.viewModel.paymentParams.merchantName, owner.viewModel.paymentParams.creditCardPayment);

        } catch (Exception ex) {
            // A request that could not be sent is reported like one that failed on the way.
            new TokenCallback(this).onError(ex);
        }

        // 無論成功或失敗，都要關閉 Loading 對話框
        progressDialog.dismiss();
    }
}
