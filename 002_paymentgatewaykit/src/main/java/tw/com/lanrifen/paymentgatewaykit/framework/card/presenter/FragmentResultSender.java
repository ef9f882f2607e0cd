/*
 * Ends CreditCardActivity with the installment result held in a CardFormDraft, on behalf of
 * ConfirmClickListener. sendResult wraps the stored response JSON and a status code derived from
 * the payment mode into a Serializable. It puts that under "CallBackData", sets RESULT_OK and
 * finishes.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.parameter.ParameterUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.card.CardCodeMapper;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.CreditCardActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardInstallmentFragment;

public final class FragmentResultSender {
    public final CreditCardActivity activity;
    public final CreditCardInstallmentFragment fragment;
    public final CardFormDraft model;

    public FragmentResultSender(CreditCardActivity activity,
                                CreditCardInstallmentFragment fragment,
                                CardFormDraft model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Same as CardResultSender.sendResult but reads from CardFormDraft; the response JSON saved in
     * installmentInfo.label is sent as a success payload.
     */
    public void sendResult() {
        // The status code is CardCodeMapper.toCardCode(paymentMode) passed through
        // ParameterUtil.encode, matching CardResultSender and the payment callbacks, so these
        // payloads share one tagging scheme.
        Serializable installmentResponse = model.apiResult.jsonToSerializable(model.installmentInfo.label,
                ParameterUtil.encode(CardCodeMapper.toCardCode(model.paymentMode)));
        Intent intent = new Intent();
        intent.putExtra("CallBackData", installmentResponse);
        activity.setResult(Activity.RESULT_OK, intent);
        // Calling finish after setResult delivers this Intent to the activity that started
        // CreditCardActivity for a result.
        activity.finish();
    }
}
