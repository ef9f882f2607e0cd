/*
 * Holds one bank code; ResGetUIInfo keeps these in an array.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class BuyerInstallmentBankList {
    public String Code; //銀行代碼
 }
