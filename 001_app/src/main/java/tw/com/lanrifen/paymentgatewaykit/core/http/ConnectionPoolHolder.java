/*
 * Lazily creates one shared OkHttp ConnectionPool and rechecks the field under a class lock, so
 * first callers get a single pool that keeps up to 8 idle connections for 20 seconds.
 */
package tw.com.lanrifen.paymentgatewaykit.core.http;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public class ConnectionPoolHolder {
    public static ConnectionPool pool;

    public static ConnectionPool getConnectionPool() {
        ConnectionPool result = pool;
        if (pool == null) {
            synchronized (ConnectionPoolHolder.class) {
                result = pool;
                if (pool == null) {
                    result = pool = new ConnectionPool(8, 20000, TimeUnit.MILLISECONDS);
                }
            }
        }
        return result;
    }
}
