package tw.com.lanrifen.paymentgatewaykit.core.api;

import android.content.Context;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.api.exception.ResHttpStatusTransCodeCheckFalseException;

/**
 * 結果轉換器介面
 *
 */
public interface SdkCallback extends Serializable {

    /**
     * 將 json 轉換成 Serializable
     *
     * @param json String
     * @return Serializable
     */
    Serializable jsonToSerializable(String json, int apiType);

    /**
     * 將失敗的 json 轉換成 Serializable
     *
     * @param json String
     * @return Serializable
     */
    Serializable jsonToFailSerializable(String json, int apiType) throws ResHttpStatusTransCodeCheckFalseException;

    /**
     * 將 Exception 轉換成 Serializable
     *
     * @param activity Context
     * @param e        Exception
     * @return Serializable
     */
    Serializable exceptionToSerializable(Context activity, Exception e, int apiType);

    /**
     * 取得取消付款的 Serializable
     *
     * @return Serializable
     */
    Serializable cancelToSerializable();

    /**
     * 取得離開付款的 Serializable
     *
     * @return Serializable
     */
    Serializable exitToSerializable();

    /**
     * 將失敗資訊轉換成 Serializable
     * @param transCode int
     * @param message String
     * @return Serializable
     */
    Serializable failToSerializable(final int transCode, final String message, int apiType);

    /**
     * 檢查 json 的 3D 驗證資訊
     *
     * @param json String
     * @return VerifyResult
     *
     */
    VerifyResult checkVerify3DSecure(String json) ;

}
