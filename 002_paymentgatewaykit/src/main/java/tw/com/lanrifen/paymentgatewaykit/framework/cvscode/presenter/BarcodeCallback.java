/*
 * Handles the gateway's reply to the barcode payment request sent by PaymentRequestTask. For an
 * international order whose reply has RtnCode 1, the reply is parsed into a PaymentResult and
 * shown in a new CVSBarcodeResultFragment inside the activity. Every other reply, and any failure
 * or exception, ends the activity through BarcodePresenter.finishWithResult. The value passed
 * there is the SDK callback's serialized form, built with the tag 4.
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
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentResult;

public final class BarcodeCallback extends ApiCallback {
    public final PaymentRequestTask task;

    public BarcodeCallback(PaymentRequestTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(String result) {
        CvsCodeOrder model = this.task.presenter.model;
        // Non-international orders are not parsed here; the raw reply string goes straight to the
        // callback's jsonToSerializable.
        if (model.order.international) {
            ResCreatePayment response = JsonUtil.getGson().fromJson(result, ResCreatePayment.class);
            // Only RtnCode 1 leads to the barcode screen; any other code, for example 0, ends the
            // activity with the reply as its result.
            if (response.RtnCode == 1) {
                EmptyPayload emptyPayload = new EmptyPayload();
                PaymentResult barcodeResult = new PaymentResult();
                BarcodePresenter presenter = this.task.presenter;
                // Amount and expiry days come from the local order and CVS data, not from the
                // reply; only the expiry date and the three barcodes are read from BarcodeInfo.
                barcodeResult.amount = presenter.model.order.totalAmount;
                barcodeResult.expireDays = presenter.model.cvsData.barcodeExpireDate;
                // The whole raw reply string is stored as status, not a single field of the parsed
                // response.
                barcodeResult.status = result;
                BarcodeResultInfo barcodeInfo = response.BarcodeInfo;
                barcodeResult.expireDate = barcodeInfo.ExpireDate;
                barcodeResult.barcode1 = barcodeInfo.Barcode1;
                barcodeResult.barcode2 = barcodeInfo.Barcode2;
                barcodeResult.barcode3 = barcodeInfo.Barcode3;
                SdkCallback callback = this.task.presenter.model.callback;
                AppCompatActivity activity = this.task.presenter.activity;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                CVSBarcodeResultFragment fragment = new CVSBarcodeResultFragment();
                Bundle bundle = new Bundle();
                // These keys hand an empty payload, the barcode result and the SDK callback to the
                // new fragment as Serializable arguments.
                bundle.putSerializable("OrderResult", emptyPayload);
                bundle.putSerializable("CVSBarcodeResult", barcodeResult);
                bundle.putSerializable("SDKCallBack", callback);
                fragment.setArguments(bundle);
                // Replacing the content of frameLayout swaps out the fragment shown there, and the
                // tag string lets the new one be looked up by name.
                transaction.replace(R.id.frameLayout, fragment, "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.b").commit();
            } else {
                BarcodePresenter presenter = this.task.presenter;
                // A parsed but unsuccessful reply is returned the same way as a non-international
                // one, as the raw string converted with tag 4.
                BarcodePresenter.finishWithResult(presenter, presenter.model.callback.jsonToSerializable(result, 4));
            }
        } else {
            BarcodePresenter.finishWithResult(this.task.presenter, model.callback.jsonToSerializable(result, 4));
        }
    }

    @Override
    public final void onFailure(String result) {
        // Converting the failure body may throw, and the catch then sends the exception down the
        // error path so the activity is still closed.
        try {
            BarcodePresenter presenter = this.task.presenter;
            BarcodePresenter.finishWithResult(presenter, presenter.model.callback.jsonToFailSerializable(result, 4));
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        // Whatever the error, the activity is finished with a result built from the activity, the
        // exception and tag 4.
        Log.getStackTraceString(e);
        BarcodePresenter presenter = this.task.presenter;
        BarcodePresenter.finishWithResult(presenter, presenter.model.callback.exceptionToSerializable(presenter.activity, e, 4));
    }
}
