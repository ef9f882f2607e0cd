/*
 * Codes 1 to 6 drop by one, so 3 becomes 2; every other code, including 0, 7 and 8, is returned
 * unchanged.
 */
package tw.com.lanrifen.paymentgatewaykit.core.parameter;

/**
 * 付款類型代碼轉換成回傳給 App 的 PaymentType 值：代碼 1–6（信用卡…OPay）對應 0–5，其餘（9–12）相同
 */
public class ParameterUtil {

    public static int encode(int code) {
        return code >= 1 && code <= 6 ? code - 1 : code;
    }
}
