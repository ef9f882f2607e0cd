/*
 * Pairs view configuration data with the payment settings handed to the certificate-error screen;
 * CertificateErrorBinding carries it alongside the activity.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.model;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;

public final class CertificateErrorModel {
    public ViewConfigData viewConfigData;
    public PaymentParams certificateErrorData;
}
