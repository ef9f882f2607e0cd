package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

/**
 * 在畫面上呈現 API 返回訊息對話框的任務。
 * <p>
 * 對話框「確定」按鈕的動作交由 {@link ClearVerifyFlagOnClick} 處理，
 * 用來解除驗證鎖定狀態。
 *
 * <blockquote><code>
 *     new ShowResponseMessageTask(this, response);
 * </code></blockquote>
 */
public final class ShowResponseMessageTask implements Runnable {

    /**
     * API 返回的回應，其訊息內容會呈現給使用者。
     */
    public final BaseResponse response;

    /**
     * 持有者 {@link CardApiCallback}。
     */
    public final CardApiCallback owner;

    /**
     * 建立呈現 API 返回訊息對話框的任務。
     *
     * @param owner 持有者的 {@link CardApiCallback} 物件。
     * @param response 相依的 {@link BaseResponse} 物件。
     */
    public ShowResponseMessageTask(CardApiCallback owner, BaseResponse response) {
        // The response's RtnMsg is read only when run() executes, so the response must be kept
        // until then.
        this.owner = owner;
        this.response = response;
    }

    /**
     * 以回應的訊息內容呈現對話框。
     */
    @Override
    public final void run() {
        // ClearVerifyFlagOnClick resets the fragment's verified flag when OK is pressed, so the
        // user can submit again.
        DialogHelper.showMessage(
                owner.presenter.activity,
                response.RtnMsg,
                new ClearVerifyFlagOnClick(this));
    }
}
