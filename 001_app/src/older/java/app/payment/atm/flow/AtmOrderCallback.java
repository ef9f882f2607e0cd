/*
 * Receives the gateway's reply to the ATM createPayment request and decides how the flow ends.
 * When showResult is set and the parsed RtnCode is 1, the bank code, virtual account and expiry
 * from ATMInfo go into an AtmResult, and VirtualAccountResultFragment replaces the content of
 * R.id.frameLayout. Every other outcome is turned into a Serializable by the ResultConverter in
 * flow.state.callback and passed to AtmPaymentContext.finishWithResult, which closes the activity.
 */
package app.payment.atm.flow;

import app.payment.atm.view.VirtualAccountResultFragment;
import app.payment.builder.AtmResult;
import app.payment.builder.OrderResult;
import app.payment.callback.PaymentCallback;
import app.payment.callback.PaymentUtils;
import app.payment.callback.ResultConverter;
import app.payment.type.PaymentType;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;

/**
 * createPayment callback
 * 成功且需顯示結果時，切換到 VirtualAccountResultFragment；
 * 其他情況把結果放入 Result Intent 並關閉 Activity.
 */
public class AtmOrderCallback extends PaymentCallback {

    public final AtmPaymentContext flow;

    public AtmOrderCallback(AtmPaymentContext flow) {
        this.flow = flow;
    }

    @Override
    public void onSuccess(String json) {

        // With showResult false the JSON is never parsed here and goes straight to the converter
        // below.
        if (flow.state.atmData.showResult) {
            ResCreatePayment response = PaymentUtils.fromJson2(json, ResCreatePayment.class);

            if (response.RtnCode == 1) {
                OrderResult orderResult = new OrderResult();
                AtmResult atmResult = new AtmResult();
                atmResult.bankCode = response.ATMInfo.BankCode;
                atmResult.vAccount = response.ATMInfo.vAccount;
                atmResult.expireDate = response.ATMInfo.ExpireDate;
                atmResult.json = json;
                AppCompatActivity activity = flow.activity;
                ResultConverter callback = flow.state.callback;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                int frameLayout = R.id.frameLayout;
                Fragment fragment = new VirtualAccountResultFragment();
                Bundle bundle = new Bundle();
                // All three values reach the fragment as Serializable arguments under these keys,
                // and that includes the converter itself.
                bundle.putSerializable("OrderResult", orderResult);
                bundle.putSerializable("ATMResult", atmResult);
                bundle.putSerializable("SDKCallBack", callback);
                fragment.setArguments(bundle);
                transaction.replace(frameLayout, fragment, VirtualAccountResultFragment.TAG).commit();
                // Returning keeps the activity open on the result screen instead of reaching
                // finishWithResult.
                return;
            }
        }
        // Reached when showResult is false or RtnCode is not 1; both cases still go through the
        // success converter.
        Serializable successResult = this.flow.state.callback.jsonToSerializable(json, PaymentType.ATM.code);

        AtmPaymentContext.finishWithResult(this.flow, successResult);
    }

    @Override
    public void onFailure(String json) {
        // If conversion throws, onError still finishes the activity, with an error result.
        try {
            Serializable result = this.flow.state.callback.jsonToFailSerializable(json, PaymentType.ATM.code);

            AtmPaymentContext.finishWithResult(this.flow, result);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);

        // Here the exception, not JSON, is converted, and the activity is passed along with it.
        Serializable errResult = this.flow.state.callback
                .exceptionToSerializable(this.flow.activity, e, PaymentType.ATM.code);

        AtmPaymentContext.finishWithResult(this.flow, errResult);
    }
}
