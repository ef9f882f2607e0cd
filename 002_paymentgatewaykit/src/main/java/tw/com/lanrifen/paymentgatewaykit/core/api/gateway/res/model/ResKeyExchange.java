/*
 * Key-exchange result: the server public key string and its key ID.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResKeyExchange extends BaseResponse {
    public String ServerPublicKey; //公鑰字串
    public String KeyID; //金鑰索引
 }
