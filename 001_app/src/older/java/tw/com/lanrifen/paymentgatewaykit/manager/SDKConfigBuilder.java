/*
 * Fluent builder for SDKConfig: each setter stores its value and returns the same builder, so
 * calls can be chained before create.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public class SDKConfigBuilder {
    public String samsungPayServiceId;
    public boolean samsungPayDebugMode;
    public String samsungPayDebugApiKey;


    /**
     * Each call makes a new SDKConfig from the current values, so later setter calls leave configs
     * already created unchanged. Unset strings come out null and debug mode comes out false.
     */
    public SDKConfig create() {
        SDKConfig sdkConfig = new SDKConfig();
        sdkConfig.setSamsungPayServiceId(samsungPayServiceId);
        sdkConfig.setSamsungPayDebugMode(samsungPayDebugMode);
        sdkConfig.setSamsungPayDebugApiKey(samsungPayDebugApiKey);
        return sdkConfig;
    }

    public SDKConfigBuilder setSamsungPayServiceId(String samsungPayServiceId) {
        this.samsungPayServiceId = samsungPayServiceId;
        return this;
    }

    public SDKConfigBuilder setSamsungPayDebugMode(boolean samsungPayDebugMode) {
        this.samsungPayDebugMode = samsungPayDebugMode;
        return this;
    }

    public SDKConfigBuilder setSamsungPayDebugApiKey(String samsungPayDebugApiKey) {
        this.samsungPayDebugApiKey = samsungPayDebugApiKey;
        return this;
    }
}
