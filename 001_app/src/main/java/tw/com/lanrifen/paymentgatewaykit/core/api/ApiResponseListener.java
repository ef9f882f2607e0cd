/*
 * Base listener with hooks for a parsed BaseResponse, an error string or an exception; each base
 * hook throws NullPointerException, so a subclass must override every hook it can receive.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.BaseResponse;

/**
 * 統一回應處理
 *
 * 各方法由子類別覆寫，基底實作不可直接呼叫
 */

public class ApiResponseListener {

    public void onResponse(BaseResponse baseResponse) {
        // throw null raises a NullPointerException; subclasses must override all three methods.
        throw null;
    }

    public void onFailure(String error) {
        throw null;
    }

    public void onError(Exception e) {
        throw null;
    }

}
