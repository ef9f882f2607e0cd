/*
 * Response envelope: a numeric transaction code, its message, and a Data string.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res;

public class BaseEncResponse {
    public int TransCode;
    public String TransMsg; //執行結果訊息
    public String Data;
}
