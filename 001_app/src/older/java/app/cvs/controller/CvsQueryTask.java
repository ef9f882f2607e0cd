/*
 * Sends the create-payment request for a CVS code order and routes the response. Depending on the
 * outcome, the callback built in run does one of two things. It can replace the activity's
 * frameLayout with a CvsCodeResultFragment. Otherwise it converts the success JSON, failure JSON
 * or exception through state.callback and ends the activity via CvsPresenter.finishWithResult. The
 * progress dialog is dismissed after createPayment returns or throws.
 */
package app.cvs.controller;

import app.cvs.fragment.CvsCodeResultFragment;
import app.payment.builder.CvsCodeResult;
import app.payment.builder.OrderResult;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.type.PaymentType;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

public class CvsQueryTask implements Runnable {
    public final CvsPresenter presenter;
    public final String orderNo;
    public final ProgressDialog progressDialog;

    public CvsQueryTask(CvsPresenter presenter, String orderNo, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.orderNo = orderNo;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            PaymentCallback callBack = new PaymentCallback() {
                @Override
                public void onSuccess(String JsonData) {
                    ResultConverter callback;
                    PaymentType paymentType;
                    // The response is parsed here only in test mode. In live mode every success is
                    // converted directly, and the activity finishes.
                    if (CvsQueryTask.this.presenter.state.requestData.isTest) {
                        ResCreatePayment resObj = PaymentUtils.fromJson2(JsonData, ResCreatePayment.class);
                        // RtnCode 1 shows the payment code screen. Any other test-mode code falls
                        // through to convert-and-finish.
                        if (resObj.RtnCode == 1) {
                            // The OrderResult is passed along with no fields set.
                            OrderResult orderResult = new OrderResult();
                            CvsCodeResult cvsobj = new CvsCodeResult();
                            cvsobj.paymentNo = resObj.CVSInfo.PaymentNo;
                            cvsobj.expireDate = resObj.CVSInfo.ExpireDate;
                            // The merchant trade number comes from the order data. Payment number,
                            // expiry and URL come from the response's CVSInfo.
                            cvsobj.merchantTradeNo = CvsQueryTask.this.presenter.state.orderInfo.merchantTradeNo;
                            cvsobj.paymentUrl = resObj.CVSInfo.PaymentURL;
                            // The raw JSON is stored for CvsBackConfirmPresenter, which converts
                            // it when the user confirms leaving.
                            cvsobj.rawJson = JsonData;
                            AppCompatActivity activity = CvsQueryTask.this.presenter.activity;
                            ResultConverter Callback = CvsQueryTask.this.presenter.state.callback;
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            int i = R.id.frameLayout;
                            Fragment fragment = new CvsCodeResultFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OrderResult", orderResult);
                            bundle.putSerializable("CVSCodeResult", cvsobj);
                            bundle.putSerializable("SDKCallBack", Callback);
                            fragment.setArguments(bundle);
                            // The return skips finishWithResult, so the activity stays open
                            // showing the result fragment. The bundle keys must match what
                            // CvsCodeResultFragment reads.
                            transaction.replace(i, fragment, CvsCodeResultFragment.TAG).commit();
                            return;
                        }
                        callback = CvsQueryTask.this.presenter.state.callback;
                        paymentType = PaymentType.CVS;
                    } else {
                        callback = CvsQueryTask.this.presenter.state.callback;
                        paymentType = PaymentType.CVS;
                    }
                    Serializable obj = callback.jsonToSerializable(JsonData, paymentType.code);
                    CvsPresenter.finishWithResult(CvsQueryTask.this.presenter, obj);
                }

                @Override
                public void onFailure(String JsonData) {
                    try {
                        // A converter exception here is handed to onError, so the activity still
                        // closes with an exception result.
                        Serializable obj = CvsQueryTask.this.presenter.state.callback.jsonToFailSerializable(JsonData, PaymentType.CVS.code);
                        CvsPresenter.finishWithResult(CvsQueryTask.this.presenter, obj);
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Log.getStackTraceString(e);
                    // The exception result is returned with the same -1 code that a success uses.
                    Serializable obj = CvsQueryTask.this.presenter.state.callback.exceptionToSerializable(CvsQueryTask.this.presenter.activity, e, PaymentType.CVS.code);
                    CvsPresenter.finishWithResult(CvsQueryTask.this.presenter, obj);
                }
            };
            // Merchant id and test flag come from requestData. If this call throws, the exception
            // is only logged, and the activity stays open unless a callback has already finished
            // it.
            CvsQueryTask.this.presenter.api.createPayment(0, callBack, CvsQueryTask.this.orderNo, "4", CvsQueryTask.this.presenter.state.requestData.merchantId, CvsQueryTask.this.presenter.state.requestData.isTest);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // This runs after the try block in every case, including when createPayment threw.
        CvsQueryTask.this.progressDialog.dismiss();
    }
}
