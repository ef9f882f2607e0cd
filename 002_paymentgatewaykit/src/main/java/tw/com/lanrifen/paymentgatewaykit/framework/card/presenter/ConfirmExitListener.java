/*
 * On any dialog button, serializes the model's paymentRule through exitToSerializable and passes
 * the result to CreditCardPresenter.setResultData. paymentRule must already be set, or the click
 * throws a NullPointerException.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.content.DialogInterface;

import java.io.Serializable;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final CreditCardPresenter presenter;

    public ConfirmExitListener(CreditCardPresenter creditCardPresenter) {
        this.presenter = creditCardPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Serializable result = this.presenter.model.paymentRule.exitToSerializable();
        CreditCardPresenter.setResultData(this.presenter, result);
    }
}
