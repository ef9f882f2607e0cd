/*
 * View click listener that finishes the activity held in the AtmPaymentContext without setting any
 * result, unlike finishWithResult.
 */
package app.payment.atm.flow;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 按鈕監聽器：關閉 Activity
 */
public class FinishOnClickListener implements View.OnClickListener {
    public final AtmPaymentContext flow;

    public FinishOnClickListener(AtmPaymentContext flow) {
        this.flow = flow;
    }

    @Override
    public void onClick(View view) {
        ((AppCompatActivity) this.flow.activity).finish();
    }
}
