/*
 * Receives each message from the OkHttp logging interceptor that ApiClientFactory sets up, and
 * only fetches the platform log prefix for it.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway;

import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    // Log output is intentionally discarded
    @Override
    public void log(String message) {
        Platform.get().getPrefix();
    }
}
