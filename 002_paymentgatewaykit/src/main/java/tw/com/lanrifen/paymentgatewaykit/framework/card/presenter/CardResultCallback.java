/*
 * Handles the gateway's reply to the create-card-payment call. onSuccess first asks paymentRule
 * whether 3D Secure verification is needed, and if so packs the verification data into an
 * InstallmentOption for the activity. Otherwise, international requests show a result fragment
 * chosen by RtnCode, and other requests convert the JSON and return it through
 * CreditCardPresenter.setResultData. onFailure and onError also end in setResultData with a
 * converted failure or exception result. All state is reached through the presenter field, so
 * presenter, its model and its activity must be set before any callback fires.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.VerifyResult;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResCreatePayment;
import tw.com.lanrifen.paymentgatewaykit.core.parameter.ParameterUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;
import tw.com.lanrifen.paymentgatewaykit.framework.card.CardCodeMapper;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CardPaymentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.CreditCardInstallmentFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentOption;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.InstallmentRange;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;

/**
 * 已發出建立信用卡付款的請求 API 後，處理伺服器返回結果的通知處理器。
 *
 * <blockquote><code>
 *     new CardResultCallback(this);
 * </code></blockquote>
 *
 * 需要 3D 驗證時交由 activity 處理；否則依 paymentRequest.international
 * 在介面上呈現結果畫面，或將結果轉為 {@link Serializable} 交給持有者
 * {@link CreditCardPresenter} 處理。
 */
public final class CardResultCallback extends ApiCallback {

    /**
     * 建立處理建立信用卡付款結果的通知處理器。
     *
     * @param presenter 持有者 {@link CreditCardPresenter}。
     */
    public CardResultCallback(CreditCardPresenter presenter) {
        // Every callback method dereferences presenter.model, and most also use
        // presenter.activity, so a null presenter makes each callback throw.
        this.presenter = presenter;
    }

