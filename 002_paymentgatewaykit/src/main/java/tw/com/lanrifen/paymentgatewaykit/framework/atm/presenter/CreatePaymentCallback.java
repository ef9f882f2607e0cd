/*
 * Handles the createPayment reply for an ATM order. For an international order, a successful reply
 * is parsed and its ATMInfo is shown on a VirtualAccountResultFragment inside the current
 * activity. Every other reply, every failure and every exception is converted by the order's
 * SdkCallback and returned through AtmPresenter.finishWithResult, which ends the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.VirtualAccountResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentDetail;

public final class CreatePaymentCallback extends ApiCallback {
    public final AtmPresenter presenter;

    public CreatePaymentCallback(final AtmPresenter atmPresenter) {
        presenter = atmPresenter;
    }

    @Override
    public void onSuccess(final String responseString) {
        Serializable result;
        // Only international orders are parsed here; for other orders the raw JSON goes straight
        // to the SdkCallback.
        if (presenter.model.orderInfo.international) {
            ResCreatePayment response = JsonUtil.getGson().fromJson(responseString, ResCreatePayment.class);
            // RtnCode 1 is the only code that opens the result page; any other code ends the
            // activity with the converted reply.
            if (response.RtnCode == 1) {
                EmptyPayload orderResult = new EmptyPayload();
                PaymentDetail atmResult = new PaymentDetail();
                atmResult.bankCode = response.ATMInfo.BankCode;
                atmResult.virtualAccount = response.ATMInfo.vAccount;
                atmResult.expireDate = response.ATMInfo.ExpireDate;
                atmResult.json = responseString;
                SdkCallback callback = presenter.model.sdkCallback;
                FragmentTransaction transaction = presenter.activity.getSupportFragmentManager().beginTransaction();
                Fragment fragment = new VirtualAccountResultFragment();
                Bundle bundle = new Bundle();
                // These argument keys are how the fragment receives the order result, the account
                // details and the callback.
                bundle.putSerializable("OrderResult", orderResult);
                bundle.putSerializable("ATMResult", atmResult);
                bundle.putSerializable("SDKCallBack", callback);
                fragment.setArguments(bundle);
                // Replacing rather than adding leaves one fragment in frameLayout, and commit
                // schedules the swap instead of running it at once.
                transaction.replace(R.id.frameLayout, fragment,
                        "tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.b").commit();
            } else {
                result = presenter.model.sdkCallback.jsonToSerializable(responseString, 2);
                AtmPresenter.finishWithResult(presenter, result);
            }
        } else {
            result = presenter.model.sdkCallback.jsonToSerializable(responseString, 2);
            AtmPresenter.finishWithResult(presenter, result);
        }
    }

    @Override
    public void onFailure(final String error) {
        try {
            // The conversion may throw; the catch sends that to onError, so the activity still
            // finishes with a result.
            Serializable result = presenter.model.sdkCallback.jsonToFailSerializable(error, 2);
            AtmPresenter.finishWithResult(presenter, result);
        } catch (Exception ex) {
            onError(ex);
        }
    }

    @Override
    public void onError(final Exception ex) {
        Log.getStackTraceString(ex);
        Serializable result =
            presenter.model.sdkCallback.exceptionToSerializable(presenter.activity, ex, 2);
        AtmPresenter.finishWithResult(presenter, result);
    }
}
