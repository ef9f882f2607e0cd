package app.payment.locale;

import app.pay.core.PaymentPrefs;

import android.content.Context;

// 第一次呼叫時才從 PaymentPrefs 讀取，之後直接回傳記憶體中的值
public class MerchantIdCache {

    /**
     * Loaded once from PaymentPrefs.loadTimestamp; the value is kept for the rest of the process
     * even if prefs change later.
     */
    public static Long cachedMerchantId;
    /**
     * Instance field set by the constructor; getMerchantId uses its own argument and not this
     * field.
     */
    public Context context;

    public static Long getMerchantId(Context context) {
        // Double-checked lock: the outer check skips locking after the first load, and the inner
        // check stops two threads from both loading.
        if (cachedMerchantId == null) {
            synchronized (MerchantIdCache.class) {
                if (cachedMerchantId == null) {
                    cachedMerchantId = PaymentPrefs.loadTimestamp(context);
                }
            }
        }
        return cachedMerchantId;
    }

    public MerchantIdCache(Context context) {
        this.context = context;
    }
}
