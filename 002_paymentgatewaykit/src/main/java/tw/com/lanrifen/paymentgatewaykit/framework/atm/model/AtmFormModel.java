package tw.com.lanrifen.paymentgatewaykit.framework.atm.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/** <p>ATM SDK 內部系統用資料模型。</p> */
public final class AtmFormModel {
    /**
     * The two observable fields hold the chosen bank's code (sent on submit) and name (shown by
     * the layout through data binding).
     */
    public SdkCallback sdkCallback;
    public PaymentRequestInfo orderInfo;
    public AtmPaymentInfo paymentResult;
    public final ObservableField<String> bankCode;
    public final ObservableField<String> bankName;

    public AtmFormModel() {
        bankCode = new ObservableField<>();
        bankName = new ObservableField<>();
    }
}
