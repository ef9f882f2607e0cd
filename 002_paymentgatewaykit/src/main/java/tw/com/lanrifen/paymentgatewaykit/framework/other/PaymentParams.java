/*
 * Serializable holder of the settings needed to start or retry a payment; a null tradeNo makes
 * CertificateErrorPresenter.retryPayment call the createPayment overload that takes no trade
 * number.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public final class PaymentParams implements Serializable {
    public String merchantId;
    public String tradeNo;
    public LanguageCode language;
    public boolean useSandbox;
    public String returnUrl;
    public SdkCallback responseHandler;
}
