/*
 * Click handler that finishes the activity of the SelectBankPresenter; it sets no result before
 * finishing.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.view.View;

/** <p>關閉付款作業。</p> */
public final class CloseClickListener implements View.OnClickListener {
    public final SelectBankPresenter host;

    public CloseClickListener(final SelectBankPresenter owner) {
        host = owner;
    }

    public void onClick(View v) {
        host.activity.finish();
    }
}
