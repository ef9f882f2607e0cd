/*
 * Device descriptor for WebView use, with the same fields as AppInfo plus the app name, a
 * timestamp and the target URL. toJson fills all of them and returns the object as JSON.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import app.payment.callback.PaymentUtils;
import app.pay.core.SecurityUtils;
import app.pay.core.TimeUtil;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class WebViewInfo {
    public String DeviceInfo;
    public String AppName;
    public String IsSimulator;
    public String OS;
    public String OSVersion;
    public String Timestamp;
    public String Vers;
    public String URL;

    public WebViewInfo(){

    }

    /**
     * The url argument is stored unchanged as URL. A fresh timestamp is taken on every call, so
     * each JSON string reflects the moment it was built.
     */
    public String toJson(Context context, String url) {
        try {
            String model = Build.MODEL;
            DeviceInfo = model;
            AppName = PaymentUtils.getAppName(context);
            IsSimulator = SecurityUtils.isEmulator() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            Timestamp = String.valueOf(TimeUtil.getTimestamp());
            Vers = "1.0.2.10003";
            URL = url;
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        return PaymentUtils.toJson2(this);
    }
}
