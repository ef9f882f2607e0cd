/*
 * Runs the create-payment request for a barcode order and routes the response. The callback built
 * in run does one of two things. It can show a CvsBarcodeResultFragment in the activity's
 * frameLayout. Otherwise it turns the success JSON, failure JSON or exception into a Serializable
 * through state.callback and ends the activity via BarcodePresenter.finishWithResult. The progress
 * dialog is dismissed once createPayment returns or throws.
 */
package app.cvs.controller;

import app.cvs.fragment.CvsBarcodeResultFragment;
import app.payment.builder.CvsBarcodeResult;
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

public class BarcodeQueryTask implements Runnable {
    public final BarcodePresenter presenter;
    public final String orderNo;
    public final ProgressDialog progressDialog;

    public BarcodeQueryTask(BarcodePresenter presenter, String orderNo, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.orderNo = orderNo;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            PaymentCallback result = new PaymentCallback() {
                @Override
                public void onSuccess(String JsonData) {
                    ResultConverter callback;
                    PaymentType paymentType;
                    // The response is parsed here only in test mode. Outside test mode every
                    // success response goes straight to the converter, and the activity finishes.
                    if (BarcodeQueryTask.this.presenter.state.requestData.isTest) {
                        ResCreatePayment resCreatePayment = PaymentUtils.fromJson2(JsonData, ResCreatePayment.class);
                        // RtnCode 1 shows the barcode on screen. Any other code in test mode falls
                        // through to the same convert-and-finish path as live mode.
                        if (resCreatePayment.RtnCode == 1) {
                            // The OrderResult is handed to the fragment with no fields set.
                            OrderResult orderResult = new OrderResult();
                            CvsBarcodeResult barcodeResult = new CvsBarcodeResult();
                            barcodeResult.expireDate = resCreatePayment.BarcodeInfo.ExpireDate;
                            barcodeResult.barcode1 = resCreatePayment.BarcodeInfo.Barcode1;
                            barcodeResult.barcode2 = resCreatePayment.BarcodeInfo.Barcode2;
                            barcodeResult.barcode3 = resCreatePayment.BarcodeInfo.Barcode3;
                            // Payment info is copied from the order data, not from the response.
                            barcodeResult.paymentInfo = BarcodeQueryTask.this.presenter.state.orderInfo.paymentInfo;
                            // The raw JSON is kept so the back-confirm dialog can later convert
                            // this exact response into the callback data.
                            barcodeResult.rawJson = JsonData;
                            AppCompatActivity activity = BarcodeQueryTask.this.presenter.activity;
                            ResultConverter Callback = BarcodeQueryTask.this.presenter.state.callback;
                            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                            int i = R.id.frameLayout;
                            Fragment fragment = new CvsBarcodeResultFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OrderResult", orderResult);
                            bundle.putSerializable("CVSBarcodeResult", barcodeResult);
                            bundle.putSerializable("SDKCallBack", Callback);
                            fragment.setArguments(bundle);
                            // replace swaps out whatever fragment occupies frameLayout. The return
                            // skips finishWithResult, so the activity stays open on the result
                            // screen.
                            transaction.replace(i, fragment, CvsBarcodeResultFragment.TAG).commit();
                            return;
                        }
                        callback = BarcodeQueryTask.this.presenter.state.callback;
                        paymentType = PaymentType.Barcode;
                    } else {
                        callback = BarcodeQueryTask.this.presenter.state.callback;
                        paymentType = PaymentType.Barcode;
                    }
                    Serializable obj = callback.jsonToSerializable(JsonData, paymentType.code);
                    BarcodePresenter.finishWithResult(BarcodeQueryTask.this.presenter, obj);
                }

                @Override
                public void onFailure(String JsonData) {
                    try {
                        // If converting the failure JSON throws, onError takes over, so the
                        // activity still finishes, now with an exception result.
                        Serializable obj = BarcodeQueryTask.this.presenter.state.callback.jsonToFailSerializable(JsonData, PaymentType.Barcode.code);
                        BarcodePresenter.finishWithResult(BarcodeQueryTask.this.presenter, obj);
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Exception e) {
                    Log.getStackTraceString(e);
                    // exceptionToSerializable also gets the activity. Its result goes back with
                    // the same -1 code that a success uses.
                    Serializable obj = BarcodeQueryTask.this.presenter.state.callback.exceptionToSerializable(BarcodeQueryTask.this.presenter.activity, e, PaymentType.Barcode.code);
                    BarcodePresenter.finishWithResult(BarcodeQueryTask.this.presenter, obj);
                }
            };
            // Merchant id and test flag come from requestData. An exception thrown by this call
            // itself is only logged, so the activity stays open unless one of the callbacks
            // finishes it.
            BarcodeQueryTask.this.presenter.api.createPayment(0, result, BarcodeQueryTask.this.orderNo, "4", BarcodeQueryTask.this.presenter.state.requestData.merchantId, BarcodeQueryTask.this.presenter.state.requestData.isTest);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // This runs after the try block whether or not createPayment threw.
        BarcodeQueryTask.this.progressDialog.dismiss();
    }
}
