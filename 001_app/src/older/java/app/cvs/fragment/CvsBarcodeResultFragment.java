/*
 * Displays the result of a convenience-store barcode payment: three CODE_39 barcode images with
 * their text, an info line and a localized note. onCreateView runs initData, binds the model and
 * presenter, and copies the arguments into the presenter's model. It then fills the views in
 * doAfterBind, which depends on barcodeResult being present. While the screen is visible, onResume
 * pushes the window to full brightness and keeps the screen on. Back handling from the title bar
 * and from loadPage goes to the presenter.
 */
package app.cvs.fragment;

import app.payment.cardlist.BaseResultFragment;
import app.cvs.controller.BarcodeBackConfirmPresenter;
import app.cvs.controller.BarcodeResultBackListener;
import app.cvs.model.BarcodeResultState;
import app.pay.core.BrightnessHelper;
import app.payment.builder.CvsBarcodeResult;
import app.payment.builder.OrderResult;
import app.payment.callback.ResultConverter;
import app.payment.callback.ViewHelper;
import app.payment.locale.LocalizedText;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.BarcodeFormat;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsBarcodeResultBinding;

public class CvsBarcodeResultFragment extends BaseResultFragment {
    public static final String TAG = CvsBarcodeResultFragment.class.getName();

    public PgSdkFragmentCvsBarcodeResultBinding binding;
    public BarcodeResultState model;
    public BarcodeBackConfirmPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, container, false);

        initData();

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        setData(getArguments());

        doAfterBind();

        return binding.getRoot();
    }

    private void initData() {
        model = new BarcodeResultState();
        // The host must be a CVSPaymentActivity, or this cast fails.
        presenter = new BarcodeBackConfirmPresenter((CVSPaymentActivity) getActivity(), this, model);
    }

    private void setData(Bundle arguments) {
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // 訂單結果只做型別轉換，不保存在 model
                OrderResult ignored = (OrderResult) orderResult;
            }
            // This argument is required in practice, because doAfterBind dereferences
            // barcodeResult for every barcode and text field.
            Serializable barcodeResult = arguments.getSerializable("CVSBarcodeResult");
            if (barcodeResult != null) {
                presenter.model.barcodeResult = (CvsBarcodeResult) barcodeResult;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.callback = (ResultConverter) callback;
            }
        }
    }

    private void doAfterBind() {
        presenter.activity.titleBar.setLeftImageOnClickListener(new BarcodeResultBackListener(presenter));
        // A null bitmap from createBarcode leaves that image view unchanged, so each of the three
        // slots is handled on its own.
        Bitmap barcode1 = ViewHelper.createBarcode(presenter.activity, BarcodeFormat.CODE_39, presenter.model.barcodeResult.barcode1);
        if (barcode1 != null) {
            presenter.fragment.binding.barcodeImg1.setImageBitmap(barcode1);
        }
        Bitmap barcode2 = ViewHelper.createBarcode(presenter.activity, BarcodeFormat.CODE_39, presenter.model.barcodeResult.barcode2);
        if (barcode2 != null) {
            presenter.fragment.binding.barcodeImg2.setImageBitmap(barcode2);
        }
        Bitmap barcode3 = ViewHelper.createBarcode(presenter.activity, BarcodeFormat.CODE_39, presenter.model.barcodeResult.barcode3);
        if (barcode3 != null) {
            presenter.fragment.binding.barcodeImg3.setImageBitmap(barcode3);
        }
        BarcodeResultState state = presenter.model;
        // The raw barcode strings are also shown as text next to their images, together with the
        // info text.
        state.barcodeText1.set(state.barcodeResult.barcode1);
        state.barcodeText2.set(state.barcodeResult.barcode2);
        state.barcodeText3.set(state.barcodeResult.barcode3);
        state.infoText.set(state.barcodeResult.infoText);
        // noteValue fills the placeholder of the localized result note template.
        int noteValue = presenter.model.barcodeResult.noteValue;
        ViewHelper.loadWebContent(presenter.fragment.binding.wvNote,
                String.format(LocalizedText.getText(presenter.fragment.getContext(), "TextCvsBarcodePaymentResultNote"),
                        noteValue));
    }

    @Override
    public void loadPage() {
        presenter.handleBackKey();
    }

    // 顯示條碼時將螢幕調到最亮並保持常亮
    @Override
    public void onResume() {
        super.onResume();
        // BrightnessHelper.instance is created only on a resume that finds it null, and is reused
        // after that.
        if (BrightnessHelper.instance == null) {
            BrightnessHelper.instance = new BrightnessHelper(presenter.activity);
        }
        CVSPaymentActivity activity = presenter.activity;
        // screenBrightness takes a fraction from 0 to 1, so 255 / 255.0F gives 1.0F, the maximum.
        // Dividing the int by a float keeps the result from being truncated.
        int brightness = 255;
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = brightness / 255.0F;
            activity.getWindow().setAttributes(attributes);
        }
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window shows the barcode.
        if (presenter.activity != null) {
            presenter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        try {
            presenter.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
