/*
 * Relays a callback result back to the activity's caller. onCreate inflates the layout, copies the
 * "CallBackData" serializable from the intent extras into a new CallbackResultFragment's
 * arguments, and places that fragment in the frame layout. That fragment then sets the result and
 * finishes this activity. When the intent has no extras, no fragment is added and the activity
 * stays on its empty layout.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.other.view;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment.CallbackResultFragment;

/**
 * 回傳結果頁
 */
public class BackActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance of this activity; it is not read or written
     * in this class.
     */
    public static int lastRequestCode;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityBackBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_back);

        //透過傳遞參數，取得回傳資訊
        Bundle callbackData;
        if ((callbackData = getIntent().getExtras()) != null) {
            Serializable serializable = callbackData.getSerializable("CallBackData");

            Fragment fragment = new CallbackResultFragment();
            Bundle args = new Bundle();
            args.putSerializable("CallBackData", serializable);
            fragment.setArguments(args);

            // replace removes any fragment already in frameLayout; commit schedules the
            // transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, fragment, "tw.com.lanrifen.paymentgatewaykit.framework.other.view.fragment.b")
                    .commit();
        }
    }

}
