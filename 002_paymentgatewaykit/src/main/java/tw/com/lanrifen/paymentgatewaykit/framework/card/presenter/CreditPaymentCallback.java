/*
 * Handles the gateway's reply to the create-payment request sent by PaymentTask, reading the model
 * and the activity through that task's CreditPresenterState. A reply carrying UnionPayInfo starts
 * the UnionPay step in CreditCardActivity. Failure replies and exceptions are both turned into a
 * payload under "CallBackData" and returned with RESULT_OK before the activity finishes. The
 * caller therefore tells the outcomes apart by the payload, not by the result code.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.UnionPayInfo;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.ParameterUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.card.CardCodeMapper;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;

public final class CreditPaymentCallback extends ApiCallback {
    public final PaymentTask presenter;

    public CreditPaymentCallback(PaymentTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String response) {
        ResCreatePayment cpResponse = JsonUtil.getGson().fromJson(response, ResCreatePayment.class);
        UnionPayInfo unionPayInfo = cpResponse.UnionPayInfo;
        // Only the UnionPay path is handled: if the parsed reply has no UnionPayInfo, onSuccess
        // returns without starting anything, setting a result or finishing the activity.
        if (null != unionPayInfo) {
            String rqID = cpResponse.RqID;
            // InstallmentOption serves as a carrier here: name holds the UnionPay URL, code the
            // request ID, periods the encoded status code, method the payment mode and enabled the
            // international flag.
            InstallmentOption item = new InstallmentOption();
            item.name = unionPayInfo.UnionPayURL;
            item.code = rqID;
            item.periods = ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.presenter.model.paymentMode));
            item.method = presenter.presenter.model.paymentMode;
            item.enabled = presenter.presenter.model.paymentRequest.international;

            presenter.presenter.activity.startUnionPay(presenter.presenter.model.paymentRequest,
                    item,
                    presenter.presenter.model.apiResult);
        }
    }

    @Override
    public final void onFailure(String response) {
        // Any exception while building the failure payload is routed to onError, so the
        // activity still finishes with a result.
        try {
            int statusCode = ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.presenter.model.paymentMode));
            Serializable cpApiResult = presenter.presenter.model.apiResult.jsonToFailSerializable(response, statusCode);
            Intent intent = new Intent();
            intent.putExtra("CallBackData", cpApiResult);
            presenter.presenter.activity.setResult(Activity.RESULT_OK, intent);
            presenter.presenter.activity.finish();
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);
        // Derives the status code the same way onFailure does, so both failure paths tag their
        // payload alike.
        int statusCode = ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.presenter.model.paymentMode));
        Serializable cpApiResult = presenter.presenter.model.apiResult.exceptionToSerializable(presenter.presenter.activity, e, statusCode);
        Intent intent = new Intent();
        intent.putExtra("CallBackData", cpApiResult);
        presenter.presenter.activity.setResult(Activity.RESULT_OK, intent);
        presenter.presenter.activity.finish();
    }
}
