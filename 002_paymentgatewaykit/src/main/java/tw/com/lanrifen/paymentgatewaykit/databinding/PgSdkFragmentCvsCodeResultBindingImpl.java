/*
 * Keeps the CVS payment-code result views in step with a CvsCodeResult model and sends two clicks
 * to a CVSCodeBackHandler. The setters and the observable-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. The two text values live in ObservableFields on the model, so
 * executeBindings re-registers them whenever their bits are set, and their later changes come back
 * through onFieldChange. Clicks pass through ClickCallbackListener instances into
 * _internalCallbackOnClick, which reads the presenter when the click happens, not when the views
 * are bound.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.api.SdkCallback;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeBackHandler;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.CvsBarcodeFragment;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.EmptyPayload;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.CvsCodeInfo;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

/**
 * Binds the CVS payment-code result screen: it shows the payment number and expiry date from the
 * model and sends clicks on two views to the presenter. It also serves as the click target for
 * both ClickCallbackListener listeners.
 */
public class PgSdkFragmentCvsCodeResultBindingImpl extends PgSdkFragmentCvsCodeResultBinding implements ClickCallback {

    /**
     * Stays null, so mapBindings is given no included layouts to wire up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; these three views have ids but no bound
        // expressions, and slots 7, 5 and 6 are handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the model's paymentNo text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Gets mCallback5, so a click here takes source id 1 and opens the barcode screen.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Receives the model's expireDate text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Gets mCallback6, so a click here takes source id 2 and shows the back dialog.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both callbacks are created once in the constructor and attached only on the full bind that
     * invalidateAll triggers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public PgSdkFragmentCvsCodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into an array of 8 slots, indices 0 to 7,
        // which the casts in the next constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding uses: slot 0 for expireDate and
        // slot 1 for paymentNo.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag now that mapBindings has found the view; each bound view below
        // gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback5 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        // The second argument is the source id and must match a case label in
        // _internalCallbackOnClick.
        mCallback6 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 2);
        // Runs last so the first full bind sees the views and listeners already assigned; it
        // replaces the all-ones initial value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x10 alone is enough because every mask
                // executeBindings tests (0x17, 0x15, 0x16, 0x10) contains it, so one pass re-reads
                // both fields, sets both texts and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including 0x8 from setMPresenter, even though
            // that bit leads to no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the same ids the setters pass to notifyPropertyChanged.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeBackHandler) variable);
        }
        else {
            // Any other id is not a variable of this layout; returning false reports that and
            // changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult MModel) {
        // The model is stored before the flag is set, so the rebind it requests reads the new
        // model.
        super.mMModel = MModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so both texts are read again from the new model and
            // both observer slots move to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeBackHandler MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // 0x8 is in none of the masks executeBindings tests, so this rebind changes no view; a
            // new presenter takes effect when the next click reads mMPresenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for expireDate, 1 for paymentNo.
        // Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPaymentNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        // Only fieldId 0 marks the expire-date bit and returns true; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPaymentNo(androidx.databinding.ObservableField<java.lang.String> MModelPaymentNo, int fieldId) {
        // Same rule as the expire-date handler, but it sets 0x2, so only the payment-number text
        // is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits that another thread sets
            // during this pass stay in mDirtyFlags for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> mModelExpireDate = null;
        // The model is read once into a local, so both field reads in this pass use the same model
        // even if setMModel runs at the same time.
        CvsCodeResult mModel = mMModel;
        String mModelExpireDateGet = null;
        String mModelPaymentNoGet = null;
        ObservableField<String> mModelPaymentNo = null;

        // 0x17 covers expireDate, paymentNo, the model and the full invalidate; a presenter-only
        // change (0x8) skips every read.
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: after expireDate.set() only 0x1 is set; 0x1 & 0x15 is nonzero and 0x1 &
            // 0x16 is zero, so only the expire date is read again and only mboundView3 changes.
            if ((dirtyFlags & 0x15L) != 0) {
                if (mModel != null) {
                    // read mModel.expireDate
                    mModelExpireDate = mModel.expireDate;
                }
                // Called even when mModelExpireDate is null, so slot 0 follows the current model's
                // field, or no field when there is no model.
                updateRegistration(0, mModelExpireDate);
                // With no model or no field the text stays null, and the TextView is given null.
                if (mModelExpireDate != null) {
                    // read mModel.expireDate.get()
                    mModelExpireDateGet = mModelExpireDate.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (mModel != null) {
                    // read mModel.paymentNo
                    mModelPaymentNo = mModel.paymentNo;
                }
                // Slot 1 follows the current paymentNo field in the same way slot 0 follows
                // expireDate.
                updateRegistration(1, mModelPaymentNo);
                if (mModelPaymentNo != null) {
                    // read mModel.paymentNo.get()
                    mModelPaymentNoGet = mModelPaymentNo.get();
                }
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // The payment number goes to mboundView1 whenever paymentNo, the model or the
            // full-invalidate bit changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelPaymentNoGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Guarded by 0x10, so the listeners are attached on full binds only; later partial
            // passes leave them in place.
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The expire date goes to mboundView3 under the same mask that triggered its read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelExpireDateGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        CVSCodeBackHandler mPresenter = mMPresenter;

        // The case numbers are the source ids given to ClickCallbackListener in the constructor: 1
        // for mboundView2 and 2 for mboundView4.
        switch(sourceId) {
            case 1: {
                mPresenter = mMPresenter;
                if (mPresenter != null) {
                    AppCompatActivity mPresenterActivity = mPresenter.activity;
                    // The request, gateway result and callback are taken from the presenter's own
                    // model, which need not be the model bound through setMModel.
                    CvsCodeResult mPresenterModel = mPresenter.model;
                    CvsCodeInfo mPresenterModelGatewayResult = mPresenterModel.gatewayResult;
                    EmptyPayload mPresenterModelRequest = mPresenterModel.request;
                    SdkCallback mPresenterModelCallback = mPresenterModel.callback;
                    // open the barcode screen with the current order data
                    FragmentTransaction transaction = mPresenterActivity.getSupportFragmentManager().beginTransaction();
                    Fragment fragment = new CvsBarcodeFragment();
                    Bundle bundle = new Bundle();
                    // putSerializable accepts only Serializable values, so EmptyPayload,
                    // CvsCodeInfo and SdkCallback must implement it; each key is the name its
                    // value is stored under in the fragment's arguments.
                    bundle.putSerializable("OrderResult", mPresenterModelRequest);
                    bundle.putSerializable("CVSCodeResult", mPresenterModelGatewayResult);
                    bundle.putSerializable("SDKCallBack", mPresenterModelCallback);
                    fragment.setArguments(bundle);
                    // Swaps the activity's fragment in R.id.frameLayout for the new one under the
                    // given tag; commit schedules the transaction and does not run it at once.
                    transaction.replace(R.id.frameLayout, fragment,
                            "tw.com.lanrifen.paymentgatewaykit.framework.cvscode.view.fragment.e").commit();
                }
                break;
            }
            case 2: {
                // With no presenter set, the click does nothing.
                if (mPresenter != null) {
                    mPresenter.showBackDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.expireDate
        flag 1 (0x2L): mModel.paymentNo
        flag 2 (0x4L): mModel
        flag 3 (0x8L): mPresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
