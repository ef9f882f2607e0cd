/*
 * Holds three string settings; the debug mode is kept as text, not as a boolean.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config.model;

/**
 * SDK 設定（以 JSON 儲存）
 */
public class ConfigInfo {

    public String samsungPayServiceId;
    public String samsungPayDebugMode;
    public String samsungPayDebugApiKey;
}
