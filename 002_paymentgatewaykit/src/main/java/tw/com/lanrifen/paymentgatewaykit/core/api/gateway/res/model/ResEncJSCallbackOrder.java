/*
 * Holds a TransCode and message, plus the encrypted Data and the KeyInfo needed to decrypt it.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

/**
 * 3D 驗證頁以 JS 回傳的加密結果；KeyInfo 為以 App 公鑰加密的 {key, iv}。
 */
public class ResEncJSCallbackOrder {
    public int TransCode;
    public String TransMsg;
    public String Data;
    public String KeyInfo;
}
