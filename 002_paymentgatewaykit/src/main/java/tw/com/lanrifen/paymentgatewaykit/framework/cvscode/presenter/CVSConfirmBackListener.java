/*
 * Dialog button listener that confirms leaving the CVS code result screen. It converts the stored
 * gateway status into the SDK result and finishes the activity with it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult;

public final class CVSConfirmBackListener implements DialogInterface.OnClickListener {

    public final CVSCodeBackHandler presenter;

    public CVSConfirmBackListener(CVSCodeBackHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CvsCodeResult model = presenter.model;
        // Converted with tag 3, the same tag CVSCodeCallback uses for the same payment type.
        Serializable result = model.callback.jsonToSerializable(model.gatewayResult.status, 3);
        CVSCodeBackHandler handler = this.presenter;
        Intent intent = new Intent();
        // Uses the same CallBackData key and RESULT_OK as CVSPresenter.finishWithResult, so the
        // caller reads this result like any other.
        intent.putExtra("CallBackData", result);
        handler.activity.setResult(Activity.RESULT_OK, intent);
        handler.activity.finish();
    }
}
