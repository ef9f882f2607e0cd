/*
 * Plain data holder pairing a uuid string with an int env value, each reachable through a public
 * field or a getter and setter pair.
 */
package tw.com.lanrifen.paymentgatewaykit.core.security.model;

public class ServerPublicKeyInfo {

    public String uuid;

    public int env;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getEnv() {
        return env;
    }

    public void setEnv(int env) {
        this.env = env;
    }
}