    /**
     * 根據返回的訊息，在介面上呈現對應的介面或回傳結果。
     *
     * @param msg JSON 格式的 API 返回訊息。
     */
    @Override
    public final void onSuccess(String msg) {
        try {
            Serializable res = null;
            // checkVerify3DSecure parses the raw reply, and its verified flag alone selects the 3D
            // Secure path over the result paths below.
            VerifyResult verify = presenter.model.paymentRule.checkVerify3DSecure(msg);
            if (verify.verified) {
                // InstallmentOption serves only as a carrier here: name holds the 3D URL, code
                // holds rqId, periods holds the encoded card code, method holds the payment type
                // and enabled holds the international flag.
                final InstallmentOption option = new InstallmentOption();
                option.name = verify.threeDUrl;
                option.code = verify.rqId;
                // The card code comes from paymentType through CardCodeMapper and is then encoded;
                // the same expression is rebuilt in each path that converts a result.
                option.periods = ParameterUtil.encode(CardCodeMapper
                        .toCardCode(presenter.model.paymentType));
                option.method = presenter.model.paymentType;
                option.enabled = presenter.model.paymentRequest.international;

                // Both branches make the same call, so isBuyerInstallment currently has no effect
                // on the result.
                if (presenter.model.isBuyerInstallment.get()) {
                    presenter.activity.handlePaymentResult(
                            presenter.model.paymentRequest,
                            option,
                            presenter.model.paymentRule);
                } else {
                    presenter.activity.handlePaymentResult(
                            presenter.model.paymentRequest,
                            option,
                            presenter.model.paymentRule);
                }
            } else {
                // For international requests the result is shown in a fragment inside this
                // activity. Otherwise it is converted and returned to the caller through
                // setResultData.
                if (presenter.model.paymentRequest.international) {
                    // If msg does not parse into ResCreatePayment, the exception reaches the catch
                    // and the caller gets an exception result instead of a fragment.
                    final ResCreatePayment response = JsonUtil.getGson().fromJson(msg, ResCreatePayment.class);

                    // RtnCode 1 leads to the installment result fragment; every other code, for
                    // example 0 or a negative value, leads to CardPaymentFragment.
                    switch (response.RtnCode) {
                        case 1:
                            EmptyPayload orderResult = new EmptyPayload();
                            InstallmentRange range = new InstallmentRange();
                            // A reply without CardInfo throws NullPointerException here, which
                            // ends in onError.
                            range.maxValue = response.CardInfo.Amount;
                            // The full raw JSON travels to the fragment in label, so the fragment
                            // can read fields that this method does not extract.
                            range.label = msg;
                            FragmentTransaction transaction = presenter.activity
                                    .getSupportFragmentManager().beginTransaction();
                            Fragment fragment = new CreditCardInstallmentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("OrderResult", orderResult);
                            bundle.putSerializable("CreditCardResult", range);
                            bundle.putSerializable("CreditCardPaymentType", presenter.model.paymentType);
                            // Only this bundle carries isBuyerInstallment, and it is passed as the
                            // int from the reply, not as the model's boolean.
                            bundle.putInt("isBuyerInstallment", response.IsBuyerInstallment);
                            bundle.putSerializable("SDKCallBack", presenter.model.paymentRule);
                            fragment.setArguments(bundle);
                            // Both branches replace R.id.frameLayout with the same tag, so
                            // whichever result fragment is shown takes the place of the current
                            // content.
                            transaction.replace(R.id.frameLayout, fragment,
                                    "tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.g").commit();
                            break;
                        default:
                            orderResult = new EmptyPayload();
                            range = new InstallmentRange();
                            // The failing code is stored in minValue; for example, RtnCode 10
                            // gives minValue 10 alongside the raw JSON in label.
                            range.minValue = response.RtnCode;
                            range.label = msg;
                            transaction = presenter.activity
                                    .getSupportFragmentManager().beginTransaction();
                            fragment = new CardPaymentFragment();
                            bundle = new Bundle();
                            bundle.putSerializable("OrderResult", orderResult);
                            bundle.putSerializable("CreditCardResult", range);
                            bundle.putSerializable("CreditCardPaymentType", presenter.model.paymentType);
                            bundle.putSerializable("SDKCallBack", presenter.model.paymentRule);
                            fragment.setArguments(bundle);
                            transaction.replace(R.id.frameLayout, fragment,
                                    "tw.com.lanrifen.paymentgatewaykit.framework.card.view.fragment.g").commit();
                            break;
                    }
                } else {
                    // Non-international results are not shown here; the reply is converted with
                    // the encoded card code and returned to the holder.
                    res = presenter.model.paymentRule.jsonToSerializable(
                            msg,
                            ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.model.paymentType)));
                    CreditCardPresenter.setResultData(presenter, res);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while parsing or building the transaction is turned into an
            // exception result instead of escaping the callback.
            onError(e);
        }
    }

    /**
     * 若發生 HTTP 錯誤，此通知會將錯誤內容加以包裝，呼叫
     * {@link CreditCardPresenter#setResultData(CreditCardPresenter, Serializable)} 執行處理。
     *
     * @param errorMessage 錯誤的內容。
     */
    @Override
    public final void onFailure(String errorMessage) {
        try {
            // The HTTP error text is wrapped as a failure result using the same encoded card code
            // as a success result.
            Serializable res = presenter.model.paymentRule.jsonToFailSerializable(
                    errorMessage,
                    ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.model.paymentType)));
            CreditCardPresenter.setResultData(presenter, res);
        } catch (Exception e) {
            // A failure while converting the error text falls back to the exception result path.
            onError(e);
        }
    }

    /**
     * 當交易發生例外情況時，此通知會將例外加以包裝，呼叫
     * {@link CreditCardPresenter#setResultData(CreditCardPresenter, Serializable)} 執行處理。
     *
     * @param e 例外情況的物件。
     */
    @Override
    public final void onError(Exception e) {
        Log.getStackTraceString(e);
        // Unlike the other conversions, exceptionToSerializable also receives the activity
        // together with the exception and the encoded card code.
        Serializable res = presenter.model.paymentRule.exceptionToSerializable(
                presenter.activity,
                e,
                ParameterUtil.encode(CardCodeMapper.toCardCode(presenter.model.paymentType)));
        // Every outcome except the 3D Secure handoff and the international fragments ends in this
        // call.
        CreditCardPresenter.setResultData(presenter, res);
    }

    /**
     * 持有者 presenter {@link CreditCardPresenter}。
     */
    public final CreditCardPresenter presenter;
}
