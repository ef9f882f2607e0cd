/*
 * Keeps a static path table, filled once at class load, that maps four gateway endpoints to 0;
 * these are the PaymentApi calls sent without KeyInfo or Signature headers.
 */
package app.payment.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * API 路徑註冊表
 *
 **/
public class ApiPathRegistry {

    // API 路徑集合，資料結構 Map<String, Integer>
    public static final Map paths = new HashMap<>();

    // 靜態區塊於類別初始化時填充路徑集合，僅執行一次
    static {

        paths.put("/Merchant/GetTokenByTrade", 0);

        paths.put("/Merchant/GetTokenByUser", 0);

        paths.put("/Gateway/ExchangeKey", 0);

        // 卡種代碼查詢
        paths.put("/Payment/GetCardKind", 0);
    }

}
