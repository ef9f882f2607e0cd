/*
 * Handles the response of the card binding request for CreditCardAddActivity. onSuccess parses the
 * body as ResGetPayToken and picks the success dialog or the gateway error dialog by RtnCode.
 * onFailure shows the raw error code, and onError maps an exception to an ApiError message. Every
 * failure inside the first two methods funnels into onError.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.payment.bind.view;

import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.ApiCallback;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiError;
import tw.com.lanrifen.paymentgatewaykit.core.api.ApiErrorMapper;
import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * Turns the card binding response into one of three dialogs; every dialog is posted through
 * runOnUiThread because callbacks may arrive off the UI thread.
 */
public final class AddCardCallback extends ApiCallback {
    /**
     * self serves both as the Context for error mapping and as the activity that runs the dialogs
     * on the UI thread.
     */
    public final CreditCardAddActivity activity;

    public AddCardCallback(CreditCardAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            // JsonUtil builds a new Gson on each call, so Date fields are read through
            // GsonDateAdapter.
            ResGetPayToken token = JsonUtil
                .getGson()
                .fromJson(responseString, ResGetPayToken.class);

            // Only RtnCode 1 counts as success; any other code, including 0, shows RtnMsg instead.
            if (token.RtnCode == 1L) {
                activity.self.runOnUiThread(new ShowSuccessDialogRunnable(this));
            } else {
                activity.self.runOnUiThread(new ShowErrorDialogRunnable(this, token));
            }
        } catch (Exception e) {
            // A parse failure or null response body (token null) falls into onError, so the user
            // still sees a dialog.
            onError(e);
        }
    }

    @Override
    public void onFailure(String errorCode) {
        try {
            activity.self.runOnUiThread(new ShowMessageDialogRunnable(this, errorCode));
        } catch (Exception e) {
            // An exception raised while posting the dialog is handled like any other error.
            onError(e);
        }
    }

    @Override
    public void onError(Exception e) {
        // The returned trace string is discarded, so this line logs nothing.
        Log.getStackTraceString(e);
        // Maps the exception to a user-facing message using the activity as context.
        ApiError error = ApiErrorMapper.map(activity.self, e);

        // Exceptions thrown inside onError are not caught, including when it is reached from the
        // catch blocks above.
        activity.self.runOnUiThread(new ShowApiErrorDialogRunnable(this, error));
    }
}
