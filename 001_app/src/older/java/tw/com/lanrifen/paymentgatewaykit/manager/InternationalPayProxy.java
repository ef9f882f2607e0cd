/*
 * PayProxy that turns both wallet options off. Each availability check calls the callback with
 * false at once, on the caller's thread, and both launch methods do nothing, so no screen opens
 * and nothing is started for their request codes.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import app.payment.builder.PayAvailabilityCallback;
import app.payment.builder.PayProxy;

import android.app.Activity;

import java.io.Serializable;

public class InternationalPayProxy implements PayProxy, Serializable {

    @Override
    public void isGooglePayAvailable(Activity context, PayAvailabilityCallback callback) {
        callback.isAvailable(false);
    }

    @Override
    public void onGooglePay(Activity context, int requestCode) {

    }

    @Override
    public void isSamsungPayAvailable(Activity context, PayAvailabilityCallback callback) {
        callback.isAvailable(false);
    }

    @Override
    public void onSamsungPay(Activity context, int requestCode) {

    }
}
