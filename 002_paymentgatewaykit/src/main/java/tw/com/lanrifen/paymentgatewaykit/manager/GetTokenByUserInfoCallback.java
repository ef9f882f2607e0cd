/*
 * Writes the outcome of a failed or erroring token-by-user-info API call into the
 * GetTokenByUserInfoCallbackData it was given. Nothing is launched; only status, code and message
 * change on that shared object.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.BaseEncResponse;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

public final class GetTokenByUserInfoCallback
        extends ApiCallback {

    public final GetTokenByUserInfoCallbackData callbackData;

    public final Context context;

    public GetTokenByUserInfoCallback(@NonNull GetTokenByUserInfoCallbackData callbackData, @NonNull Context context){
        this.callbackData = callbackData;
        this.context = context;
    }

    /**
     * The failure body is read as BaseEncResponse, and its TransCode and TransMsg become RtnCode
     * and RtnMsg; a parse or copy error is handed to onError, so the fields are still filled.
     */
    @Override
    public final void onFailure(@NonNull String response) {
        try {
            BaseEncResponse baseEncResponse = JsonUtil.getGson().fromJson(response, BaseEncResponse.class);
            callbackData.setCallbackStatus(CallbackStatus.Success);
            callbackData.setRtnCode(baseEncResponse.TransCode);
            callbackData.setRtnMsg(baseEncResponse.TransMsg);
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * The exception is turned into a code and message by ApiErrorMapper with context, and status
     * is set to Success as in onFailure.
     */
    @Override
    public final void onError(@NonNull Exception apiException) {
        Log.getStackTraceString(apiException);
        ApiError apiError = ApiErrorMapper.map(context, apiException);

        callbackData.setCallbackStatus(CallbackStatus.Success);
        callbackData.setRtnCode(apiError.code);
        callbackData.setRtnMsg(apiError.message);
    }
}
