/*
 * Starts the create-payment step for one trade, or shows a certificate error screen instead. run()
 * takes the normal path through PaymentkitManager.callCreatePayment on API 23 or newer, or when
 * DeviceIdProvider reports the certificate installed. Otherwise it rebuilds a screen orientation
 * from an encrypted preference, packs the same trade inputs into PaymentParams and opens the error
 * activity. Any exception from either branch is mapped into a CreatePaymentCallbackData and
 * returned through startBackActivity. The progress dialog passed in is dismissed last whenever
 * run() reaches its end.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.core.internal.data.ViewConfigData;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.framework.other.PaymentParams;

public final class CreatePaymentTask
        implements Runnable {

    /**
     * These request inputs are captured once and forwarded unchanged to whichever
     * PaymentkitManager call run() makes; none of them steer the choice of branch.
     */
    public final Activity activity;
    public final Fragment fragment;
    public final String merchantId;
    public final String tradeNo;
    public final LanguageCode languageCode;
    public final boolean enabled;
    public final String extra;
    public final ViewResultCallbackData viewResultData;
    public final ProgressDialog progressDialog;

    public CreatePaymentTask(
            @NonNull Activity activity,
            Fragment fragment,
            @NonNull String merchantId,
            @NonNull String tradeNo,
            @NonNull LanguageCode languageCode,
            boolean enabled, @Nullable String extra,
            @NonNull ViewResultCallbackData viewResultData,
            @NonNull ProgressDialog progressDialog
    ) {
        super();
        this.activity = activity;
        this.fragment = fragment;
        this.merchantId = merchantId;
        this.tradeNo = tradeNo;
        this.languageCode = languageCode;
        this.enabled = enabled;
        this.extra = extra;
        this.viewResultData = viewResultData;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        try {
            // Normal flow runs on API 23 or newer, or where the root certificate is installed.
            if (Build.VERSION.SDK_INT >= 23 || DeviceIdProvider.isCertificateInstalled()) {
                PaymentkitManager.callCreatePayment(activity, fragment, merchantId, tradeNo, languageCode, enabled, extra, viewResultData);
            } else {
                // This is the fallback orientation, used when no value is stored or the decrypted
                // text is not an integer.
                int orientation = 0;

                final SharedPreferences prefs = PrefsUtil.getPreferences(activity);
                final String prefsOrientation = prefs.getString("KEY_001_015", "");
                if (!TextUtils.isEmpty(prefsOrientation)) {
                    try {
                        // Only NumberFormatException is caught here; a decrypt failure falls to
                        // the outer catch, which returns it as a result instead of the error
                        // screen.
                        final String decryptedValue = CryptoUtil.decrypt(activity, prefsOrientation);
                        // For example, decrypted text "1" gives 1, while "abc" throws
                        // NumberFormatException, which is caught below and leaves orientation at
                        // 0.
                        orientation = Integer.parseInt(decryptedValue);
                    } catch (NumberFormatException e) {
                        Log.getStackTraceString(e);
                    }
                }

                int orientationType = orientation;
                final OrientationType byteValue = OrientationType.getByteValue(orientationType);
                final ViewConfigData configData = new ViewConfigData();
                // getByteValue may return null for an integer it does not map; Unknown is used
                // then, so the screen config never holds null.
                configData.orientation = byteValue != null ? byteValue : OrientationType.Unknown;

                PaymentParams paymentParams = new PaymentParams();
                paymentParams.merchantId = merchantId;
                paymentParams.tradeNo = tradeNo;
                paymentParams.language = languageCode;
                paymentParams.useSandbox = enabled;
                paymentParams.returnUrl = extra;
                // A fresh SDKCreatePayment is attached as the handler that converts gateway
                // replies into CreatePaymentCallbackData.
                paymentParams.responseHandler = new SDKCreatePayment();

                PaymentkitManager.startCertificateErrorActivity(activity, fragment, configData, viewResultData, paymentParams);
            }
        } catch (Exception exception) {
            Log.e("CreatePaymentTask", "Creating the payment failed", exception);
            // The failure goes back to the caller as a result, as the later steps' failures do.
            PaymentkitManager.startBackActivity(activity, fragment, viewResultData,
                    PaymentkitManager.createCreatePaymentCallbackData(activity, exception));
        }
        // This sits outside the try, so it runs after the normal call, after the error-screen
        // launch, or after the catch has delivered its result.
        progressDialog.dismiss();
    }
}
