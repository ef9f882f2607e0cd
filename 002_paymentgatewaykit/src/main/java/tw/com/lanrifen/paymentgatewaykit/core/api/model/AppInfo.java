/*
 * Describes the device as JSON. toJson fills every field from Build and DeviceIdProvider, then
 * serializes the object with the shared Gson. Each call refreshes the fields, so any values set
 * beforehand are overwritten.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.model;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.util.DeviceIdProvider;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * App 裝置資訊。
 */
public class AppInfo {

    /** 裝置型號。
     *
     * 參考 Build 靜態常數清單
     */
    public String DeviceInfo;

    /** 是否為模擬機。 "0" 表示非模擬機，"1" 表示是模擬機 */
    public String IsSimulator;

    /** 作業系統，2.Android */
    public String OS;

    /** 系統版本。
     *
     * 參考 Build 靜態常數清單
     */
    public String OSVersion;

    /** 版本 */
    public String Vers;

    /** 儲存此物件的 Json 字串。 */
    public String toJson(Context context) {
        // If a lookup throws, the fields already set are kept and the rest hold their earlier
        // values; the object is still serialized below.
        try {
            DeviceInfo = Build.MODEL;
            IsSimulator = DeviceIdProvider.isSimulator() ? "1" : "0";
            OS = "2";
            OSVersion = String.valueOf(Build.VERSION.RELEASE);
            Vers = "1.8.0.36";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return JsonUtil.getGson().toJson(this);
    }
}
