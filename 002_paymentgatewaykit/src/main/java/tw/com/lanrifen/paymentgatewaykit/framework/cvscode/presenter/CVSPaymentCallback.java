/*
 * Turns the gateway's reply to a create-payment request into what the user sees next. For an
 * international order whose parsed RtnCode is 1, it fills a result object and replaces the frame
 * layout with a code page or a barcode page, chosen by the ordinal of the presenter's payment
 * type. The other successes, the failures and the exceptions are converted through the SDK
 * callback and handed to finishWithResult, which closes the activity. All shared state is read
 * from the presenter of the task that made the request.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CVSBarcodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsCodeResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentResult;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;

public final class CVSPaymentCallback extends ApiCallback {
    /**
     * Used only to reach its presenter, whose order, settings, callback and activity every handler
     * reads.
     */
    public final CvsPaymentRequestTask taskRef;

    public CVSPaymentCallback(CvsPaymentRequestTask task) {
        this.taskRef = task;
    }

    @Override
    public final void onSuccess(String responseXml) {
        CVSPaymentPresenter presenter = this.taskRef.presenter;
        // Only international orders are parsed here; for the rest the raw response goes straight
        // to the callback conversion below, and no page is shown.
        if (presenter.model.order.international) {
            ResCreatePayment creatPaymentResponse = JsonUtil.getGson().fromJson(responseXml, ResCreatePayment.class);
            // 1 is the only code that opens a result page; any other value, say 0, takes the else
            // branch and finishes the activity with the converted response.
            if (creatPaymentResponse.RtnCode == 1) {
                EmptyPayload orderResult = new EmptyPayload();
                PaymentResult cvsBarcodeResultInfo;
                CvsCodeInfo cvsCodeResult;
                // Ordinal 0 gets the code page and ordinal 1 the barcode page; any other ordinal
                // matches no case, so nothing is shown and the activity stays open.
                switch (presenter.paymentType.ordinal()) {
                    case 0: {
                        cvsCodeResult = new CvsCodeInfo();
                        cvsCodeResult.paymentNo = creatPaymentResponse.CVSInfo.PaymentNo;
                        cvsCodeResult.expireDate = creatPaymentResponse.CVSInfo.ExpireDate;
                        // The amount comes from the local order, not from the response, while the
                        // payment number, expiry and URL come from the parsed CVSInfo.
                        cvsCodeResult.amount = presenter.model.order.totalAmount;
                        cvsCodeResult.paymentUrl = creatPaymentResponse.CVSInfo.PaymentURL;
                        cvsCodeResult.status = responseXml;
                        // Show the CVS payment code page
                        AppCompatActivity activity = presenter.activity;
                        SdkCallback callback = presenter.model.callback;
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new CvsCodeResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OrderResult", orderResult);
                        bundle.putSerializable("CVSCodeResult", cvsCodeResult);
                        // Each value goes into the arguments as a Serializable, so the page
                        // receives them through its Bundle; the barcode branch repeats this
                        // pattern with the CVSBarcodeResult key.
                        bundle.putSerializable("SDKCallBack", callback);
                        fragment.setArguments(bundle);
                        // replace swaps out whatever fragment currently fills frameLayout, and
                        // commit schedules the change rather than running it at once.
                        transaction.replace(R.id.frameLayout, fragment,
                                "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.d").commit();
                        break;
                    }
                    case 1: {
                        cvsBarcodeResultInfo = new PaymentResult();
                        cvsBarcodeResultInfo.expireDate = creatPaymentResponse.BarcodeInfo.ExpireDate;
                        cvsBarcodeResultInfo.barcode1 = creatPaymentResponse.BarcodeInfo.Barcode1;
                        cvsBarcodeResultInfo.barcode2 = creatPaymentResponse.BarcodeInfo.Barcode2;
                        cvsBarcodeResultInfo.barcode3 = creatPaymentResponse.BarcodeInfo.Barcode3;
                        // The expiry date comes from BarcodeInfo, but the number of days to expiry
                        // is taken from the local cvsData settings.
                        cvsBarcodeResultInfo.expireDays = presenter.model.cvsData.barcodeExpireDate;
                        cvsBarcodeResultInfo.amount = presenter.model.order.totalAmount;
                        cvsBarcodeResultInfo.status = responseXml;
                        // Show the CVS barcode page
                        AppCompatActivity activity = presenter.activity;
                        SdkCallback callback = presenter.model.callback;
                        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new CVSBarcodeResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("OrderResult", orderResult);
                        bundle.putSerializable("CVSBarcodeResult", cvsBarcodeResultInfo);
                        bundle.putSerializable("SDKCallBack", callback);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.frameLayout, fragment,
                                "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.b").commit();
                        break;
                    }
                }
            } else {
                // A parsed response with a code other than 1 is converted like a domestic reply,
                // with 3 for ordinal 0 and 4 for ordinal 1.
                switch (presenter.paymentType.ordinal()) {
                    case 0:
                        final Serializable callXBack = presenter.model.callback.jsonToSerializable(responseXml, 3);
                        CVSPaymentPresenter.finishWithResult(presenter, callXBack);
                        break;
                    case 1:
                        final Serializable cvsCallBack = presenter.model.callback.jsonToSerializable(responseXml, 4);
                        CVSPaymentPresenter.finishWithResult(presenter, cvsCallBack);
                }
            }

        } else {
            // Non-international replies skip parsing, so RtnCode is never checked and the
            // converter sees the raw text.
            switch (presenter.paymentType.ordinal()) {
                case 0:
                    final Serializable callXBack = presenter.model.callback.jsonToSerializable(responseXml, 3);
                    CVSPaymentPresenter.finishWithResult(presenter, callXBack);
                    break;
                case 1:
                    final Serializable cvsCallBack = presenter.model.callback.jsonToSerializable(responseXml, 4);
                    CVSPaymentPresenter.finishWithResult(presenter, cvsCallBack);
            }
        }
    }

    @Override
    public final void onFailure(String responseXml) {
        // A failure while converting the response is passed to onError, so the caller still
        // gets a result.
        try {
            // Uses the same ordinal-to-number mapping as onSuccess (0 to 3, 1 to 4), but through
            // the failure converter.
            switch (taskRef.presenter.paymentType.ordinal()) {
                case 0:
                    final Serializable callXBack = taskRef.presenter.model.callback.jsonToFailSerializable(responseXml, 3);
                    CVSPaymentPresenter.finishWithResult(taskRef.presenter, callXBack);
                    break;
                case 1:
                    final Serializable cvsCallBack = taskRef.presenter.model.callback.jsonToFailSerializable(responseXml, 4);
                    CVSPaymentPresenter.finishWithResult(taskRef.presenter, cvsCallBack);
            }
        } catch (Exception e) {
            this.onError(e);
        }
    }

    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);
        // Exceptions are converted together with the activity and still finish it through
        // finishWithResult.
        switch (taskRef.presenter.paymentType.ordinal()) {
            case 0:
                final Serializable callXBack = taskRef.presenter.model.callback.exceptionToSerializable(taskRef.presenter.activity, e, 3);
                CVSPaymentPresenter.finishWithResult(taskRef.presenter, callXBack);
                break;
            case 1:
                final Serializable cvsCallBack = taskRef.presenter.model.callback.exceptionToSerializable(taskRef.presenter.activity, e, 4);
                CVSPaymentPresenter.finishWithResult(taskRef.presenter, cvsCallBack);
        }

    }
}
