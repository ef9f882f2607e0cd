/*
 * Caches the timestamp that PrefsUtil stores through setLastUpdate in a static field, loading it
 * lazily on the first request.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config.dynamic;

import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;

import android.content.Context;

// 第一次呼叫時才從 PrefsUtil 讀取，之後直接回傳記憶體中的值
public class DynamicConfig {

    /**
     * Loaded once from PrefsUtil.loadTimestamp; the value is kept for the rest of the process
     * even if prefs change later.
     */
    public static Long lastUpdate;
    /**
     * Instance field set by the constructor; getMerchantId uses its own argument and not this
     * field.
     */
    public Context context;

    /**
     * Any Context works for the first call; later calls ignore the argument and return the cached
     * value, which is 0 if nothing had been saved when it loaded.
     */
    public static Long getMerchantId(Context context) {
        // Double-checked lock: the outer check skips locking after the first load, and the inner
        // check stops two threads from both loading.
        if (lastUpdate == null) {
            synchronized (DynamicConfig.class) {
                if (lastUpdate == null) {
                    lastUpdate = PrefsUtil.loadTimestamp(context);
                }
            }
        }
        return lastUpdate;
    }

    public DynamicConfig(Context context) {
        this.context = context;
    }
}
