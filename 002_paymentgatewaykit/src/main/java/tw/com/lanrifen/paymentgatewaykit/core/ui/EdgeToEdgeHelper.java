/*
 * Lets an activity draw under the status and navigation bars on devices where AppConfig enables
 * it, and makes both bars transparent. On other devices it returns at once. enable, apply and
 * applyEdgeToEdge are aliases of enableEdgeToEdge.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;

import tw.com.lanrifen.paymentgatewaykit.core.config.AppConfig;

/**
 * Edge-to-Edge：畫面延伸到系統列之下（由 Feature Flag 決定是否啟用）
 */
public class EdgeToEdgeHelper {

    private EdgeToEdgeHelper() {
    }

    /**
     * Call before super.onCreate; the insets are then handled by EdgeToEdgeListenerBinder.bind.
     */
    public static void enableEdgeToEdge(ComponentActivity activity) {
        if (!AppConfig.isEdgeToEdgeEnabled()) {
            return;
        }
        Window window = activity.getWindow();
        // Content is now laid out under the bars, so without the inset listener the top and bottom
        // views would sit beneath them.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    public static void enable(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }

    public static void apply(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }

    public static void applyEdgeToEdge(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }
}
