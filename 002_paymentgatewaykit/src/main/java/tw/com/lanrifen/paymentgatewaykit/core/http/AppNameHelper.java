/*
 * Reads back the bytes that SdkInitializer.init saved and turns them into the AppName string. It
 * decodes with the platform default charset, the same charset getBytes used when saving.
 */
package tw.com.lanrifen.paymentgatewaykit.core.http;

import android.content.Context;

import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;

/**
 * API 標頭 AppName：初始化時保存的 AndroidManifest meta-data 識別碼
 */
public class AppNameHelper {

    public static String getAppName(Context context) {
        return new String(PrefsUtil.loadData(context));
    }
}
