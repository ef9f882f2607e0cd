/*
 * Builds the convenience-store payment code result screen and wires its back navigation.
 * onCreateView inflates the layout, creates the CvsCodeState model and its presenter, and binds
 * them. It then copies the order result, code result and callback from the arguments, and fills
 * the text fields and the note. Both the title bar's back image and loadPage hand control to the
 * presenter.
 */
package app.cvs.fragment;

import app.payment.cardlist.BaseResultFragment;
import app.cvs.controller.CvsBackConfirmPresenter;
import app.cvs.controller.CvsConfirmClickListener;
import app.cvs.model.CvsCodeState;
import app.payment.builder.CvsCodeResult;
import app.payment.builder.OrderResult;
import app.payment.callback.ResultConverter;
import app.payment.callback.ViewHelper;
import app.payment.locale.LocalizedText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.io.Serializable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.cvscode.CVSPaymentActivity;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkFragmentCvsCodeResultBinding;

/**
 * Result screen for a CVS payment code; it shows the payment number, the expire date and the
 * localized note.
 */
public class CvsCodeResultFragment extends BaseResultFragment {

    public static final String TAG = CvsCodeResultFragment.class.getName();

    public PgSdkFragmentCvsCodeResultBinding binding;
    public CvsCodeState model;
    public CvsBackConfirmPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.pg_sdk_fragment_cvs_code_result, container, false);

        initData();

        binding.setMModel(model);
        binding.setMPresenter(presenter);

        setData(getArguments());

        doAfterBind();


        return binding.getRoot();
    }

    private void initData() {
        model = new CvsCodeState();
        // The host must be a CVSPaymentActivity, or this cast throws ClassCastException.
        presenter = new CvsBackConfirmPresenter((CVSPaymentActivity) getActivity(), this, model);
    }

    private void setData(Bundle arguments) {
        if (arguments != null) {
            Serializable orderResult = arguments.getSerializable("OrderResult");
            if (orderResult != null) {
                // The order result is kept on the model, though this fragment itself never reads
                // it.
                presenter.model.orderResult = (OrderResult) orderResult;
            }
            Serializable codeResult = arguments.getSerializable("CVSCodeResult");
            if (codeResult != null) {
                // cvsCodeResult is required: doAfterBind reads it without a null check.
                presenter.model.cvsCodeResult = (CvsCodeResult) codeResult;
            }
            Serializable callback = arguments.getSerializable("SDKCallBack");
            if (callback != null) {
                presenter.model.callback = (ResultConverter) callback;
            }
        }
    }

    private void doAfterBind() {
        presenter.activity.titleBar.setLeftImageOnClickListener(new CvsConfirmClickListener(presenter));
        CvsCodeState state = presenter.model;
        // The payment number becomes the title text, and the expire date becomes the message text
        // of the bound layout.
        state.titleText.set(state.cvsCodeResult.paymentNo);
        state.messageText.set(state.cvsCodeResult.expireDate);
        // The expire date fills the placeholder in the result note template.
        String expireDate = presenter.model.cvsCodeResult.expireDate;
        // An empty template from a failed lookup gives an empty note.
        ViewHelper.loadWebContent(presenter.fragment.binding.wvNote,
                String.format(LocalizedText.getText(presenter.fragment.getContext(), "TextCvsCodePaymentResultNote"),
                        expireDate));
    }


    @Override
    public void loadPage() {
        // loadPage defers to the presenter's handleBackKey and does not finish the activity here.
        presenter.handleBackKey();
    }
}
