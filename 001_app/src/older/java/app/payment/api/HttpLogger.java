/*
 * Acts as an OkHttp logging sink that discards every message it receives, so request logging
 * produces no output.
 */
package app.payment.api;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 網路請求記錄物件
 *
 * 不輸出任何網路請求記錄
 *
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    /** 僅取得 Platform 前綴，不輸出記錄 */
    public void log(String message) {
        Platform.get().getPrefix();
    }

}
