/*
 * Declares the gateway's HTTP endpoints for Retrofit; every method is a POST whose body is a
 * prebuilt OkHttp RequestBody, sent as-is without a converter. Ten methods return
 * Call<BaseEncResponse> and getCardKind returns Call<ResGetCardKind>, both filled by the Gson
 * converter the factory installs. By headers, the two Merchant token calls and getCardKind send
 * only a body, exchangeKey adds UUID, AppName and AppInfo, and seven others add Language, KeyInfo,
 * Signature and KeyID as well. A request is sent only when the caller executes or enqueues the
 * returned Call.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

/**
 * Paths begin with a slash, so Retrofit resolves each against the host of the base URL and drops
 * any path segments the base URL carries; a base URL ending in /api/ still sends exchangeKey to
 * /Gateway/ExchangeKey at the host root. Header values are positional String parameters, so
 * swapping two arguments at a call site, such as Signature and KeyID, compiles silently and sends
 * wrong headers. Retrofit omits a header whose argument is null. A new method here needs no change
 * in the factory, since Retrofit reads these annotations when it builds the proxy.
 */
public interface GatewayService {
    //Gateway App Get Token By Trade
    @POST("/Merchant/GetTokenByTrade")
    Call<BaseEncResponse> getTokenByTrade(@Body RequestBody encodeReqInfo);

    //Gateway App Get Token By User
    @POST("/Merchant/GetTokenByUser")
    Call<BaseEncResponse> getTokenByUser(@Body RequestBody encodeReqInfo);

    //Gateway ExchangeKey
    @POST("/Gateway/ExchangeKey")
    Call<BaseEncResponse> exchangeKey(@Header("UUID") String uuid,
                                     @Header("AppName") String appName,
                                     @Header("AppInfo") String appInfo,
                                     @Body RequestBody body);

    //Gateway GetUIInfo
    @POST("/Gateway/GetUIInfo")
    Call<BaseEncResponse> getUiInfo(@Header("Language") String language,
                                    @Header("UUID") String uuid,
                                    @Header("AppName") String appName,
                                    @Header("AppInfo") String appInfo,
                                    @Header("KeyInfo") String keyInfo,
                                    @Header("Signature") String signature,
                                    @Header("KeyID") String keyId,
                                    @Body RequestBody body);

    //Gateway getPayToken
    @POST("/Gateway/GetPayToken")
    Call<BaseEncResponse> getPayToken(@Header("Language") String language,
                                      @Header("UUID") String uuid,
                                      @Header("AppName") String appName,
                                      @Header("AppInfo") String appInfo,
                                      @Header("KeyInfo") String keyInfo,
                                      @Header("Signature") String signature,
                                      @Header("KeyID") String keyId,
                                      @Body RequestBody body);
    /**
     * Gateway 綁卡
     */
    @POST("/Gateway/BindPaymentInfo")
    Call<BaseEncResponse> bindPaymentInfo(@Header("Language") String language,
                                          @Header("UUID") String uuid,
                                          @Header("AppName") String appName,
                                          @Header("AppInfo") String appInfo,
                                          @Header("KeyInfo") String keyInfo,
                                          @Header("Signature") String signature,
                                          @Header("KeyID") String keyId,
                                          @Body RequestBody body);

    //Gateway 交易
    @POST("/Gateway/CreatePayment")
    Call<BaseEncResponse> createPayment(@Header("Language") String language,
                                        @Header("UUID") String uuid,
                                        @Header("AppName") String appName,
                                        @Header("AppInfo") String appInfo,
                                        @Header("KeyInfo") String keyInfo,
                                        @Header("Signature") String signature,
                                        @Header("KeyID") String keyId,
                                        @Body RequestBody body);

    //Payment 刪卡
    @POST("/Payment/DeleteBindCard")
    Call<BaseEncResponse> deleteBindCard(@Header("Language") String language,
                                        @Header("UUID") String uuid,
                                        @Header("AppName") String appName,
                                        @Header("AppInfo") String appInfo,
                                        @Header("KeyInfo") String keyInfo,
                                        @Header("Signature") String signature,
                                        @Header("KeyID") String keyId,
                                        @Body RequestBody body);

    /**
     * Gateway 取得 App 項目清單
     */
    @POST("/Gateway/GetAppItemListXML")
    Call<BaseEncResponse> getAppItemListXml(@Header("Language") String language,
                                            @Header("UUID") String uuid,
                                            @Header("AppName") String appName,
                                            @Header("AppInfo") String appInfo,
                                            @Header("KeyInfo") String keyInfo,
                                            @Header("Signature") String signature,
                                            @Header("KeyID") String keyId,
                                            @Body RequestBody body);

    /**
     * 編輯綁定卡片資訊
     */
    @POST("/Payment/EditBindCard")
    Call<BaseEncResponse> editBindCard(@Header("Language") String language,
                                      @Header("UUID") String uuid,
                                      @Header("AppName") String appName,
                                      @Header("AppInfo") String appInfo,
                                      @Header("KeyInfo") String keyInfo,
                                      @Header("Signature") String signature,
                                      @Header("KeyID") String keyId,
                                      @Body RequestBody body);

    /**
     * Payment取得卡片資訊
     */
    @POST("/Payment/GetCardKind")
    Call<ResGetCardKind> getCardKind(@Body RequestBody body);
}
