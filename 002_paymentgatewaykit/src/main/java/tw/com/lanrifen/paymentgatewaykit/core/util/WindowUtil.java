/*
 * Raises one activity window to full brightness. It reads the window attributes, sets the
 * brightness override, and writes them back with setAttributes, which applies the change.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 視窗設定：顯示條碼時將螢幕亮度調到最亮，方便掃描
 */
public class WindowUtil {

    public static WindowUtil instance;

    public void applyWindowSettings(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(params);
    }
}
