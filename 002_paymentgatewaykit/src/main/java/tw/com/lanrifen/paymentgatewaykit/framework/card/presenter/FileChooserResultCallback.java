/*
 * Delivers the outcome of a file-picker activity to the pending ValueCallback held in
 * FileChooserState. It passes the picked URIs on RESULT_OK and null otherwise.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.card.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import tw.com.lanrifen.paymentgatewaykit.core.util.photo.PhotoPicker;

public final class FileChooserResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FileChooserState presenter;

    public FileChooserResultCallback(FileChooserState presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // With no pending callback the result is dropped.
            if (presenter.filePathCallback != null) {
                Intent data = result.getData();
                // PhotoPicker.extractUris turns the returned Intent into the Uri array handed to
                // the callback.
                Uri[] results = PhotoPicker.extractUris(data);
                presenter.filePathCallback.onReceiveValue(results);
            }
        } else {
            if (presenter.filePathCallback != null) {
                // Any result code other than RESULT_OK, including a cancelled picker, is answered
                // with null rather than an empty array.
                presenter.filePathCallback.onReceiveValue(null);
            }
        }
    }
}
