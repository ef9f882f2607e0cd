package app.card.callback;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;

/**
 * Token 回應回調
 * 處理 Gateway 回應，將結果傳回 UI Thread
 */
public class TokenCallback extends PaymentCallback {
    public final CardVerifyTask task;

    public TokenCallback(CardVerifyTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // 將 JSON 字串轉換成 ResGetPayToken 物件
            ResGetPayToken payToken = PaymentUtils.fromJson(json, ResGetPayToken.class);

            // 判斷 RtnCode 是否為 1（成功）
            if (payToken.RtnCode == 1) {
                // 成功時，呼叫 handlePayToken() 處理 token
                CreditCardPresenter.handlePayToken(task.owner, payToken.PayToken);
            } else {
                // 失敗時，在 Activity 主執行緒上執行 TokenMessageRunnable
                // 顯示錯誤訊息給使用者
                ((AppCompatActivity) task.owner.activity).runOnUiThread(new TokenMessageRunnable(this, payToken));
            }
        } catch (Exception ex) {
            // 捕獲例外並呼叫 onError 處理
            onError(ex);
        }
    }

    @Override
    public void onFailure(String msg) {
        try {
            // 在 Activity 主執行緒上執行 TokenErrorRunnable
            // 顯示錯誤訊息給使用者
            ((AppCompatActivity) task.owner.activity).runOnUiThread(new TokenErrorRunnable(this, msg));
        } catch (Exception ex) {
            // 捕獲例外並呼叫 onError 處理
            onError(ex);
        }
    }

    @Override
    public void onError(Exception error) {
        // 建立 ErrorInfo 物件，在主執行緒中顯示異常對話框給使用者
        Log.getStackTraceString(error);
        // If this call or runOnUiThread throws, the exception escapes, because onError is not
        // guarded.
        ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(task.owner.activity, error);
        ((AppCompatActivity) task.owner.activity).runOnUiThread(new ExceptionRunnable(this, errorInfo));
    }
}
