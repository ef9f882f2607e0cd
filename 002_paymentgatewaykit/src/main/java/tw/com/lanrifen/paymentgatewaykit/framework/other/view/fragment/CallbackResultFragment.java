/*
 * Turns a received callback into the host activity's result without showing any UI. onCreateView
 * reads "CallBackData" from its arguments and, when present, sets it as a RESULT_OK extra on the
 * host activity. It then finishes the activity either way and returns no view.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;

/**
 * 回傳結果頁
 */
public class CallbackResultFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle callbackData;
        Serializable serializable = null;
        if ((callbackData = getArguments()) != null && callbackData.getSerializable("CallBackData") != null) {
            serializable = callbackData.getSerializable("CallBackData");
        }

        Activity activity = getActivity();

        // With no data, no result is set, so the caller receives the activity's default result,
        // which on Android is RESULT_CANCELED.
        if (serializable != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CallBackData", serializable);

            activity.setResult(Activity.RESULT_OK, returnIntent);
        }

        activity.finish();
        // Returning null gives the fragment no view; the activity is already finishing.
        return null;
    }

}
