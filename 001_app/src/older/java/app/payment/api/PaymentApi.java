package app.payment.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetCardKind;

/**
 * 付款閘道 Api
 *
 */
public interface PaymentApi {

    /**
     * 依交易取得代碼 Api
     */
    @POST("/Merchant/GetTokenByTrade")
    Call<BaseEncResponse> getTokenByTrade(@Body RequestBody body);

    /** 依使用者取得代碼 Api */
    @POST("/Merchant/GetTokenByUser")
    Call<BaseEncResponse> getTokenByUser(@Body RequestBody body);

    /** 金鑰交換 */
    @POST("/Gateway/ExchangeKey")
    Call<BaseEncResponse> exchangeKey(@Header("UUID") String uuid,
                                      @Header("AppName") String appName,
                                      @Header("AppInfo") String appInfo,
                                      @Body RequestBody body);

    /**
     * 取得 UI 資訊
     */
    @POST("/Gateway/GetUIInfo")
    Call<BaseEncResponse> getUiInfo(@Header("Language") String language,
                                    @Header("UUID") String uuid,
                                    @Header("AppName") String appName,
                                    @Header("AppInfo") String appInfo,
                                    @Header("KeyInfo") String keyInfo,
                                    @Header("Signature") String signature,
                                    @Header("KeyID") String keyId,
                                    @Body RequestBody body);

    /**
     * 取得付款代碼
     */
    @POST("/Gateway/GetPayToken")
    Call<BaseEncResponse> getPayToken(@Header("Language") String language,
                                      @Header("UUID") String uuid,
                                      @Header("AppName") String appName,
                                      @Header("AppInfo") String appInfo,
                                      @Header("KeyInfo") String keyInfo,
                                      @Header("Signature") String signature,
                                      @Header("KeyID") String keyId,
                                      @Body RequestBody body);

    /** 綁定付款資訊 */
    @POST("/Gateway/BindPaymentInfo")
    Call<BaseEncResponse> bindPaymentInfo(@Header("Language") String language,
                                          @Header("UUID") String uuid,
                                          @Header("AppName") String appName,
                                          @Header("AppInfo") String appInfo,
                                          @Header("KeyInfo") String keyInfo,
                                          @Header("Signature") String signature,
                                          @Header("KeyID") String keyId,
                                          @Body RequestBody body);

    /** 建立付款 */
    @POST("/Gateway/CreatePayment")
    Call<BaseEncResponse> createPayment(@Header("Language") String language,
                                        @Header("UUID") String uuid,
                                        @Header("AppName") String appName,
                                        @Header("AppInfo") String appInfo,
                                        @Header("KeyInfo") String keyInfo,
                                        @Header("Signature") String signature,
                                        @Header("KeyID") String keyId,
                                        @Body RequestBody body);

    /** 刪除綁定卡片 */
    @POST("/Payment/DeleteBindCard")
    Call<BaseEncResponse> deleteBindCard(@Header("Language") String language,
                                         @Header("UUID") String uuid,
                                         @Header("AppName") String appName,
                                         @Header("AppInfo") String appInfo,
                                         @Header("KeyInfo") String keyInfo,
                                         @Header("Signature") String signature,
                                         @Header("KeyID") String keyId,
                                         @Body RequestBody body);

    /** 取得 App 項目清單 XML */
    @POST("/Gateway/GetAppItemListXML")
    Call<BaseEncResponse> getAppItemListXml(@Header("Language") String language,
                                            @Header("UUID") String uuid,
                                            @Header("AppName") String appName,
                                            @Header("AppInfo") String appInfo,
                                            @Header("KeyInfo") String keyInfo,
                                            @Header("Signature") String signature,
                                            @Header("KeyID") String keyId,
                                            @Body RequestBody body);

    /** 編輯綁定卡片 */
    @POST("/Payment/EditBindCard")
    Call<BaseEncResponse> editBindCard(@Header("Language") String language,
                                       @Header("UUID") String uuid,
                                       @Header("AppName") String appName,
                                       @Header("AppInfo") String appInfo,
                                       @Header("KeyInfo") String keyInfo,
                                       @Header("Signature") String signature,
                                       @Header("KeyID") String keyId,
                                       @Body RequestBody body);

    /** 卡種代碼查詢 */
    @POST("/Payment/GetCardKind")
    Call<ResGetCardKind> getCardKind(@Body RequestBody body);

}
