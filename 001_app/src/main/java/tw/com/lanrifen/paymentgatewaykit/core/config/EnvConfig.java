/*
 * Mutable holder for one server base URL, shared by every reference to it.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config;

/**
 * Holds one server base URL as a mutable public string.
 */
public class EnvConfig{

    public String url;

    public EnvConfig(String url){
        this.url = url;
    }
}
