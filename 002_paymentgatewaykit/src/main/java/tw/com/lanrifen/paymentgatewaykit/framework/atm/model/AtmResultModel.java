/*
 * Holds a payment's detail and the SDK callback, together with three observable fields for the
 * bank code, virtual account and expiry date.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.atm.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentDetail;

/** <p>ATM SDK 內部系統用資料模型。</p> */
public final class AtmResultModel {
    public SdkCallback sdkCallback;
    public PaymentDetail paymentDetail;
    /**
     * Setting a value on an ObservableField notifies its observers, such as bound views.
     */
    public final ObservableField bankCode;
    public final ObservableField vAccount;
    public final ObservableField expireDate;

    public AtmResultModel() {
        bankCode = new ObservableField();
        vAccount = new ObservableField();
        expireDate = new ObservableField();
    }
}
