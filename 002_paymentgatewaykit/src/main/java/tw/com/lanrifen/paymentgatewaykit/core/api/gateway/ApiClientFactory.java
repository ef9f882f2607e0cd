/*
 * Builds a Retrofit proxy for GatewayService. The stored server type picks an environment whose
 * url becomes the base URL. An OkHttp client is then assembled with an embedded CA certificate
 * handed to CertificateInstaller, body-level logging through HttpLogger, 40-second timeouts and a
 * SignatureVerifyInterceptor bound to the given context. A ConnectionPool kept in
 * ConnectionPoolHolder is created on first use and reused by later clients built here, so
 * connections carry over between services. Gson converts response bodies into the interface's
 * return types.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tw.com.lanrifen.paymentgatewaykit.core.api.interceptor.SignatureVerifyInterceptor;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfig;
import tw.com.lanrifen.paymentgatewaykit.core.config.EnvConfigs;
import tw.com.lanrifen.paymentgatewaykit.core.http.CertificateInstaller;
import tw.com.lanrifen.paymentgatewaykit.core.http.ConnectionPoolHolder;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;

/**
 * Abstract and holding only a static method, so it cannot be instantiated directly; each
 * createService call builds a fresh OkHttpClient and Retrofit, and only the connection pool is
 * reused.
 */
public abstract class ApiClientFactory {

