/*
 * Error catalogue that maps each failure case to a numeric code and the string resource for its
 * message.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Pairs a numeric error code with a string resource id for its user-facing message.
 */
public enum PaymentConfig {


    /**
     * Codes count down from 9999 by group: 999x for API errors, 989x for web view errors and 979x
     * for SDK view errors.
     */
    API_SYSTEM(9999, R.string.pg_sdk_api_error_system_abnormal),

    API_NETWORK(9998, R.string.pg_sdk_api_error_network_abnormal),

    API_SIGN_VERIFY_FALSE(9997, R.string.pg_sdk_api_error_sign_verify_false),

    /**
     * Message id 0 means no string resource is attached, so callers must not look it up as a
     * resource.
     */
    API_HTTP_STATUS_DEFINE_ERROR(9996,0),

    WEB_VIEW_RECEIVED_ERROR(9899, R.string.pg_sdk_fail_web_view_error_received_error),
    WEB_VIEW_SSL_ERROR(9898, R.string.pg_sdk_fail_web_view_error_ca_error),

    SDK_VIEW_INSTALL_CERTIFICATE_CANCEL(9799, R.string.pg_sdk_view_error_install_certificate_cancel);

    /**
     * Both fields are public and non-final, so any caller can change a shared enum constant for
     * the whole process.
     */
    public int code;
    public int messageResId;

    /**
     * Runs once per constant when the enum loads; the public fields can still be reassigned
     * afterwards.
     */
    PaymentConfig(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

}
