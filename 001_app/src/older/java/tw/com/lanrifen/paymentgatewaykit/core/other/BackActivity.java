/*
 * Shows a certificate callback screen. Either launcher stores callBackData in the intent, and
 * onCreate forwards it unchanged under the same key to a CertificateCallbackFragment placed in the
 * frame. The first overload returns the result to the activity; the second returns it to the
 * starting fragment.
 */
package tw.com.lanrifen.paymentgatewaykit.core.other;

import app.payment.cardlist.ToolbarActivity;
import app.certificate.view.CertificateCallbackFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBinding;

public class BackActivity extends ToolbarActivity {

    public static void start(
            Activity activity
            , int requestCode
            , Object callBackData
    ) {
        Intent intent = new Intent(activity, BackActivity.class);
        // The cast requires callBackData to be Serializable; any other type throws
        // ClassCastException here, before anything starts. null passes the cast.
        intent.putExtra("CallBackData", (Serializable) callBackData);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    public static void start(
            Activity activity
            , Fragment fragment
            , int requestCode
            , Object callBackData
    ) {
        Intent intent = new Intent(activity, BackActivity.class);
        intent.putExtra("CallBackData", (Serializable) callBackData);
        // Starting through the fragment makes that fragment, not the host activity, receive the
        // result for requestCode.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityBackBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_back);
        Bundle bundle = getIntent().getExtras();
        // With no extras, no fragment is added and the frame stays empty. If extras exist but lack
        // the key, the fragment gets a null CallBackData argument.
        if (bundle != null){
            Serializable callBackData = bundle.getSerializable("CallBackData");
            Fragment fragment = new CertificateCallbackFragment();
            Bundle args = new Bundle();
            args.putSerializable("CallBackData", callBackData);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, fragment, CertificateCallbackFragment.TAG)
                    .commit();
        }
    }
}
