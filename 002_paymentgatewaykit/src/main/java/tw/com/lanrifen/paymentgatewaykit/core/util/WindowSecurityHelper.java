/*
 * Sets FLAG_SECURE on one activity's window. addFlags keeps the window's other flags, and the
 * setting lasts only for that window.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 視窗安全設定
 */
public class WindowSecurityHelper {

    private WindowSecurityHelper() {
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of the window.
     */
    public static void applySecureFlag(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
