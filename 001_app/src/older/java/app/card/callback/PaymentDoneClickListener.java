/*
 * Forwards a click on its view to a SimpleResultReturner, which hands the gateway response back to
 * the caller and finishes the activity.
 */
package app.card.callback;

import android.view.View;

/**
 * 付款完成按鈕點擊監聽器
 */
public class PaymentDoneClickListener implements View.OnClickListener {
    public final SimpleResultReturner returner;

    public PaymentDoneClickListener(SimpleResultReturner returner) {
        this.returner = returner;
    }

    @Override
    public void onClick(View v) {
        returner.returnResult();
    }
}
