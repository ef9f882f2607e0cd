/*
 * Handles the gateway's reply to the CVS code payment request sent by CVSCodeRequestTask. For an
 * international order whose reply has RtnCode 1, the reply is parsed into a CvsCodeInfo and shown
 * in a new CvsCodeResultFragment. Every other reply, and any failure or exception, ends the
 * activity through CVSPresenter.finishWithResult. The value passed there is the SDK callback's
 * serialized form, built with the tag 3.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodePaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;

public final class CVSCodeCallback extends ApiCallback {
    public final CVSCodeRequestTask task;

    public CVSCodeCallback(CVSCodeRequestTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(String result) {
        CvsCodePaymentInfo model = this.task.presenter.model;
        // Non-international orders are not parsed here; the raw reply string goes straight to the
        // callback's jsonToSerializable.
        if (model.order.international) {
            ResCreatePayment response = JsonUtil.getGson().fromJson(result, ResCreatePayment.class);
            // Only RtnCode 1 leads to the code screen; any other code, for example 0, ends the
            // activity with the reply as its result.
            if (response.RtnCode == 1) {
                EmptyPayload emptyPayload = new EmptyPayload();
                CvsCodeInfo transactionInfo = new CvsCodeInfo();
                CVSPresenter presenter = this.task.presenter;
                // The amount comes from the local order, while payment number, expiry date and
                // payment URL are read from the reply's CVSInfo.
                transactionInfo.amount = presenter.model.order.totalAmount;
                // The whole raw reply string is stored as status, not a single field of the parsed
                // response.
                transactionInfo.status = result;
                CVSResultInfo cvsInfo = response.CVSInfo;
                transactionInfo.paymentNo = cvsInfo.PaymentNo;
                transactionInfo.expireDate = cvsInfo.ExpireDate;
                transactionInfo.paymentUrl = cvsInfo.PaymentURL;
                SdkCallback callback = this.task.presenter.model.callback;
                AppCompatActivity activity = this.task.presenter.activity;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                CvsCodeResultFragment fragment = new CvsCodeResultFragment();
                Bundle bundle = new Bundle();
                // These keys hand an empty payload, the code result and the SDK callback to the
                // new fragment as Serializable arguments.
                bundle.putSerializable("OrderResult", emptyPayload);
                bundle.putSerializable("CVSCodeResult", transactionInfo);
                bundle.putSerializable("SDKCallBack", callback);
                fragment.setArguments(bundle);
                // Replacing the content of frameLayout swaps out the fragment shown there, and the
                // tag string lets the new one be looked up by name.
                transaction.replace(R.id.frameLayout, fragment, "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.d").commit();
            } else {
                CVSPresenter presenter = this.task.presenter;
                CVSPresenter.finishWithResult(presenter, presenter.model.callback.jsonToSerializable(result, 3));
            }
        } else {
            CVSPresenter.finishWithResult(this.task.presenter, model.callback.jsonToSerializable(result, 3));
        }
    }

    @Override
    public final void onFailure(String result) {
        // Converting the failure body may throw, and the catch then sends the exception down the
        // error path so the activity is still closed.
        try {
            CVSPresenter presenter = this.task.presenter;
            CVSPresenter.finishWithResult(presenter, presenter.model.callback.jsonToFailSerializable(result, 3));
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);
        CVSPresenter presenter = this.task.presenter;
        // Whatever the error, the activity is finished with a result built from the activity, the
        // exception and tag 3.
        CVSPresenter.finishWithResult(presenter, presenter.model.callback.exceptionToSerializable(presenter.activity, e, 3));
    }
}
