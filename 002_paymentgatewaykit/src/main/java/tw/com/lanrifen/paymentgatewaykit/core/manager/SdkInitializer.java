/*
 * Reads an app identifier from the AndroidManifest meta-data and stores its bytes through
 * PrefsUtil, so AppNameHelper.getAppName can return it later. init must therefore run before any
 * request that needs the AppName header.
 */
package tw.com.lanrifen.paymentgatewaykit.core.manager;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;

/**
 * 初始化時保存 App 在 AndroidManifest meta-data 設定的識別碼，供 API 標頭 AppName 使用。
 */
public abstract class SdkInitializer {

    public static void init(Activity activity) {
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data entry throws here; it is only logged and nothing is stored.
            String eventId = applicationInfo.metaData.getString("tw.com.lanrifen.paymentgateway.framework.core.event.id");
            // getBytes uses the default charset, which matches the new String call in
            // AppNameHelper.
            PrefsUtil.saveData(activity, eventId.getBytes());
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }
}
