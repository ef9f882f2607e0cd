package tw.com.lanrifen.paymentgatewaykit.framework.atm.model;

import androidx.databinding.ObservableField;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.AtmPaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentRequestInfo;

/** <p>ATM SDK 內部系統用資料模型。</p> */
public final class AtmFormModel {
    /**
     * The two observable fields hold the form input for bank code and account, which the layout
     * reads through data binding.
     */
    public SdkCallback sdkCallback;
    public PaymentRequestInfo orderInfo;
    public AtmPaymentInfo paymentResult;
    public final ObservableField bankCodeField;
    public final ObservableField accountField;

    public AtmFormModel() {
        bankCodeField = new ObservableField();
        accountField = new ObservableField();
    }
}
