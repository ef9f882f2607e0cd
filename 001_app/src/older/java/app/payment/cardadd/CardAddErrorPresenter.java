/*
 * Handles the outcome of an add-card request for CreditCardAddActivity. A success payload is
 * parsed as a ResGetPayToken. A return code of 1 posts ShowAddSuccessAlertTask, whose dialog ends
 * the activity when it is closed. Any other code shows the server message and leaves the activity
 * open. Transport failures and exceptions only show an alert, and every dialog is raised through
 * runOnUiThread.
 */
package app.payment.cardadd;

import app.payment.callback.PaymentCallback;
import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;

import android.content.DialogInterface;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardAddActivity;

public class CardAddErrorPresenter extends PaymentCallback {
    public final CreditCardAddActivity activity;
    public CardAddErrorPresenter(CreditCardAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        try {
            ResGetPayToken response =
                    PaymentUtils.fromJson2(message, ResGetPayToken.class);
            // Example: RtnCode 1 leads to the success dialog, while RtnCode 0 or any other value
            // shows RtnMsg and does not finish the activity.
            if (response.RtnCode == 1) {
                activity.activity.runOnUiThread(new ShowAddSuccessAlertTask(this));
            } else {
                activity.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PaymentUtils.showResultDialog(activity.activity, response.RtnMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // user click close has nothing to do now
                            }
                        }, false);
                    }
                });

            }
        } catch (Exception e) {
            // A parse failure, a null response or an error while posting the task ends up here, so
            // the user sees the mapped error alert instead of a crash.
            onError(e);
        }
    }

    @Override
    public void onFailure(String message) {
        // The catch only covers posting the Runnable; an exception thrown later inside run() on
        // the UI thread is not routed to onError.
        try {
            activity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PaymentUtils.showDefaultAlert(activity.activity, message, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // user click close -> do nothing
                        }
                    });
                }
            });
        }
        catch (Exception ex){
            onError(ex);
        }
    }

    @Override
    public void onError(Exception e) {
        Log.getStackTraceString(e);
        // The exception is turned into a displayable message before the thread switch, so the
        // Runnable only reads the final errorInfo.
        final ErrorInfo errorInfo = PaymentUtils.buildErrorInfo(activity.activity, e);
        activity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PaymentUtils.showDefaultAlert(activity.activity, errorInfo.message,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // user click close -> do nothing
                            }
                        });
            }
        });
    }
}
