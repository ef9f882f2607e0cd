/*
 * Result of testGetTokenByTrade: the shared fields plus data, a JSON string.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 測試 - 取得Token的回傳資料
 */
public class GetTokenByTradeInfoCallbackData extends CallbackData {
    /**
     * 回傳的Token資料
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
