/*
 * Holds the gateway paths as HashMap keys, each mapped to 0, filled once by the static
 * initializer. A lookup finds a path only on an exact string match, including the leading slash.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 不需驗章的 API 路徑。
 */
public class ApiPathWhitelist {

    public static final Map<String, Integer> WHITELIST = new HashMap<>();

    static {
        WHITELIST.put("/Merchant/GetTokenByTrade", 0);
        WHITELIST.put("/Merchant/GetTokenByUser", 0);
        WHITELIST.put("/Gateway/ExchangeKey", 0);
        // 卡種代碼查詢
        WHITELIST.put("/Payment/GetCardKind", 0);
    }
}
