package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * 呈現訊息對話框「確定」按鈕的點擊監聽器。
 *
 * <blockquote><code>
 *     new ClearFlagOnClick(this);
 * </code></blockquote>
 *
 * 當使用者點擊對話框上的確定按鈕時，此類別會被呼叫，僅用來清除
 * 在呼叫 API 之前設定的連續點擊或重複送出鎖定而已。
 */
public final class ClearFlagOnClick implements DialogInterface.OnClickListener {

    /**
     * 持有者 {@link ShowMessageRunnable}。
     */
    public final ShowMessageRunnable owner;

    /**
     * 建立呈現訊息對話框點擊事件監聽器。
     *
     * @param owner 持有者的 {@link ShowMessageRunnable} 物件。
     */
    public ClearFlagOnClick(ShowMessageRunnable owner) {
        // The owner's handler.presenter.fragment must be a BaseFragment, or onClick throws
        // ClassCastException. Clicking OK resets verifyState.value so the user can submit
        // again.
        this.owner = owner;
    }

    /**
     * 清除在呼叫 API 之前設定的連續點擊或重複送出鎖定。
     *
     * @param dialog 對話框物件，此處未使用。
     * @param which 點擊的按鈕，此處未使用。
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.handler.presenter.fragment.verifyState.value = false;
    }
}
