/*
 * Default wallet hooks: both availability checks invoke the callback immediately without checking
 * anything, and both launch methods are empty. The class is public and non-final, so these methods
 * can be overridden.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.app.Activity;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentCallback;

/**
 * 國際支付 Callback
 */
public class InternationalPayProxy implements Serializable {

    public void isGooglePayAvailable(Activity activity, PaymentCallback callback) {
        callback.execute();
    }

    public void onGooglePay(Activity activity, int requestCode) {

    }

    public void isSamsungPayAvailable(Activity activity, PaymentCallback callback) {
        callback.execute();
    }

    public void onSamsungPay(Activity activity, int requestCode) {

    }
}
