package app.payment.model;

public class ServerUrls {

    /**
     * Beta uses plain http while stage and production use https.
     */
    public static final ServerAddress BETA_URL = new ServerAddress("http://beta.payment.example");
    public static final ServerAddress STAGE_URL = new ServerAddress("https://stage.payment.example");
    public static final ServerAddress PRODUCTION_URL = new ServerAddress("https://payment.example");

}
