/*
 * Static entry points of a payment SDK: setup, Google Pay and Samsung Pay checks and launches
 * through InternationalPayProxy, two blocking token test calls, and the create-payment flow.
 * initialize stores keys, app info and a config, and resets the stored item-list fetch time. Each
 * createPayment overload funnels into callSdkCreatePayment, which queues work on the shared
 * single-thread executor. That work runs an optional certificate check, then callCreatePayment
 * checks cached key material and runs a key exchange when needed. callGetAppItemListXML refreshes
 * the item list once ten minutes have passed, and callCreatePaymentApi asks for the payment UI
 * info. Failures along the chain are returned by starting BackActivity with a
 * CreatePaymentCallbackData, which createPaymentResult later reads back from the CallBackData
 * extra.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import app.certificate.CertificateErrorData;
import app.payment.key.KeyType;
import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentApiClient;
import sdk.pgkit.internal.core.base.network.PaymentCallback;
import app.payment.callback.PaymentUtils;
import app.payment.api.ApiEndpoint;
import app.payment.api.PaymentApi;
import sdk.pgkit.internal.core.base.payment.builder.AvailabilityCallback;
import app.payment.builder.PaymentGatewayData;
import app.payment.builder.PaymentInfoBuilder;
import app.payment.builder.PaymentUiType;
import app.payment.locale.MerchantIdCache;
import app.pay.core.PaymentPrefs;
import app.pay.core.SecurityUtils;
import app.locale.LocaleUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.ReqEncGetToken;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model.item.RqHeader;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetAppItemListXML;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetUIInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResKeyExchange;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.ATMInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.Bank;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.BarcodeInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CVSInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CardPeriodInfo;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditCard;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.CreditInstallmentInfoList;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.MerchantCardType;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item.PaymentTypeList;
import tw.com.lanrifen.paymentgatewaykit.core.config.model.ConfigInfo;
import tw.com.lanrifen.paymentgatewaykit.core.other.BackActivity;
import tw.com.lanrifen.paymentgatewaykit.core.other.CertificateErrorActivity;
import tw.com.lanrifen.paymentgatewaykit.core.payment.gateway.PaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.core.security.model.ServerPublicKeyInfo;

public class PaymentkitManager
{
	/**
	 * Single worker thread shared by every callSdkCreatePayment call, so payment flows queue up
	 * and run one at a time in the order they were submitted; nothing in this class shuts it down.
	 */
	public static final ExecutorService service = Executors.newSingleThreadExecutor();

	/**
	 * Distinct request codes offered to callers for activity-result handling, so results of the
	 * three flows can be told apart.
	 */
	public static final int RequestCode_CreatePayment  = 13000;
	public static final int RequestCode_GooglePay      = 13001;
	public static final int RequestCode_SamsungPay     = 13002;

	/**
	 * @return pgKit版本
	 */
	public static String getPaymentgatewaykitVersion()
	{
		return "1.0.2.10003";
	}

	/**
	 * @return pgKit 雜湊 ID
	 */
	public static String getPaymentgatewaykitHashId()
	{
		return "ff822a1";
	}

	/**
	 * Prepares the SDK with the default ConfigInfo. It generates keys for the chosen server type,
	 * loads the app info JSON, and saves the config as JSON bytes. It then zeroes the saved
	 * timestamp and the static cachedMerchantId, the same pair callGetAppItemListXML sets after a
	 * successful item-list fetch. Every exception is caught here, so the caller gets no indication
	 * that a step failed.
	 */
	public static void initialize(Activity context, ServerType serverType)
	{
		try
		{
			/**
			 * 產生金鑰
			 */
			PaymentUtils.initKeys(context, serverType.getType());

			/**
			 * 取得 AppInfoJSON
			 */
			PaymentUtils.getAppInfoJson(context);

			/**
			 * 產生預設 SDK 設定
			 */
			ConfigInfo configInfo = genDefConfigInfo();
			// Nested try: a failure while serializing or saving the config does not skip the
			// timestamp reset that follows.
			try
			{
				/**
				 * 儲存 SDK 設定
				 */
				String configInfoStr = PaymentUtils.toJson2(configInfo);
				PaymentPrefs.saveSecondaryData(context, configInfoStr.getBytes());
			}
			catch(Exception e)
			{
				Log.getStackTraceString(e);
			}

			// Both the stored value and the static in-memory copy are reset, so a fetch time held
			// from an earlier run is cleared in both places.
			try
			{
				/**
				 * 預設
				 */
				PaymentPrefs.saveTimestamp(context, 0);
				MerchantIdCache.cachedMerchantId = 0;

			}
			catch(Exception e)
			{
				Log.getStackTraceString(e);
			}
		}
		catch(Exception e)
		{
			Log.getStackTraceString(e);
		}
	}

	/**
	 * Same sequence as the two-argument initialize, except that the stored config comes from
	 * sdkConfig via toConfigInfo. A null sdkConfig throws inside the outer try after the keys and
	 * app info are done, so the config is not saved and the timestamp is not reset.
	 */
	public static void initialize(Activity context, ServerType serverType, SDKConfig sdkConfig)
	{
		try
		{
			/**
			 * 產生金鑰
			 */
			PaymentUtils.initKeys(context, serverType.getType());

			/**
			 * 取得 AppInfoJSON
			 */
			PaymentUtils.getAppInfoJson(context);

			/**
			 * 轉換 SDK 設定
			 */
			ConfigInfo configInfo = toConfigInfo(sdkConfig);
			try
			{
				/**
				 * 儲存 SDK 設定
				 */
				String configInfoStr = PaymentUtils.toJson2(configInfo);
				PaymentPrefs.saveSecondaryData(context, configInfoStr.getBytes());
			}
			catch(Exception e)
			{
				Log.getStackTraceString(e);
			}

			try
			{
				/**
				 * 預設
				 */
				PaymentPrefs.saveTimestamp(context, 0);
				MerchantIdCache.cachedMerchantId = 0;

			}
			catch(Exception e)
			{
				Log.getStackTraceString(e);
			}
		}
		catch(Exception e)
		{
			Log.getStackTraceString(e);
		}
	}

	/**
	 * 將 SDKConfig 轉換成 ConfigInfo 物件
	 *
	 * @param sdkConfig SDKConfig 物件，用來設定 Samsung Pay 的相關資訊。
	 * @return ConfigInfo 物件，包含 Samsung Pay 的服務 ID、除錯模式狀態和除錯 API 金鑰。
	 */
	public static ConfigInfo toConfigInfo(SDKConfig sdkConfig) {
		ConfigInfo configInfo = new ConfigInfo();

		configInfo.samsungPayServiceId = sdkConfig.getSamsungPayServiceId();
		// The debug flag is kept as the text true or false, the same form genDefConfigInfo uses
		// for its default.
		configInfo.samsungPayDebugMode = String.valueOf(sdkConfig.isSamsungPayDebugMode());
		configInfo.samsungPayDebugApiKey = sdkConfig.getSamsungPayDebugApiKey();

		return configInfo;
	}

	/**
	 * 產生 ConfigInfo
	 *
	 * @return 包含預設設定的 ConfigInfo 物件。
	 */
	public static ConfigInfo genDefConfigInfo()
	{
		// Defaults are an empty Samsung Pay service id, an empty debug key, and debug mode off,
		// written as the text false.
		ConfigInfo configInfo = new ConfigInfo();
		configInfo.samsungPayServiceId = "";
		configInfo.samsungPayDebugMode = "false";
		configInfo.samsungPayDebugApiKey = "";
		return configInfo;
	}

	/**
	 * 用來檢查當前設備是否支援 Google Pay 支付功能。
	 *
	 * @param activity 當前的 Activity，用來操作 UI。
	 * @param callback 結果回調，返回設備是否支援 Google Pay。
	 */
	public static void isGooglePayAvailable(Activity activity, final GooglePayCallback callback)
	{
		try
		{
			// Only an exception thrown while creating the proxy or starting the check reaches the
			// catch and reports false; a result that arrives later goes straight to callback.
			InternationalPayProxy internationalPayProxy = new InternationalPayProxy();
			internationalPayProxy.isGooglePayAvailable(activity, new AvailabilityCallback()
			{
				@Override
				public void isAvailable(boolean isAvailable)
				{
					callback.isAvailable(isAvailable);
				}
			});
		}
		catch (Exception e)
		{
			callback.isAvailable(false);
		}
	}

	/**
	 * 用來啟動 Google Pay 的支付流程。
	 * @param activity 當前的 Activity，用來啟動支付流程。
	 * @param requestCode 請求碼，用來識別支付操作的結果。
	 */
	public static void onGooglePay(Activity activity, int requestCode)
	{
		// There is no exception handling here, so a failure from the proxy propagates to the
		// caller.
		InternationalPayProxy internationalPayProxy = new InternationalPayProxy();
		internationalPayProxy.onGooglePay(activity, requestCode);
	}

	/**
	 * 此方法未實現，目前未執行任何操作。
	 * @param activity 當前的 Activity。
	 * @param resultCode 結果碼，表示支付操作的結果。
	 * @param data Intent，用來攜帶支付結果的資料。
	 */
	public static void googlePayResult(Activity activity, int resultCode, Intent data)
	{
	}

	/**
	 * 用來檢查當前設備是否支援 Samsung Pay 支付功能。
	 *
	 * @param activity 當前的 Activity，用來操作 UI。
	 * @param callback 結果回調，返回設備是否支援 Samsung Pay。
	 */
	public static void isSamsungPayAvailable(Activity activity, final SamsungPayCallback callback)
	{
		try
		{
			// Same pattern as the Google Pay check: an exception thrown synchronously by the proxy
			// ends in callback.isAvailable(false).
			InternationalPayProxy internationalPayProxy = new InternationalPayProxy();
			internationalPayProxy.isSamsungPayAvailable(activity, new AvailabilityCallback()
			{
				@Override
				public void isAvailable(boolean isAvailable)
				{
					callback.isAvailable(isAvailable);
				}
			});
		}
		catch(Exception e)
		{
			Log.getStackTraceString(e);

			callback.isAvailable(false);
		}
	}

	/**
	 * 用來啟動 Samsung Pay 的支付流程。
	 *
	 * @param activity 當前的 Activity，用來啟動支付流程。
	 * @param fragment 目前未使用。
	 * @param requestCode 請求碼，用來識別支付操作的結果。
	 */
	public static void onSamsungPay(Activity activity, Fragment fragment, int requestCode)
	{
		InternationalPayProxy internationalPayProxy = new InternationalPayProxy();
		internationalPayProxy.onSamsungPay(activity, requestCode);
	}

	/**
	 * 用來透過交易資訊取得 Token。
	 *
	 * @param context 當前的 Android 上下文，通常是 Activity 或 Application。
	 * @param info 包含交易資訊的 GetTokenByTradeInfo 物件。
	 * @param callback 結果回調，返回包含 Token 的資料。
	 */
	public static void testGetTokenByTrade(Context context, GetTokenByTradeInfo info, CallbackFunction<GetTokenByTradeInfoCallbackData> callback)
	{
		// Runs synchronously. The request is executed on the calling thread with call.execute(),
		// and callback fires once, just before the method returns, with data filled by one
		// CallbackSender path. data starts as Fail, but every handler path sets Success and copies
		// a return code and message, so the outcome is read from the return code.
		final GetTokenByTradeInfoCallbackData data = new GetTokenByTradeInfoCallbackData();
		data.setCallbackStatus(CallbackStatus.Fail);

		// Local class so the three handlers share the final data object captured from the
		// enclosing method.
		class CallbackSender
		{
			public void handleResponse(BaseEncResponse response)
			{
				/**
				 * 準備回傳 OK
				 */
				if(response.TransCode == 1)
				{
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
					data.setData(response.Data);
				}
				else
				{
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
				}
			}

			/**
			 * Parses the error body of a non-200 reply into the same BaseEncResponse shape; if
			 * parsing throws, handleError reports that exception instead.
			 */
			public void handleJson(String json)
			{
				try
				{
					BaseEncResponse response = PaymentUtils.fromJson2(json, BaseEncResponse.class);

					/**
					 * 準備回傳 Error
					 */
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
				}
				catch(Exception e)
				{
					handleError(e);
				}
			}

			public void handleError(Exception e)
			{
				Log.getStackTraceString(e);

				/**
				 * 準備回傳 Error
				 */
				ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(context, e);

				data.setCallbackStatus(CallbackStatus.Success);
				data.setRtnCode(errorInfo.code);
				data.setRtnMsg(errorInfo.message);
			}
		}
		CallbackSender callbackSender = new CallbackSender();

		MediaType MEDIA_TYPE = MediaType.parse("application/json");
		String rqID = info.getRqID();
		String version = info.getRevision();
		String merchantID = info.getMerchantID();
		String data1 = info.getData();

		// The service is created outside the try, so an exception here leaves the method without
		// calling callback.
		final PaymentApi paymentApi = PaymentUtils.createApiService(context, ApiEndpoint.ecpg);

		try
		{
			/**
			 * 封裝 Request 物件
			 */
			ReqEncGetToken reqObj = new ReqEncGetToken(data1, merchantID, new RqHeader(rqID, version));

			/**
			 * 轉換成JSON字串
			 */
			String json = PaymentUtils.toJson2(reqObj);

			RequestBody requestBody = RequestBody.create(json, MEDIA_TYPE);
			Call<BaseEncResponse> call = paymentApi.getTokenByTrade(requestBody);
			// Blocking call. An I/O failure lands in the catch below, as does a null body on a 200
			// reply, because handleResponse dereferences it.
			Response<BaseEncResponse> response = call.execute();

			/**
			 * 回傳成功
			 */
			if(response.code() == 200)
			{
				callbackSender.handleResponse(response.body());
			}
			else
			{
				/**
				 * 非 200 時解析錯誤內容
				 */
				String errorJson = response.errorBody().string();
				callbackSender.handleJson(errorJson);
			}
		}
		catch(Exception e)
		{
			callbackSender.handleError(e);
		}
		callback.callback(data);
	}

	/**
	 * 用來透過使用者資訊取得 Token。
	 *
	 * @param context 當前的 Android 上下文，通常是 Activity 或 Application。
	 * @param info 包含使用者資訊的 GetTokenByUserInfo 物件。
	 * @param callback 結果回調，返回包含 Token 的資料。
	 */
	public static void testGetTokenByUser(Context context, GetTokenByUserInfo info, CallbackFunction<GetTokenByUserInfoCallbackData> callback)
	{
		// Same flow as testGetTokenByTrade, with the same ReqEncGetToken request model, but posted
		// through getTokenByUser.
		final GetTokenByUserInfoCallbackData data = new GetTokenByUserInfoCallbackData();
		data.setCallbackStatus(CallbackStatus.Fail);

		class CallbackSender
		{
			public void handleResponse(BaseEncResponse response)
			{
				/**
				 * 準備回傳 OK
				 */
				if(response.TransCode == 1)
				{
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
					data.setData(response.Data);
				}
				else
				{
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
				}
			}

			public void handleJson(String json)
			{
				try
				{
					BaseEncResponse response = PaymentUtils.fromJson2(json, BaseEncResponse.class);

					/**
					 * 準備回傳 Error
					 */
					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);
				}
				catch(Exception e)
				{
					handleError(e);
				}
			}

			public void handleError(Exception e)
			{
				Log.getStackTraceString(e);

				/**
				 * 準備回傳 Error
				 */
				ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(context, e);

				data.setCallbackStatus(CallbackStatus.Success);
				data.setRtnCode(errorInfo.code);
				data.setRtnMsg(errorInfo.message);
			}
		}
		CallbackSender callbackSender = new CallbackSender();

		MediaType MEDIA_TYPE = MediaType.parse("application/json");
		String rqID = info.getRqID();
		String version = info.getRevision();
		String merchantID = info.getMerchantID();
		String data1 = info.getData();

		final PaymentApi paymentApi = PaymentUtils.createApiService(context, ApiEndpoint.ecpg);

		try
		{
			/**
			 * 封裝 Request 物件
			 */
			ReqEncGetToken reqObj = new ReqEncGetToken(data1, merchantID, new RqHeader(rqID, version));

			/**
			 * 轉換成JSON字串
			 */
			String json = PaymentUtils.toJson2(reqObj);

			RequestBody requestBody = RequestBody.create(json, MEDIA_TYPE);
			Call<BaseEncResponse> call = paymentApi.getTokenByUser(requestBody);
			Response<BaseEncResponse> response = call.execute();

			/**
			 * 回傳成功
			 */
			if(response.code() == 200)
			{
				callbackSender.handleResponse(response.body());
			}
			else
			{
				/**
				 * 非 200 時解析錯誤內容
				 */
				String errorJson = response.errorBody().string();
				callbackSender.handleJson(errorJson);
			}
		}
		catch(Exception e)
		{
			callbackSender.handleError(e);
		}
		callback.callback(data);
	}

	/**
	 * 使用指定的上下文、片段、訂單 ID 和其他參數來建立付款交易。
	 *
	 * @param context        The calling activity.
	 * @param fragment       The fragment to display the payment UI.
	 * @param orderId        The order ID for the transaction. It cannot be null.
	 * @param languageCode   The language code for the payment UI. It cannot be null.
	 * @param isRememberCard Whether to remember the card for future transactions.
	 * @param merchantId     The merchant ID for the transaction. It cannot be null.
	 * @param requestCode    The request code for the activity result callback.
	 */

	public static void createPayment(@NonNull Activity context, @NonNull Fragment fragment, @NonNull String orderId, @NonNull LanguageCode languageCode, boolean isRememberCard, @NonNull String merchantId, int requestCode)
	{
		// Passes a null payToken, which callGetAppItemListXML later forwards with the item-list
		// request.
		callSdkCreatePayment(context, fragment, orderId, null, languageCode, isRememberCard, merchantId, requestCode);
	}

	/**
	 * 使用指定的上下文、片段、訂單 ID、付款代幣和其他參數來建立付款交易。
	 *
	 * @param context        The calling activity.
	 * @param fragment       The fragment to display the payment UI.
	 * @param orderId        The order ID for the transaction. It cannot be null.
	 * @param payToken       The payment token for the transaction. It cannot be null.
	 * @param languageCode   The language code for the payment UI. It cannot be null.
	 * @param isRememberCard Whether to remember the card for future transactions.
	 * @param merchantId     The merchant ID for the transaction. It cannot be null.
	 * @param requestCode    The request code for the activity result callback.
	 */

	public static void createPayment(@NonNull Activity context, @NonNull Fragment fragment, @NonNull String orderId, @NonNull String payToken, @NonNull LanguageCode languageCode, boolean isRememberCard, @NonNull String merchantId, int requestCode)
	{
		callSdkCreatePayment(context, fragment, orderId, payToken, languageCode, isRememberCard, merchantId, requestCode);
	}

	/**
	 * 使用指定的上下文、訂單 ID 和其他參數來建立付款交易。
	 *
	 * @param context        The calling activity.
	 * @param orderId        The order ID for the transaction. It cannot be null.
	 * @param languageCode   The language code for the payment UI. It cannot be null.
	 * @param isRememberCard Whether to remember the card for future transactions.
	 * @param merchantId     The merchant ID for the transaction. It cannot be null.
	 * @param requestCode    The request code for the activity result callback.
	 */

	public static void createPayment(@NonNull Activity context, @NonNull String orderId, @NonNull LanguageCode languageCode, boolean isRememberCard, @NonNull String merchantId, int requestCode)
	{
		// Passes a null fragment, so startBackActivity and startCertificateErrorActivity fall back
		// to their activity-only forms.
		callSdkCreatePayment(context, null, orderId, null, languageCode, isRememberCard, merchantId, requestCode);
	}

	/**
	 * 使用指定的上下文、訂單 ID、付款代幣和其他參數來建立付款交易。
	 *
	 * @param context        The calling activity.
	 * @param orderId        The order ID for the transaction. It cannot be null.
	 * @param payToken       The payment token for the transaction. It cannot be null.
	 * @param languageCode   The language code for the payment UI. It cannot be null.
	 * @param isRememberCard Whether to remember the card for future transactions.
	 * @param merchantId     The merchant ID for the transaction. It cannot be null.
	 * @param requestCode    The request code for the activity result callback.
	 */

	public static void createPayment(@NonNull Activity context, @NonNull String orderId, @NonNull String payToken, @NonNull LanguageCode languageCode, boolean isRememberCard, @NonNull String merchantId, int requestCode)
	{
		callSdkCreatePayment(context, null, orderId, payToken, languageCode, isRememberCard, merchantId, requestCode);
	}

	/**
	 * Shows the loading dialog and applies the language on the calling thread, then queues the
	 * rest on the shared executor. The task catches failures from its steps and reports them
	 * through startBackActivity before reaching the dismiss call, so the dialog is closed on both
	 * success and failure paths.
	 */
	public static void callSdkCreatePayment(Activity context, Fragment fragment, String orderId, String payToken, LanguageCode languageCode, boolean isRememberCard, String merchantId, int requestCode)
	{
		final ProgressDialog progressDialog = PaymentUtils.createLoadingDialog(context);
		progressDialog.show();

		/**
		 * 設定多語系
		 */
		LocaleUtils.setLanguage(context, languageCode);

		service.submit(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Stays false from API 23 (M) onward. Below that, a false result from
					// verifyCertificates sets it and sends the user to the certificate warning
					// page instead of callCreatePayment.
					boolean isNeedShowWarring = false;

					/**
					 *  Android 6 以下才需要手動驗證憑證
					 */
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
					{
						isNeedShowWarring = (SecurityUtils.verifyCertificates() == false);
					}

					if(isNeedShowWarring == false)
					{
						// callCreatePayment runs its synchronous checks here on the executor
						// thread; later steps continue inside PaymentApiClient callbacks.
						callCreatePayment(context, fragment, orderId, payToken, languageCode, isRememberCard, merchantId, requestCode);
					}
					else
					{
						// The warning page receives the order details, an SDKCreatePayment
						// listener and the same requestCode, so it has what it needs to carry on
						// the payment.
						CertificateErrorData certificateErrorData = new CertificateErrorData();

						certificateErrorData.orderId = orderId;
						certificateErrorData.payToken = payToken;
						certificateErrorData.language = languageCode;
						certificateErrorData.rememberCard = isRememberCard;
						certificateErrorData.merchantId = merchantId;
						certificateErrorData.listener = new SDKCreatePayment();

						/**
						 * 啟動憑證錯誤預警頁面
						 */
						startCertificateErrorActivity(context, fragment, requestCode, certificateErrorData);
					}
				}
				catch(Exception e)
				{
					// The failure goes back to the caller as a result, as the later steps'
					// failures do; the dialog is still dismissed below.
					startBackActivity(context, fragment, requestCode, createCreatePaymentCallbackData(context, e));
				}

				// 關閉讀取視窗
				progressDialog.dismiss();
			}
		});
	}

	/**
	 * Decides whether cached key material can be reused. The flag becomes true if any check fails:
	 * no pgApiKey alias in the Android KeyStore, an empty session token, an empty decrypted
	 * public-key cache, a cached env differing from PaymentPrefs.loadCount, or a cached uuid
	 * differing from the device id. Any exception also sets it. When the flag is clear the flow
	 * goes straight to the item list; otherwise a key exchange runs first.
	 */
	public static void callCreatePayment(Activity context, Fragment fragment, String orderId, String payToken, LanguageCode languageCode, boolean isRememberCard, String merchantId, int requestCode)
	{
		final PaymentApiClient paymentApiClient = new PaymentApiClient(context);
		boolean isNeedShowWarring = false;
		boolean isNeedExchangeKey = false;

		try
		{
			/**
			 * 取資料
			 */
			KeyStore keyStore = PaymentUtils.getAndroidKeyStore();
			// Later checks are combined with |=, so one failed condition cannot be cleared by a
			// later one that passes.
			isNeedShowWarring = keyStore.containsAlias(KeyType.pgApiKey.keyName) == false;

			String loadSessionToken = PaymentPrefs.loadSessionToken(paymentApiClient.appContext);
			isNeedShowWarring |= TextUtils.isEmpty(loadSessionToken);

			SharedPreferences preferences = paymentApiClient.appContext.getSharedPreferences("pg_sdk_002", Context.MODE_PRIVATE);

			String pgApiPublicKeyCacheStr;
			{
				// Reads the string stored under KEY_002_003 in pg_sdk_002 and decrypts it with
				// aesDecrypt; an empty result sets the flag.
				String key2 = preferences.getString("KEY_002_003", "");
				pgApiPublicKeyCacheStr = PaymentUtils.aesDecrypt(paymentApiClient.appContext, key2);
				isNeedShowWarring |= TextUtils.isEmpty(pgApiPublicKeyCacheStr);
			}

			/**
			 * Json 一致性檢查
			 */
			if(isNeedShowWarring == false)
			{
				// Parsing happens only when the earlier checks passed, so it never runs on an
				// empty cache string.
				ServerPublicKeyInfo cacheServerPublicKeyInfo = PaymentUtils.fromJson2(pgApiPublicKeyCacheStr, ServerPublicKeyInfo.class);

				/**
				 * 檢查一下伺服器環境
				 */
				int loadCount = PaymentPrefs.loadCount(paymentApiClient.appContext);
				isNeedShowWarring |= (cacheServerPublicKeyInfo.getEnv() != loadCount);

				/**
				 * 一致性？交易的用的是別人的 pgApiPublicKeyCache 要重做
				 */
				String uuid = PaymentUtils.getDeviceId(paymentApiClient.appContext);
				// A null uuid in the cached info throws here, and the catch below treats that as a
				// failed check.
				isNeedShowWarring |= (cacheServerPublicKeyInfo.getUuid().equals(uuid) == false);
			}
		}
		catch(Exception e)
		{
			Log.getStackTraceString(e);
			// Any failure while reading or comparing is handled as needing a fresh key exchange.
			isNeedShowWarring = true;
		}

		/**
		 * 一些資料不對就直接重作
		 */
		isNeedExchangeKey = isNeedShowWarring;

		if(isNeedExchangeKey == false)
		{
			try
			{
				/**
				 * 取得 AppItemListXML
				 */
				callGetAppItemListXML(context, fragment, paymentApiClient, orderId, payToken, languageCode, isRememberCard, merchantId, requestCode);
			}
			catch(Exception e)
			{
				CreatePaymentCallbackData data = createCreatePaymentCallbackData(context, e);

				startBackActivity(context, fragment, requestCode, data);
			}
			// Returning here keeps the fast path from also running the key exchange below.
			return;
		}

		// Recreating the certificate and encoding its public key are not wrapped in a try here.
		// When this method is reached from callSdkCreatePayment, exceptions from these steps go to
		// that method's catch.
		Certificate certificate = PaymentUtils.recreateApiCertificate(context);
		// The public key goes to exchangeKey as Base64 of its encoded bytes; NO_WRAP keeps the
		// string free of line breaks.
		String publicKey = Base64.encodeToString(certificate.getPublicKey().getEncoded(), Base64.NO_WRAP);
		paymentApiClient.exchangeKey(new PaymentCallback()
		{
			@Override
			public void onSuccess(String json)
			{
				try
				{
					ResKeyExchange response = PaymentUtils.fromJson2(json, ResKeyExchange.class);

					// RtnCode 1 continues to the item list. Any other code goes back to the caller
					// as the result, with status Success and the server's code and message.
					if(response.RtnCode == 1)
					{
						/**
						 * 取得 AppItemListXML
						 */
						callGetAppItemListXML(context, fragment, paymentApiClient, orderId, payToken, languageCode, isRememberCard, merchantId, requestCode);
					}
					else
					{
						/**
						 * 交易失敗
						 */
						CreatePaymentCallbackData data = new CreatePaymentCallbackData();

						data.setCallbackStatus(CallbackStatus.Success);
						data.setRtnCode(response.RtnCode);
						data.setRtnMsg(response.RtnMsg);

						startBackActivity(context, fragment, requestCode, data);
					}
				}
				catch(Exception e)
				{
					// Exceptions from parsing, or from the chain started in the success branch,
					// end in onError and become an error result.
					onError(e);
				}
			}

			@Override
			public void onFailure(String json)
			{
				try
				{
					// Failure bodies use the BaseEncResponse shape, so TransCode and TransMsg are
					// reported rather than RtnCode and RtnMsg.
					BaseEncResponse response = PaymentUtils.fromJson2(json, BaseEncResponse.class);

					/**
					 * 交易失敗
					 */
					CreatePaymentCallbackData data = new CreatePaymentCallbackData();

					data.setCallbackStatus(CallbackStatus.Success);
					data.setRtnCode(response.TransCode);
					data.setRtnMsg(response.TransMsg);

					startBackActivity(context, fragment, requestCode, data);
				}
				catch(Exception e)
				{
					/**
					 * 發生錯誤
					 */
					onError(e);
				}
			}

			@Override
			public void onError(Exception e)
			{
				Log.getStackTraceString(e);

				/**
				 * 發生錯誤
				 */
				CreatePaymentCallbackData data = createCreatePaymentCallbackData(context, e);

				startBackActivity(context, fragment, requestCode, data);
			}
		}, publicKey);
	}

	/**
	 * Shared error result: status Success with the code and message from buildErrorInfo, so the
	 * caller reads the failure from RtnCode and RtnMsg.
	 */
	public static CreatePaymentCallbackData createCreatePaymentCallbackData(Context context, Exception e)
	{
		CreatePaymentCallbackData data = new CreatePaymentCallbackData();

		/**
		 * 發生錯誤
		 */
		ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(context, e);

		data.setCallbackStatus(CallbackStatus.Success);
		data.setRtnCode(errorInfo.code);
		data.setRtnMsg(errorInfo.message);

		return data;
	}

	/**
	 * Refetches the item list when at least ten minutes have passed since the time returned by
	 * MerchantIdCache.getMerchantId. It then goes on to callCreatePaymentApi whether or not it
	 * refetched.
	 */
	public static void callGetAppItemListXML(Activity context, Fragment fragment, PaymentApiClient paymentApiClient, String orderId, String payToken, LanguageCode languageCode, boolean isRememberCard, String merchantId, int requestCode)
	{
		final MerchantIdCache merchantIdCache = new MerchantIdCache(context);
		boolean isNeedCallApi = false;

		/**
		 * 十分鐘重取一次 AppItemListXML
		 */
		long timeMS = System.currentTimeMillis() - MerchantIdCache.getMerchantId(merchantIdCache.context);
		// 600000 ms is ten minutes. For example, 599999 ms since the last fetch skips the request,
		// while 600000 ms refetches. A returned time of 0 makes the difference equal to the
		// current clock, far past the limit.
		isNeedCallApi = timeMS >= 600000L;

		/**
		 * 需要再叫 API 取 AppItemListXML
		 */
		if(isNeedCallApi)
		{
			// payToken, the language string and the remember flag go with this request; orderId is
			// not sent until callCreatePaymentApi.
			paymentApiClient.getAppItemListXml(0, new PaymentCallback()
			{
				@Override
				public void onSuccess(String json)
				{
					try
					{
						ResGetAppItemListXML response = PaymentUtils.fromJson2(json, ResGetAppItemListXML.class);

						if(response.RtnCode == 1)
						{
							SecurityUtils.logInChunks("XML", response.XmlItemList);

							/**
							 * 存起來並記錄時間
							 */
							PaymentPrefs.saveAppItemListXml(merchantIdCache.context, response.XmlItemList);
							// The same now value is written to prefs and to the static field so
							// the two copies agree.
							long now = System.currentTimeMillis();
							PaymentPrefs.saveTimestamp(merchantIdCache.context, now);
							MerchantIdCache.cachedMerchantId = now;

							String isRegisterStr = "1";

							/**
							 * 儲存加密後的標記
							 */
							SharedPreferences.Editor editor = merchantIdCache.context.getSharedPreferences("pg_sdk_001", Context.MODE_PRIVATE).edit();
							// Stores the encrypted string 1 under KEY_001_012 in pg_sdk_001. apply
							// commits to disk asynchronously, so the payment step below can start
							// before the write finishes.
							editor.putString("KEY_001_012", PaymentUtils.aesEncrypt(merchantIdCache.context, isRegisterStr));
							editor.apply();

							/**
							 * 建立付款
							 */
							callCreatePaymentApi(context, fragment, paymentApiClient, orderId, languageCode, isRememberCard, merchantId, requestCode);
						}
						else
						{
							CreatePaymentCallbackData data = new CreatePaymentCallbackData();

							data.setCallbackStatus(CallbackStatus.Success);
							data.setRtnCode(response.RtnCode);
							data.setRtnMsg(response.RtnMsg);

							startBackActivity(context, fragment, requestCode, data);
						}
					}
					catch(Exception e)
					{
						// Because callCreatePaymentApi runs inside this try, a synchronous
						// exception from it is also reported through onError.
						onError(e);
					}
				}

				@Override
				public void onFailure(String json)
				{
					try
					{
						BaseEncResponse response = PaymentUtils.fromJson2(json, BaseEncResponse.class);

						/**
						 * 交易失敗
						 */
						CreatePaymentCallbackData data = new CreatePaymentCallbackData();

						data.setCallbackStatus(CallbackStatus.Success);
						data.setRtnCode(response.TransCode);
						data.setRtnMsg(response.TransMsg);

						startBackActivity(context, fragment, requestCode, data);
					}
					catch(Exception e)
					{
						onError(e);
					}
				}

				@Override
				public void onError(Exception e)
				{
					Log.getStackTraceString(e);

					/**
					 * 發生錯誤
					 */
					CreatePaymentCallbackData data = createCreatePaymentCallbackData(context, e);

					startBackActivity(context, fragment, requestCode, data);
				}
			}, 1, payToken, languageCode.getLanguage(), isRememberCard);
		}
		else
		{
			// The cached list is still fresh, so the flow goes straight to creating the payment; a
			// synchronous exception is returned as an error result.
			try
			{
				/**
				 * 建立付款
				 */
				callCreatePaymentApi(context, fragment, paymentApiClient, orderId, languageCode, isRememberCard, merchantId, requestCode);
			}
			catch(Exception e)
			{
				/**
				 * 發生錯誤
				 */
				CreatePaymentCallbackData data = createCreatePaymentCallbackData(context, e);

				startBackActivity(context, fragment, requestCode, data);
			}
		}
	}

	/**
	 * Requests the payment UI info for orderId; the reply is handled by a
	 * PaymentkitManager$UiInfoCallback built from the same arguments.
	 */
	public static void callCreatePaymentApi(Activity context, Fragment fragment, PaymentApiClient paymentApiClient, String orderId, LanguageCode languageCode, boolean isRememberCard, String merchantId, int requestCode)
	{
		paymentApiClient.getUiInfo(0, new PaymentkitManager$UiInfoCallback(context, orderId, languageCode, isRememberCard, merchantId, fragment, requestCode), orderId, languageCode.getLanguage(), isRememberCard);
	}

	/**
	 * Offline path for showing the payment UI without a request. It takes the fixed data from
	 * createResGetUIInfoSample and applies the locale to get resources. It then opens
	 * PaymentActivity in the paymentList UI with an SDKCreatePayment listener.
	 */
	public static void callCreatePaymentApiSample(Activity context, Fragment fragment, String orderId, LanguageCode languageCode, boolean isRememberCard, String payToken, int requestCode)
	{
		final ResGetUIInfo getUIInfo = createResGetUIInfoSample();

		PaymentInfoBuilder paymentInfoBuilder = new PaymentInfoBuilder(getUIInfo, orderId, languageCode, isRememberCard, payToken);

		Resources resources = LocaleUtils.applyLocale(context);

		PaymentGatewayData data = paymentInfoBuilder.buildPaymentInfo(resources, new SDKCreatePayment());

		PaymentActivity.start(context, fragment, PaymentUiType.paymentList, data, requestCode);
	}

	/**
	 * Builds a ResGetUIInfo filled with fixed sample values. All eight payment types are enabled,
	 * and there are five saved cards: the first with IsValid 0, the rest with 1, and the last with
	 * a null Code. It also holds installment plans of 3 and 6 periods, a period plan with type M,
	 * frequency 6 and 10 executions, two ATM banks, and CVS and barcode tokens.
	 */
	public static ResGetUIInfo createResGetUIInfoSample()
	{
		ResGetUIInfo getUIInfo = new ResGetUIInfo();
		getUIInfo.PaymentUIType = 2;

		PaymentTypeList paymentTypeList = getUIInfo.PaymentTypeList = new PaymentTypeList();
		paymentTypeList.CreditCard = 1;
		paymentTypeList.GooglePay = 1;
		paymentTypeList.Barcode = 1;
		paymentTypeList.OPay = 1;
		paymentTypeList.SamsungPay = 1;
		paymentTypeList.CVS = 1;
		paymentTypeList.CreditInstallment = 1;
		paymentTypeList.ATM = 1;

		CreditCard[] creditCard = getUIInfo.CardList = new CreditCard[5];
		creditCard[0] = new CreditCard();
		creditCard[1] = new CreditCard();
		creditCard[2] = new CreditCard();
		creditCard[3] = new CreditCard();
		creditCard[4] = new CreditCard();

		creditCard[0].PayToken = "46463223adadG6";
		creditCard[0].Card4No = "5222";
		creditCard[0].Code = "822";
		creditCard[0].BankName = "中國信託";
		creditCard[0].IsValid = 0;
		creditCard[0].CardType = "master";

		creditCard[1].PayToken = "464632231212G1";
		creditCard[1].Card4No = "3623";
		creditCard[1].Code = "052";
		creditCard[1].BankName = "渣打國際商銀";
		creditCard[1].IsValid = 1;
		creditCard[1].CardType = "unionpay";

		creditCard[2].PayToken = "964632231212G1";
		creditCard[2].Card4No = "3629";
		creditCard[2].Code = "012";
		creditCard[2].BankName = "台北富邦";
		creditCard[2].IsValid = 1;
		creditCard[2].CardType = "amex";

		creditCard[3].PayToken = "964632231212G2";
		creditCard[3].Card4No = "4560";
		creditCard[3].Code = "807";
		creditCard[3].BankName = "永豐銀行";
		creditCard[3].IsValid = 1;
		creditCard[3].CardType = "visa";

		creditCard[4].PayToken = "964632231212G3";
		creditCard[4].Card4No = "4560";
		creditCard[4].Code = null;
		creditCard[4].BankName = "海外銀行";
		creditCard[4].IsValid = 1;
		creditCard[4].CardType = "amex";

		MerchantCardType merchantCardType = getUIInfo.MerchantCardType = new MerchantCardType();
		merchantCardType.VMJ = 3;
		merchantCardType.AMEX = 3;
		merchantCardType.UnionPay = 3;

		CreditInstallmentInfoList[] creditInstallmentInfoList = getUIInfo.CreditInstallmentInfoList = new CreditInstallmentInfoList[2];
		creditInstallmentInfoList[0] = new CreditInstallmentInfoList();
		creditInstallmentInfoList[1] = new CreditInstallmentInfoList();

		creditInstallmentInfoList[0].Number = 3;
		creditInstallmentInfoList[0].BankList = new Bank[3];
		creditInstallmentInfoList[0].BankList[0] = new Bank();
		creditInstallmentInfoList[0].BankList[1] = new Bank();
		creditInstallmentInfoList[0].BankList[2] = new Bank();
		creditInstallmentInfoList[0].BankList[0].Code = "822";
		creditInstallmentInfoList[0].BankList[0].Name = "中國信託";
		creditInstallmentInfoList[0].BankList[1].Code = "807";
		creditInstallmentInfoList[0].BankList[1].Name = "永豐銀行";
		creditInstallmentInfoList[0].BankList[2].Code = "012";
		creditInstallmentInfoList[0].BankList[2].Name = "台北富邦";

		creditInstallmentInfoList[1].Number = 6;
		creditInstallmentInfoList[1].BankList = new Bank[2];
		creditInstallmentInfoList[1].BankList[0] = new Bank();
		creditInstallmentInfoList[1].BankList[1] = new Bank();
		creditInstallmentInfoList[1].BankList[0].Code = "807";
		creditInstallmentInfoList[1].BankList[0].Name = "永豐銀行";
		creditInstallmentInfoList[1].BankList[1].Code = "808";
		creditInstallmentInfoList[1].BankList[1].Name = "玉山銀行";

		CardPeriodInfo cardPeriodInfo = getUIInfo.CardPeriodInfo = new CardPeriodInfo();
		cardPeriodInfo.PeriodType = "M";
		cardPeriodInfo.Frequency = 6;
		cardPeriodInfo.ExecTimes = 10;

		ATMInfo atmInfo = getUIInfo.ATMInfo = new ATMInfo();
		atmInfo.PayToken = "12121";
		atmInfo.BankList = new Bank[2];
		atmInfo.BankList[0] = new Bank();
		atmInfo.BankList[1] = new Bank();
		atmInfo.BankList[0].Code = "013";
		atmInfo.BankList[0].Name = "國泰世華";
		atmInfo.BankList[1].Code = "808";
		atmInfo.BankList[1].Name = "玉山銀行";

		CVSInfo cvsInfo = getUIInfo.CVSInfo = new CVSInfo();
		cvsInfo.PayToken = "1234569";
		cvsInfo.ExpireDate = 1234;

		BarcodeInfo barcodeInfo = getUIInfo.BarcodeInfo = new BarcodeInfo();
		barcodeInfo.PayToken = "1234579";
		barcodeInfo.ExpireDate = 12369;

		return getUIInfo;
	}

	/**
	 * Uses the fragment form of BackActivity.start when a fragment was given, otherwise the
	 * activity form; within this class data is always a CreatePaymentCallbackData.
	 */
	public static void startBackActivity(Activity context, Fragment fragment, int requestCode, Object data)
	{
		if(fragment != null)
		{
			BackActivity.start(context, fragment, requestCode, data);
		}
		else
		{
			BackActivity.start(context, requestCode, data);
		}
	}

	/**
	 * Same fragment-or-activity choice as startBackActivity, for the certificate warning page.
	 */
	public static void startCertificateErrorActivity(Activity context, Fragment fragment, int requestCode, CertificateErrorData data)
	{
		if(fragment != null)
		{
			CertificateErrorActivity.start(context, fragment, requestCode, data);
		}
		else
		{
			CertificateErrorActivity.start(context, requestCode, data);
		}
	}

	/**
	 * Only RESULT_OK with a non-null CallBackData extra reaches callback; other result codes or a
	 * missing extra return without calling it. data must be non-null when resultCode is RESULT_OK,
	 * and the extra must be a CreatePaymentCallbackData, or the cast throws ClassCastException.
	 */
	public static void createPaymentResult(Activity activity, int resultCode, Intent data, CallbackFunction<CreatePaymentCallbackData> callback)
	{
		if(resultCode == Activity.RESULT_OK)
		{
			Serializable serializable = data.getSerializableExtra("CallBackData");

			if(serializable != null)
			{
				CreatePaymentCallbackData createPaymentCallbackData = (CreatePaymentCallbackData) serializable;

				callback.callback(createPaymentCallbackData);
			}
		}
	}
}
