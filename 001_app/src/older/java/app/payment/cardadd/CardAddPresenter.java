/*
 * Reacts to the add-card request made from CreditCardAddActivity by parsing the success payload as
 * a ResGetPayToken. Code 1 posts ShowAddSuccessTask, whose AddSuccessCloseListener finishes the
 * activity with RESULT_OK. Any other code shows RtnMsg in a result dialog that does nothing when
 * closed. Failure messages and exceptions are shown as alerts on the UI thread, and the activity
 * stays open.
 */
package app.payment.cardadd;

import app.payment.callback.PaymentCallback;
import app.payment.callback.ErrorInfo;
import app.payment.callback.PaymentUtils;

import android.content.DialogInterface;
import android.util.Log;

import tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.ResGetPayToken;
import tw.com.lanrifen.paymentgatewaykit.core.card_add.CreditCardAddActivity;

public class CardAddPresenter extends PaymentCallback {
    public final CreditCardAddActivity activity;
    public CardAddPresenter(CreditCardAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        try {
            ResGetPayToken response =
                    PaymentUtils.fromJson2(message, ResGetPayToken.class);
            // Only 1 counts as success; with RtnCode 2, for example, the else branch shows the
            // server's message and the form remains.
            if (response.RtnCode == 1) {
                activity.activity.runOnUiThread(new ShowAddSuccessTask(this));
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
            // Both a malformed payload and a null response land here and become an error alert
            // rather than an uncaught exception.
            onError(e);
        }
    }

    @Override
    public void onFailure(String message) {
        // Only the runOnUiThread call is guarded; exceptions raised later inside run() do not
        // reach onError.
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
        // buildErrorInfo maps the exception to a message on the calling thread; the UI thread then
        // only displays errorInfo.message.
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
