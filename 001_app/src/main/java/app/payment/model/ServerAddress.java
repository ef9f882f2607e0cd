package app.payment.model;

/**
 * Holds one server base URL as a mutable public string.
 */
public class ServerAddress{

    public String url;

    public ServerAddress(String url){
        this.url = url;
    }
}
