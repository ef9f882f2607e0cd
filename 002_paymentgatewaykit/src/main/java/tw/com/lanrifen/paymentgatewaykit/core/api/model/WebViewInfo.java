/*
 * Works like AppInfo but also carries the app name, a timestamp and a URL. toJson records the
 * device, app name, OS, timestamp and the given URL, then serializes the object with the shared
 * Gson. Each call overwrites any earlier field values.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

import tw.com.lanrifen.paymentgatewaykit.core.http.AppNameHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.ApiConstants;
import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * App 裝置資訊。
 */
public class WebViewInfo {

    /** 裝置型號。
     *
     * 參考 Build 靜態常數清單
     */
    public String DeviceInfo;

    /** App 名稱。 */
    public String AppName;

    /** 是否為模擬機。 "0" 表示非模擬機，"1" 表示是模擬機 */
    public String IsSimulator;

    /** 作業系統，2.Android */
    public String OS;

    /** 系統版本。
     *
     * 參考 Build 靜態常數清單
     */
    public String OSVersion;

    /** 時間戳，單位是秒。 */
    public String Timestamp;

    /** 版本 */
    public String Vers;

    /** 網址 */
    public String URL;

    /** 儲存此物件的 Json 字串。 */
    public String toJson(Context context, String url) {
        // A throw part-way, for example from getAppName, leaves the later fields unset, but the
        // object is still serialized below.
        try {
            DeviceInfo = Build.MODEL;
            AppName = AppNameHelper.getAppName(context);
            IsSimulator = DeviceIdProvider.isSimulator() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            int nonce = ApiConstants.DEFAULT_VALUE;
            // Integer division of milliseconds by 1000 gives whole seconds, so 12345 ms becomes
            // "12".
            Timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis() /  1000);
            Vers = "1.8.0.36";
            URL = url;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return JsonUtil.getGson().toJson(this);
    }
}
