/*
 * Collects the three samsungPay settings through chained setters and copies them into a new
 * SDKConfig each time create is called. Each create returns a separate object, so later setter
 * calls do not change an SDKConfig already made. Fields never set are copied as null strings and
 * false.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * <p>金流元件SDK參數設定Builder
 * <p><i><strong>SDK初始化使用</strong></i></p>
 */
public class SDKConfigBuilder {

    private String samsungPayServiceId;
    private boolean samsungPayDebugMode;
    private String samsungPayDebugApiKey;

    public SDKConfigBuilder() {

    }

    /**
     * Can be called more than once; each call reflects the builder's values at that moment.
     */
    public SDKConfig create() {
        SDKConfig sdkConfig = new SDKConfig();
        sdkConfig.setSamsungPayServiceId(this.samsungPayServiceId);
        sdkConfig.setSamsungPayDebugMode(this.samsungPayDebugMode);
        sdkConfig.setSamsungPayDebugApiKey(this.samsungPayDebugApiKey);

        return sdkConfig;
    }

    /**
     * 設定SamsungPay ServiceId
     * @param samsungPayServiceId
     * @return
     */
    public SDKConfigBuilder setSamsungPayServiceId(String samsungPayServiceId) {
        // Returns this so calls can be chained, e.g. new
        // SDKConfigBuilder().setSamsungPayServiceId(id).setSamsungPayDebugMode(true).create().
        this.samsungPayServiceId = samsungPayServiceId;
        return this;
    }

    /**
     * 設定是否為開發測試模式
     * @param samsungPayDebugMode
     * @return
     */
    public SDKConfigBuilder setSamsungPayDebugMode(boolean samsungPayDebugMode) {
        this.samsungPayDebugMode = samsungPayDebugMode;
        return this;
    }

    /**
     * 設定SamsungPay測試模式-DebugApiKey
     *
     * @param samsungPayDebugApiKey
     * @return
     */
    public SDKConfigBuilder setSamsungPayDebugApiKey(String samsungPayDebugApiKey) {
        this.samsungPayDebugApiKey = samsungPayDebugApiKey;
        return this;
    }

}
