/*
 * Delete-button handler for one card row. It keeps the adapter and row position, creates a
 * PaymentGatewayApi bound to the list activity, and posts the confirmation dialog to the UI
 * thread. The delete request is sent only after the user confirms.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.core.api.PaymentGatewayApi;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final CreditCardAdapter adapter;
    public final int position;

    public DeleteCardClickListener(CreditCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        var cardApi = new PaymentGatewayApi(adapter.activity);
        adapter.activity.runOnUiThread(new DeleteCardAlertRunnable(this, cardApi));
    }
}
