/*
 * Holds the three samsungPay settings that PaymentkitManager.initialize copies into a ConfigInfo;
 * it is filled by SDKConfigBuilder or through its setters. Unset strings stay null, and the debug
 * flag defaults to false, which toConfigInfo stores as the text "false".
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * <p>金流元件SDK參數設定
 * <p><i><strong>SDK初始化使用</strong></i></p>
 */
public class SDKConfig {

    /**
     * May be null; toConfigInfo copies it as is, unlike the empty string the default config uses.
     */
    private String samsungPayServiceId;
    private boolean samsungPayDebugMode;
    private String samsungPayDebugApiKey;

    /**
     * 取得SamsungPay ServiceId
     * @return
     */
    public String getSamsungPayServiceId() {
        return samsungPayServiceId;
    }

    /**
     * 設定SamsungPay ServiceId
     * @param samsungPayServiceId
     */
    public void setSamsungPayServiceId(String samsungPayServiceId) {
        this.samsungPayServiceId = samsungPayServiceId;
    }

    /**
     * 獲取是否開啟測試模式
     * @return
     */
    public boolean isSamsungPayDebugMode() {
        return samsungPayDebugMode;
    }

    /**
     * 設定SamsungPay Debug Mode
     *
     * @param samsungPayDebugMode
     */
    public void setSamsungPayDebugMode(boolean samsungPayDebugMode) {
        this.samsungPayDebugMode = samsungPayDebugMode;
    }

    /**
     * 獲取SamsungPay測試模式-DebugApiKey
     * @return
     */
    public String getSamsungPayDebugApiKey() {
        return samsungPayDebugApiKey;
    }

    /**
     * 設定SamsungPay測試模式-DebugApiKey
     *
     * @param samsungPayDebugApiKey
     */
    public void setSamsungPayDebugApiKey(String samsungPayDebugApiKey) {
        this.samsungPayDebugApiKey = samsungPayDebugApiKey;
    }
}
