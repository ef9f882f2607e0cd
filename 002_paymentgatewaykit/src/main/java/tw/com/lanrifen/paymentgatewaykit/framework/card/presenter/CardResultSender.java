/*
 * Returns the installment result to the caller of CreditCardActivity and closes the activity.
 * sendResult wraps the response JSON kept in a CardFormSnapshot into a Serializable, tagged with a
 * status code derived from the payment mode. It puts that under the "CallBackData" extra, sets
 * RESULT_OK and finishes. ResultClickListener calls it on click.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.ParameterUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.card.CardCodeMapper;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CardPaymentFragment;

public final class CardResultSender {
    public final CreditCardActivity activity;
    public final CardPaymentFragment fragment;
    public final CardFormSnapshot model;

    public CardResultSender(CreditCardActivity activity,
                            CardPaymentFragment fragment,
                            CardFormSnapshot model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * The response JSON saved in installmentInfo.label is treated as a success payload, unlike the
     * failure payloads built by the payment callbacks.
     */
    public void sendResult() {
        // The status code comes from mapping paymentMode with CardCodeMapper.toCardCode and
        // passing that to ParameterUtil.encode, the same chain the payment callbacks use for their
        // payloads.
        Serializable installmentResponse = model.apiResult.jsonToSerializable(model.installmentInfo.label,
                ParameterUtil.encode(CardCodeMapper.toCardCode(model.paymentMode)));
        Intent intent = new Intent();
        intent.putExtra("CallBackData", installmentResponse);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
