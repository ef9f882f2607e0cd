/*
 * Device descriptor sent as JSON. toJson fills in the device model, an emulator flag, the OS code,
 * the OS release and the SDK version string, then serializes the object itself.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import app.payment.callback.PaymentUtils;
import app.pay.core.SecurityUtils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class AppInfo {

    /**
     * 機器型號
     */
    public String DeviceInfo;

    /**
     * 是否為模擬器
     */
    public String IsSimulator;

    /**
     * Android = 2
     */
    public String OS;

    /**
     * OS version
     */
    public String OSVersion;

    /**
     * SDK version
     */
    public String Vers;

    public AppInfo() {
    }

    /**
     * Fields are overwritten on every call. If a step throws, the fields already set keep their
     * new values and the rest keep what they held before, and the object is serialized anyway.
     */
    public String toJson(Context context) {
        try {
            String model = Build.MODEL;
            DeviceInfo = model;
            IsSimulator = SecurityUtils.isEmulator() ? "1" : "0";
            OS = "2";
            // String.valueOf turns a null release into the text "null" instead of leaving the
            // field null.
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            Vers = "1.0.2.10003";
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        return PaymentUtils.toJson2(this);
    }
}
