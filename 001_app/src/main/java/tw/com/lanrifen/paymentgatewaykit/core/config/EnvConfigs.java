/*
 * Three static EnvConfig instances, for test, staging and production; each is shared, so changing
 * its url changes it for all code in the process.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config;

public class EnvConfigs {

    /**
     * Test (env type 22) uses plain http while staging (21) and production (20) use https. The url
     * fields are public, so a host can point an environment at another server.
     */
    public static final EnvConfig TEST = new EnvConfig("http://beta.payment.example");
    public static final EnvConfig STAGING = new EnvConfig("https://stage.payment.example");
    public static final EnvConfig PRODUCTION = new EnvConfig("https://payment.example");

}
