/*
 * Edit-button handler for one card row: it keeps the adapter and row position and posts the edit
 * confirmation dialog to the list activity's UI thread.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

public final class EditCardClickListener implements View.OnClickListener {
    public final CreditCardAdapter adapter;
    public final int position;

    public EditCardClickListener(CreditCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.runOnUiThread(new EditCardAlertRunnable(this));
    }
}
