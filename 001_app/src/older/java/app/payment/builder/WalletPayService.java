/*
 * Google Pay and Samsung Pay hooks: availability is reported to a listener, and payment takes an
 * activity request code.
 */
package app.payment.builder;

import android.app.Activity;

public interface WalletPayService {

    void isGooglePayAvailable(Activity activity, PayAvailabilityListener listener);

    void onGooglePay(Activity activity, int requestCode);

    void isSamsungPayAvailable(Activity activity, PayAvailabilityListener listener);

    void onSamsungPay(Activity activity, int requestCode);
}
