/*
 * Immutable pairing of the certificate-error activity with its CertificateErrorModel, both fixed
 * in the constructor, so the two can be passed around as one object.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.presenter;

import tw.com.lanrifen.paymentgatewaykit.framework.other.model.CertificateErrorModel;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;

public final class CertificateErrorBinding {
    public final CertificateErrorActivity activity;
    public final CertificateErrorModel model;

    public CertificateErrorBinding(CertificateErrorActivity activity, CertificateErrorModel model) {
        this.activity = activity;
        this.model = model;
    }
}
