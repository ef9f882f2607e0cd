/*
 * Holds the Samsung Pay settings produced by SDKConfigBuilder.create: a service id, a debug mode
 * flag and a debug API key. The strings stay null and the flag stays false unless they are set,
 * and the class does no validation of its own.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

public class SDKConfig {
    public String samsungPayServiceId;
    public boolean samsungPayDebugMode;
    public String samsungPayDebugApiKey;

    public String getSamsungPayServiceId() {
        return samsungPayServiceId;
    }

    public void setSamsungPayServiceId(String samsungPayServiceId) {
        this.samsungPayServiceId = samsungPayServiceId;
    }

    public boolean isSamsungPayDebugMode() {
        return samsungPayDebugMode;
    }

    public void setSamsungPayDebugMode(boolean samsungPayDebugMode) {
        this.samsungPayDebugMode = samsungPayDebugMode;
    }

    public String getSamsungPayDebugApiKey() {
        return samsungPayDebugApiKey;
    }

    public void setSamsungPayDebugApiKey(String samsungPayDebugApiKey) {
        this.samsungPayDebugApiKey = samsungPayDebugApiKey;
    }
}
