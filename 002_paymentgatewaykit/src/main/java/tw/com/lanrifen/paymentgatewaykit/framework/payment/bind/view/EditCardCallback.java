/*
 * Handles the response of the card edit request for CreditCardAddActivity, using the Edit dialog
 * runnables. A ResGetPayToken with RtnCode 1 shows the edit success dialog, and other codes show
 * the gateway message. Transport failures show the error code, and exceptions are mapped to an
 * ApiError text.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * Same three-way handling as AddCardCallback, but with the edit runnables; all dialogs go through
 * runOnUiThread.
 */
public final class EditCardCallback extends ApiCallback {

    /**
     * The same activity type as in AddCardCallback. Its self field serves as the Context and as
     * the UI-thread runner.
     */
    public final CreditCardAddActivity activity;

    public EditCardCallback(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            ResGetPayToken token = JsonUtil
                .getGson()
                .fromJson(responseString, ResGetPayToken.class);

            // Only RtnCode 1 is success; every other value shows the gateway message.
            if (token.RtnCode == 1L) {
                activity.self.runOnUiThread(new ShowEditSuccessDialogRunnable(this));
            } else {
                activity.self.runOnUiThread(new ShowEditErrorDialogRunnable(this, token));
            }
        } catch (Exception e) {
            // Parse errors and a null token end up here, so a dialog is always shown.
            onError(e);
        }
    }

    @Override
    public void onFailure(String errorCode) {
        try {
            // The errorCode string is passed to the dialog runnable as received, even when it is
            // null.
            activity.self.runOnUiThread(new ShowEditMessageDialogRunnable(this, errorCode));
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        // The trace string is computed and thrown away; nothing is logged.
        Log.getStackTraceString(e);
        // The activity is the Context used to map the exception to a message.
        ApiError error = ApiErrorMapper.map(activity.self, e);

        // This call is not wrapped in try, so an exception here propagates to the caller.
        activity.self.runOnUiThread(new ShowEditApiErrorDialogRunnable(this, error));
    }
}
