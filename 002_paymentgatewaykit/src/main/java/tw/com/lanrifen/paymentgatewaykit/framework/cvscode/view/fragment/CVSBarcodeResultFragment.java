/*
 * Shows the result of a convenience-store barcode payment. It reads the PaymentResult from its
 * arguments and draws its three barcodes as CODE_39 bitmaps. It copies the barcodes and expiry
 * date into model fields for the bound layout and loads a localized note with the expiry days.
 * While resumed it applies window settings and keeps the screen on. Closing, from the toolbar or
 * the activity's close request, goes through BarcodeBackHandler's back dialog instead of finishing
 * at once.
 */
package tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment;

import android.view.WindowManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.core.base.view.fragment.BaseFragment;
import tw.com.lanrifen.paymentgatewaykit.core.config.dynamic.LocalizedText;
import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.BarcodeUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.WebViewHelper;
import tw.com.lanrifen.paymentgatewaykit.core.util.WindowUtil;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBinding;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodeBackHandler;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BackClickListener;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.PaymentResult;

/**
 * 超商條碼付款結果顯示
 */
public class CVSBarcodeResultFragment extends BaseFragment {

    /**
     * Shares model with the binding; its activity must be the CVSPaymentActivity host.
     */
    public BarcodeBackHandler presenter;
    public CvsCodeViewModel model;
    public PgSdkFragmentCvsBarcodeResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, container, false);
        model = new CvsCodeViewModel();
        // The host must be a CVSPaymentActivity or a subclass, otherwise this cast throws
        // ClassCastException.
        presenter = new BarcodeBackHandler((CVSPaymentActivity) getActivity(), this, model);
        binding.setMModel(model);
        binding.setMPresenter(presenter);
        View view = binding.getRoot();

        // Keys must match those of whoever built the arguments; absent values leave the model
        // fields unset.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // The order result is only type-checked, not kept
                EmptyPayload result = (EmptyPayload) orderResult;
            }
            Serializable barcodeResult = arguments.getSerializable("CVSBarcodeResult");
            if (barcodeResult != null) {
                // barcodeResult must be supplied, since every barcode and expireDate read below
                // dereferences it.
                presenter.model.barcodeResult = (PaymentResult) barcodeResult;
            }
            Serializable sdkCallback = arguments.getSerializable("SDKCallBack");
            if (sdkCallback != null) {
                presenter.model.callback = (SdkCallback) sdkCallback;
            }
        }

        CVSPaymentActivity activity = presenter.activity;
        activity.toolbarLayout.setTitleText(activity.getString(R.string.pg_sdk_cvs_barcode_payment_title));
        activity.toolbarLayout.setTitleTextColor(ContextCompat.getColor(activity, R.color.pg_sdk_white_ffffff));
        activity.toolbarLayout.setLeftImage(ContextCompat.getDrawable(activity, R.drawable.pg_sdk_back_white));
        activity.toolbarLayout.setLeftImageVisibility(0);
        activity.setThemeColor(Color.parseColor(PrefsUtil.getThemeColor(activity)));
        // The toolbar back arrow goes through BackClickListener with this presenter.
        activity.toolbarLayout.setLeftImageOnClickListener(new BackClickListener(presenter));

        // The same CODE_39 format is used for all three barcodes.
        BarcodeFormat format = BarcodeFormat.CODE_39;
        String firstCode = presenter.model.barcodeResult.barcode1;
        Bitmap firstBitmap;
        // A failed bitmap leaves that ImageView empty and does not stop the other two barcodes
        // from drawing.
        try {
            firstBitmap = BarcodeUtil.createBarcodeBitmap(firstCode, format);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            firstBitmap = null;
        }
        if (firstBitmap != null) {
            presenter.fragment.binding.barcodeImg1.setImageBitmap(firstBitmap);
        }
        String secondCode = presenter.model.barcodeResult.barcode2;
        Bitmap secondBitmap;
        try {
            secondBitmap = BarcodeUtil.createBarcodeBitmap(secondCode, format);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            secondBitmap = null;
        }
        if (secondBitmap != null) {
            presenter.fragment.binding.barcodeImg2.setImageBitmap(secondBitmap);
        }
        String thirdCode = presenter.model.barcodeResult.barcode3;
        Bitmap thirdBitmap;
        try {
            thirdBitmap = BarcodeUtil.createBarcodeBitmap(thirdCode, format);
        } catch (Exception e) {
            Log.getStackTraceString(e);
            thirdBitmap = null;
        }
        if (thirdBitmap != null) {
            presenter.fragment.binding.barcodeImg3.setImageBitmap(thirdBitmap);
        }

        // The bound layout shows these values; barcodeResult's fields are copied as they are.
        presenter.model.barcode1.set(presenter.model.barcodeResult.barcode1);
        presenter.model.barcode2.set(presenter.model.barcodeResult.barcode2);
        presenter.model.barcode3.set(presenter.model.barcodeResult.barcode3);
        presenter.model.expireDate.set(presenter.model.barcodeResult.expireDate);

        // Expiry days come from the payment result here, while the confirm screen used
        // cvsData.barcodeExpireDate.
        int expireDays = presenter.model.barcodeResult.expireDays;
        WebView wvNote = presenter.fragment.binding.wvNote;
        String note = LocalizedText.getText(presenter.fragment.getContext(),
                "TextCvsBarcodePaymentResultNote");
        // The localized text is a format string: if it holds %d and expireDays is 3, the page
        // shows 3 in that place.
        WebViewHelper.loadHtml(wvNote, String.format(note, expireDays));

        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so window settings and flags are set again after the screen
        // returns from the background.
        super.onResume();
        CVSPaymentActivity activity = presenter.activity;
        // The static WindowUtil instance is created lazily on first use and then shared.
        if (WindowUtil.instance == null) {
            WindowUtil.instance = new WindowUtil();
        }
        WindowUtil.instance.applyWindowSettings(activity);
        // Keeps the screen on while the barcodes are shown.
        if (presenter.activity != null) {
            presenter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        try {
            presenter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Reached from CVSPaymentActivity.onCloseRequested and the back listener; leaving is decided
     * by the back dialog rather than finishing here.
     */
    @Override
    public void closeActivity() {
        // 畫面返回設定
        presenter.showBackDialog();
    }
}
