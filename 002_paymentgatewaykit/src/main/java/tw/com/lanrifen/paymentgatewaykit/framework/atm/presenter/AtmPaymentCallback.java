/*
 * Finishes the ATM flow once the create-payment call returns. An international order whose reply
 * has RtnCode 1 gets a PaymentDetail filled with bank code, virtual account, expiry date and the
 * raw JSON, and VirtualAccountResultFragment is swapped in to show it. Every other success, each
 * failure and each exception is converted by the model's SdkCallback and returned through
 * SelectBankPresenter.finishWithResult. The same constant 2 is passed to all three conversions.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMResultInfo;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.VirtualAccountResultFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentDetail;

/**
 * 開啟支付單 API 呼叫完成時的處理方式。
 */
public final class AtmPaymentCallback extends ApiCallback {

    public final SelectBankPresenter presenter;

    public AtmPaymentCallback(SelectBankPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 當開啟支付單資訊成功時呼叫。
     */
    @Override
    public final void onSuccess(String response) {
        // Orders that are not international never show the result page; the whole reply is
        // converted and handed back at once.
        if (presenter.model.orderInfo.international) {
            ResCreatePayment r = JsonUtil.getGson().fromJson(response, ResCreatePayment.class);
            // For example, an international reply with RtnCode 1 shows the account page. With any
            // other code it is converted and returned, the same way as a domestic reply.
            if(r.RtnCode == 1){
                // 訂單資訊。
                EmptyPayload orderResult = new EmptyPayload();

                // ATM 虛擬帳號取號資訊。
                ATMResultInfo t = r.ATMInfo;
                PaymentDetail atmResult = new PaymentDetail();
                atmResult.bankCode = t.BankCode;
                atmResult.virtualAccount = t.vAccount;
                atmResult.expireDate = t.ExpireDate;
                // The raw reply text is carried along beside the three fields copied from it.
                atmResult.json = response;

                // 回呼函式庫資訊。
                SdkCallback sdkCallback = presenter.model.sdkCallback;

                // 將虛擬帳號交易結果頁面顯示出來。
                VirtualAccountResultFragment fragment = new VirtualAccountResultFragment();
                Bundle args = new Bundle();
                // The bundle keys are the lookup names, so whatever reads these arguments must use
                // exactly the same strings.
                args.putSerializable("OrderResult", orderResult);
                args.putSerializable("ATMResult", atmResult);
                args.putSerializable("SDKCallBack", sdkCallback);
                fragment.setArguments(args);
                FragmentManager manager = presenter.activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The replace removes whatever fragment is in R.id.frameLayout, and the tag lets
                // the new one be found later with findFragmentByTag.
                transaction.replace(
                        R.id.frameLayout,
                        fragment,
                        "tw.com.lanrifen.paymentgatewaykit.framework.atm.view.fragment.b");
                // commit schedules the swap on the main thread rather than running it now. It
                // throws IllegalStateException if called after the activity has saved its state.
                transaction.commit();
            }else{
                // 將完成的 Json 資料，轉換成介面所定義的資料類型，並且回傳。
                Serializable callbackData = presenter.model.sdkCallback.jsonToSerializable(response, 2);
                SelectBankPresenter.finishWithResult(presenter, callbackData);
            }
        } else {
            // 將完成的 Json 資料，轉換成介面所定義的資料類型，並且回傳。
            Serializable callbackData = presenter.model.sdkCallback.jsonToSerializable(response, 2);
            SelectBankPresenter.finishWithResult(presenter, callbackData);
        }
    }

    /**
     * 當開啟支付單資訊失敗時呼叫。
     */
    @Override
    public final void onFailure(String errorJson) {
        try {
            // 將完成的 Json 資料，轉換成介面所定義的資料類型，並且回傳。
            Serializable callbackData = presenter.model.sdkCallback.jsonToFailSerializable(errorJson, 2);
            SelectBankPresenter.finishWithResult(presenter, callbackData);
        } catch (Exception e) {
            // If the conversion throws, the exception path still finishes the activity with a
            // result.
            onError(e);
        }
    }

    /**
     * 當開啟支付單資訊發生例外狀況時呼叫。
     */
    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);

        // 將錯誤轉換成介面所定義的資料類型，並且回傳。
        Serializable callbackData =
                presenter.model.sdkCallback.exceptionToSerializable(presenter.activity, e, 2);
        SelectBankPresenter.finishWithResult(presenter, callbackData);
    }
}
