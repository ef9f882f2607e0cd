/*
 * Serializable merchant campaign entry: a code plus its description; ResCreatePayment returns an
 * array of these.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

import java.io.Serializable;

public class CoBrandingInfo implements Serializable {//商店行銷活動
    public String CoBrandingCode; //代碼
    public String Comment; //活動敘述
}
