/*
 * Fragment with no view that passes a CallBackData extra from its arguments back to the calling
 * activity as an RESULT_OK result and finishes that activity at once.
 */
package app.certificate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import app.payment.cardlist.BaseResultFragment;

/**
 *  將 CallBackData 回傳給呼叫端並關閉頁面
 */

public class CertificateCallbackFragment extends BaseResultFragment {
    public static final String TAG = CertificateCallbackFragment.class.getName();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable serializable = null;
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("CallBackData") != null) {
            serializable = bundle.getSerializable("CallBackData");
        }
        Activity activity = getActivity();
        // Without CallBackData no result is set here, so the activity finishes with whatever
        // result it already held.
        if (serializable != null) {
            Intent returnIntent = new Intent();             //回傳CallBackData
            returnIntent.putExtra("CallBackData", serializable);
            activity.setResult(Activity.RESULT_OK, returnIntent);
        }
        activity.finish();
        // Returning null means nothing is drawn; the fragment exists only for this hand-off.
        return null;
    }

}
