/*
 * Dialog button listener that confirms leaving the barcode result screen. It converts the stored
 * barcode status into the SDK result and finishes the activity with it.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel;

public final class ConfirmBackListener implements DialogInterface.OnClickListener {

    public final BarcodeBackHandler presenter;

    public ConfirmBackListener(BarcodeBackHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CvsCodeViewModel model = presenter.model;
        // Converted with tag 4, the same tag BarcodeCallback uses for the same payment type.
        Serializable result = model.callback.jsonToSerializable(model.barcodeResult.status, 4);
        BarcodeBackHandler handler = this.presenter;
        Intent intent = new Intent();
        // Uses the same CallBackData key and RESULT_OK as BarcodePresenter.finishWithResult, so
        // the caller reads this result like any other.
        intent.putExtra("CallBackData", result);
        handler.activity.setResult(Activity.RESULT_OK, intent);
        handler.activity.finish();
    }
}
