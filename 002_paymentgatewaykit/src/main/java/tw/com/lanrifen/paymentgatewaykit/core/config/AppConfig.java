/*
 * Decides the edge-to-edge switch from the device API level alone: 35 or higher gives true, so an
 * API 34 device gets false.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config;

import android.os.Build;

/**
 * Edge-to-edge is on where the system draws apps edge to edge (Android 15, API 35, and up).
 */
public class AppConfig {

    public static boolean isEdgeToEdgeEnabled() {
        return Build.VERSION.SDK_INT >= 35;
    }
}