    /**
     * 建立透過OkHttp跟Gateway通訊的端點
     *
     * @return 端點
     */
    public static GatewayService createService(Context context) {
        // Starts null, but every branch of the switch below assigns it, so env is non-null when
        // its url is read.
        EnvConfig env = null;
        String baseUrl = "";

        // Server type 20 picks PRODUCTION, 21 STAGING and 22 TEST; any other value, for example
        // 23, falls to default and also yields PRODUCTION.
        switch (PrefsUtil.getServerType(context)) {
            case 20:
                env = EnvConfigs.PRODUCTION;
                break;

            case 21:
                env = EnvConfigs.STAGING;
                break;
            case 22:
                env = EnvConfigs.TEST;
                break;

            default:
                env = EnvConfigs.PRODUCTION;
                break;
        }

        // ordinal(1), the index of API endpoint 1, is 0, so baseUrl is the env's url.
        // Retrofit.Builder.baseUrl checks the URL when build runs.
        if (ConfigFlags.ordinal(1) == 0) {
            baseUrl = env.url;
        }

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        try {
            // decodeAll takes an array of encoded strings; only its first result, the bytes of the
            // single embedded certificate, is used.
            byte[] certBytes = CryptoUtil.decodeAll((new String[]{
                    "MIIF3jCCA8agAwIBAgIQAf1tMPyjylGoG7xkDjUDLTANBgkqhkiG9w0BAQwFADCBiDELMAkGA1UEBhMCVVMxEzARBgNVBAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0plcnNleSBDaXR5MR4wHAYDVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNVBAMTJVVTRVJUcnVzdCBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwHhcNMTAwMjAxMDAwMDAwWhcNMzgwMTE4MjM1OTU5WjCBiDELMAkGA1UEBhMCVVMxEzARBgNVBAgTCk5ldyBKZXJzZXkxFDASBgNVBAcTC0plcnNleSBDaXR5MR4wHAYDVQQKExVUaGUgVVNFUlRSVVNUIE5ldHdvcmsxLjAsBgNVBAMTJVVTRVJUcnVzdCBSU0EgQ2VydGlmaWNhdGlvbiBBdXRob3JpdHkwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQCAEmUXNg7D2wiz0KxXDXbtzSfTTK1Qg2HiqiBNCS1kCdzOiZ/MPans9s/B3PHTsdZ7NygRK0faOca8Ohm0X6a9fZ2jY0K2dvKpOyuR+OJv0OwWIJAJPuLodMkYtJHUYmTbf6MG8YgYapAiPLz+E/CHFHv25B+O1ORRxhFnRghRy4YUVD+8M/5+bJz/Fp0YvVGONaanZshyZ9shZrHUm3gDwFA66Mzw3LyeTP6vBZY1H1dat//O+T23LLb2VN3I5xI6Ta5MirdcmrS3ID3KfyI0rn47aGYBROcBTkZTmzNg95S+UzeQc0PzMsNT79uq/nROacdrjGCT3sTHDN/hMq7MkztReJVni+49Vv4M0GkPGw/zJSZrM233bkf6c0Plfg6lZrEpfDKEY1WJxA3Bk1QwGROs0303p+tdOmw1XNtB1xLaqUkL39iAigmTYo61Zs8liM2EuLE/pDkP2QKe6xJMlXzzawWpXhaDzLhn4ugTncxbgtNMs+1b/97lc6wjOy0AvzVVdAlJ2ElYGn+SNuZRkg7zJn0cTRe8yexDJtC/QV9AqURE9JnnV4eeUB9XVKg+/XRjL7FQZQnmWEIuQxpMtPAlR1n6BB6T1CZGSlCBst6+eLf8ZxXhyVeEHg9j1uliutZfVS7qXMYoCAQlObgOK6nyTJccBz8NUvXt7y+CDwIDAQABo0IwQDAdBgNVHQ4EFgQUU3m/WqorSs9UgOHYm8Cd8rIDZsswDgYDVR0PAQH/BAQDAgEGMA8GA1UdEwEB/wQFMAMBAf8wDQYJKoZIhvcNAQEMBQADggIBAFzUfA3P9wF9QZllDHPFUp/L+M+ZBn8b2kMVn54CVVeWFPFSPCeHlCjtHzoBN6J2/FNQwISbxmtOuowhT6KOVWKR82kV2LyI48SqC/3vqOlLVSoGIG1VeCkZ7l8wXEskEVX/JJpuXior7gtNn3/3ATiUFJVDBwn7YKnuHKsSjKCaXqeYalltiz8I+8jRRa8YFWSQEg9zKC7F4iRO/Fjs8PRF/iKz6y+O0tlFYQXBl2+odnKPi4w2r78NBc5xjeambx9spnFixdjQg3IM8WcRiQycE0xyNN+81XHfqnHd4blsjDwSXWXavVcStkNr/+XeTWYRUc+ZruwXtuhxkYzeSf7dNXGiFSeUHM9h4ya7b6NnJSFd5t0dCy5oGzuCr+yDZ4XUmFF0sbmZgIn/f3gZXHlKYC6SQK5MNyosycdiyA5d9zZbyuAlJQG03RoHnHcAP9Dc1ew91Pq7P8yF1m9/qS3fuQL39ZeatTXaw2ewh0qpKJ4jjv9cJ2vhsE/zB+4ALtRZh8tSQZXq9EfX7mRBVXyNWQKV3WKdwrnuWih0hKWbt5DHDAff9Yk2dDLWKMGwsAvgnEzDHNb842m1R0aBL6KCq9NjRHDEjf8tM7qtj3u1cIiuPhnPQCjY/MiQu12ZIvVS5ljFH4gxQ+6IHdfGjjxDah2nGN59PRbxYvnKkKj9"
            })[0]);

            InputStream trustedCa = new ByteArrayInputStream(certBytes);
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(trustedCa);
            Objects.toString(((X509Certificate) certificate).getSubjectDN());
            Certificate[] certificates = new Certificate[]{certificate};

            CertificateInstaller.install(okHttpBuilder, certificates);
        }catch (Exception e){
            // Any exception from decoding, certificate parsing, the cast or install ends here, and
            // the method still builds a client with the rest of its settings.
            Log.getStackTraceString(e);
        }

        // As a network interceptor at BODY level it sees each request and response on the wire,
        // including headers OkHttp adds and every redirect or retry.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpBuilder.addNetworkInterceptor(httpLoggingInterceptor);
        // Each timeout is 40000 ms, that is 40 seconds, applied separately to connecting, reading
        // and writing.
        okHttpBuilder.connectTimeout(40000, TimeUnit.MILLISECONDS);
        okHttpBuilder.readTimeout(40000, TimeUnit.MILLISECONDS);
        okHttpBuilder.writeTimeout(40000, TimeUnit.MILLISECONDS);

        SignatureVerifyInterceptor signatureVerifyInterceptor = new SignatureVerifyInterceptor(context);
        // As an application interceptor it runs once per call and outermost, seeing the request
        // before the network logger and the final response after it.
        okHttpBuilder.addInterceptor(signatureVerifyInterceptor);

        // Shared connection pool, created lazily once
        if (ConnectionPoolHolder.pool == null) {
            synchronized (ConnectionPoolHolder.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a pool.
                if (ConnectionPoolHolder.pool == null) {
                    // Keeps at most 8 idle connections, each evicted after 20 seconds unused.
                    ConnectionPoolHolder.pool = new ConnectionPool(8, 20000L, TimeUnit.MILLISECONDS);
                }
            }
        }
        ConnectionPool connectionPool = ConnectionPoolHolder.pool;

        okHttpBuilder.connectionPool(connectionPool);

        OkHttpClient okHttp = okHttpBuilder
                .build();

        // Retrofit throws if the base URL's path does not end in a slash; Gson fills
        // BaseEncResponse or ResGetCardKind from response bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttp)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(GatewayService.class);
    }
}
