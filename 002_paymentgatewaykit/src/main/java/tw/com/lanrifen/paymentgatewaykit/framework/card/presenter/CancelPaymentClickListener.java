/*
 * Shows a confirmation dialog before a payment is cancelled, whenever the attached view is
 * clicked. All of its text comes from string resources resolved through the context of the shared
 * FileChooserState. The same state object is handed to CancelPaymentListener so it can act if the
 * user confirms.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.view.View;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;

public final class CancelPaymentClickListener implements View.OnClickListener {

    /**
     * Only its context is read here; the object itself is passed on as is to
     * CancelPaymentListener.
     */
    public final FileChooserState presenter;

    public CancelPaymentClickListener(FileChooserState presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The cancel button only dismisses the dialog; the confirm button runs
        // CancelPaymentListener, which finishes the activity with a cancel result.
        DialogHelper.show(presenter.context,
                presenter.context.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind_title),
                presenter.context.getString(R.string.pg_sdk_payment_msg_cancel_payment_remind),
                new NoOpDialogListener(),
                presenter.context.getString(R.string.pg_sdk_default_alert_btn_cancel),
                new CancelPaymentListener(presenter),
                presenter.context.getString(R.string.pg_sdk_default_alert_btn_determine)
        );
    }
}
