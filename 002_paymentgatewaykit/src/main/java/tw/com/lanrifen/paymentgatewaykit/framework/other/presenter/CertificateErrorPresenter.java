/*
 * Drives the certificate-error screen's three actions: confirming cancellation, installing a
 * bundled CA certificate, and retrying the payment with the saved settings. showCancelConfirm and
 * installCertificate both test and then set the fragment's shared flag, so while it is true
 * neither can start again; in this package only DialogResetListener clears it. installCertificate
 * either retries at once when DeviceIdProvider reports the certificate present, or opens the
 * system KeyChain install screen under request code 13000. retryPayment passes request code 13001
 * to PaymentkitManager.createPayment together with the activity and the fragment.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.presenter;

import android.content.Intent;
import android.security.KeyChain;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.DialogHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.framework.other.model.PaymentParamsModel;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment.CertificateErrorDescriptionFragment;
import tw.com.lanrifen.paymentgatewaykit.manager.PaymentkitManager;

public final class CertificateErrorPresenter {
    public final CertificateErrorActivity activity;
    public final CertificateErrorDescriptionFragment fragment;
    /**
     * Source of every value retryPayment sends and of the SdkCallback that
     * CertificateCancelListener uses to build the cancel result.
     */
    public final PaymentParamsModel model;

    public CertificateErrorPresenter(CertificateErrorActivity activity, CertificateErrorDescriptionFragment fragment, PaymentParamsModel model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    /**
     * Shows a confirm dialog with two buttons: one leads to DialogResetListener, which only clears
     * the flag, and the other to CertificateCancelListener, which finishes the activity with a
     * cancel result.
     */
    public final void showCancelConfirm() {
        // The fragment's flag guards against handling repeated clicks while an action is in progress
        if (!fragment.flag.value) {
            fragment.flag.value = true;
            DialogHelper.show(
                    activity,
                    activity.getString(R.string.pg_sdk_payment_msg_confirm_cancel_payment),
                    new DialogResetListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_cancel),
                    new CertificateCancelListener(this),
                    activity.getString(R.string.pg_sdk_default_alert_btn_determine)
            );
        }
    }

    /**
     * Checks and sets the busy flag, then retries directly when the certificate is already
     * installed; otherwise it decodes and parses the bundled certificate and hands its encoded
     * bytes to the KeyChain install screen. This method never clears the flag itself on any path,
     * including when an exception is caught.
     */
    public final void installCertificate() {
        if (!fragment.flag.value) {
            fragment.flag.value = true;
            try {
                if (DeviceIdProvider.isCertificateInstalled()) {
                    retryPayment();
                } else {
                    // Bundled CA certificate (Base64-encoded DER) offered to the user for installation
                    byte[] decodedValidPEM = Base64.decode(
                            "MIIF3jCCA8agAwIBAgIQAf1tMPyjylGoG7xkDjUDLTANBgkqhkiG9w0BAQwFADCBiDELMAkGA1UEBhMCVVMxEzARBgNVBAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0plcnNleSBDaXR5MR4wHAYDVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNVBAMTJVVTRVJUcnVzdCBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwHhcNMTAwMjAxMDAwMDAwWhcNMzgwMTE4MjM1OTU5WjCBiDELMAkGA1UEBhMCVVMxEzARBgNVBAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0plcnNleSBDaXR5MR4wHAYDVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNVBAMTJVVTRVJUcnVzdCBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQCAEmUXNg7D2wiz0KxXDXbtzSfTTK1Qg2HiqiBNCS1kCdzOiZ/MPans9s/B3PHTsdZ7NygRK0faOca8Ohm0X6a9fZ2jY0K2dvKpOyuR+OJv0OwWIJAJPuLodMkYtJHUYmTbf6MG8YgYapAiPLz+E/CHFHv25B+O1ORRxhFnRghRy4YUVD+8M/5+bJz/Fp0YvVGONaanZshyZ9shZrHUm3gDwFA66Mzw3LyeTP6vBZY1H1dat//O+T23LLb2VN3I5xI6Ta5MirdcmrS3ID3KfyI0rn47aGYBROcBTkZTmzNg95S+UzeQc0PzMsNT79uq/nROacdrjGCT3sTHDN/hMq7MkztReJVni+49Vv4M0GkPGw/zJSZrM233bkf6c0Plfg6lZrEpfDKEY1WJxA3Bk1QwGROs0303p+tdOmw1XNtB1xLaqUkL39iAigmTYo61Zs8liM2EuLE/pDkP2QKe6xJMlXzzawWpXhaDzLhn4ugTncxbgtNMs+1b/97lc6wjOy0AvzVVdAlJ2ElYGn+SNuZRkg7zJn0cTRe8yexDJtC/QV9AqURE9JnnV4eeUB9XVKg+/XRjL7FQZQnmWEIuQxpMtPAlR1n6BB6T1CZGSlCBst6+eLf8ZxXhyVeEHg9j1uliutZfVS7qXMYoCAQlObgOK6nyTJccBz8NUvXt7y+CDwIDAQABo0IwQDAdBgNVHQ4EFgQUU3m/WqorSs9UgOHYm8Cd8rIDZsswDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wDQYJKoZIhvcNAQEMBQADggIBAFzUfA3P9wF9QZllDHPFUp/L+M+ZBn8b2kMVn54CVVeWFPFSPCeHlCjtHzoBN6J2/FNQwISbxmtOuowhT6KOVWKR82kV2LyI48SqC/3vqOlLVSoGIG1VeCkZ7l8wXEskEVX/JJpuXior7gtNn3/3ATiUFJVDBwn7YKnuHKsSjKCaXqeYalltiz8I+8jRRa8YFWSQEg9zKC7F4iRO/Fjs8PRF/iKz6y+O0tlFYQXBl2+odnKPi4w2r78NBc5xjeambx9spnFixdjQg3IM8WcRiQycE0xyNN+81XHfqnHd4blsjDwSXWXavVcStkNr/+XeTWYRUc+ZruwXtuhxkYzeSf7dNXGiFSeUHM9h4ya7b6NnJSFd5t0dCy5oGzuCr+yDZ4XUmFF0sbmZgIn/f3gZXHlKYC6SQK5MNyosycdiyA5d9zZbyuAlJQG03RoHnHcAP9Dc1ew91Pq7P8yF1m9/qS3fuQL39ZeatTXaw2ewh0qpKJ4jjv9cJ2vhsE/zB+4ALtRZh8tSQZXq9EfX7mRBVXyNWQKV3WKdwrnuWih0hKWbt5DHDAff9Yk2dDLWKMGwsAvgnEzDHNb842m1R0aBL6KCq9NjRHDEjf8tM7qtj3u1cIiuPhnPQCjY/MiQu12ZIvVS5ljFH4gxQ+6IHdfGjjxDah2nGN59PRbxYvnKkKj9"

                            ,0);

                    ByteArrayInputStream bis = new ByteArrayInputStream(
                            decodedValidPEM);

                    // Parsing as X.509 confirms that the decoded bytes form a certificate; a
                    // decode or parse failure throws, lands in the catch below, and no install
                    // screen opens.
                    CertificateFactory cf = CertificateFactory
                            .getInstance("X.509");

                    Certificate cert = cf.generateCertificate(bis);

                    X509Certificate x509Certificate = (X509Certificate) cert;

                    Objects.toString(x509Certificate.getSubjectDN());
                    Intent installIntent = KeyChain.createInstallIntent();
                    // KeyChain's install screen expects the certificate as encoded bytes, so the
                    // parsed certificate is re-encoded with getEncoded instead of passing the
                    // object.
                    installIntent.putExtra(KeyChain.EXTRA_CERTIFICATE, cert.getEncoded());
                    // Localized name suggested to the user for the certificate in the system
                    // install dialog.
                    installIntent.putExtra(KeyChain.EXTRA_NAME, activity.getString(R.string.pg_sdk_certificate_error_description_certificate_name));
                    // Launching from the fragment means Android delivers the result for request
                    // code 13000 to the fragment's onActivityResult, not the activity's.
                    fragment.startActivityForResult(installIntent, 13000);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Restarts the payment with the saved merchant, language, sandbox and return URL settings and
     * request code 13001; unlike the two actions above, it neither checks nor sets the busy flag.
     */
    public final void retryPayment() {
        // A null tradeNo selects the overload without a trade number; any non-null value, whatever
        // its content, is passed through in the else branch.
        if (model.paymentParams.tradeNo == null) {
            PaymentkitManager.createPayment(
                    activity,
                    fragment,
                    model.paymentParams.merchantId,
                    model.paymentParams.language,
                    model.paymentParams.useSandbox,
                    model.paymentParams.returnUrl,
                    13001
            );
        } else {
            PaymentkitManager.createPayment(
                    activity,
                    fragment,
                    model.paymentParams.merchantId,
                    model.paymentParams.tradeNo,
                    model.paymentParams.language,
                    model.paymentParams.useSandbox,
                    model.paymentParams.returnUrl,
                    13001
            );
        }

    }
}
