/*
 * Binds a store-payment code result screen: two text views show the model's payment number and
 * expiry date, and two clickable views send clicks to the presenter. Setters and field-change
 * callbacks record pending work as bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under a lock, then touches only the views whose bits are set. Each of the
 * two ClickListener instances carries a source id, and _internalCallbackOnClick dispatches on it.
 * Id 1 swaps the container for a barcode fragment that receives the order, the code result and the
 * callback. Id 2 asks the presenter to show the back confirmation.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.callback.ResultConverter;
import app.cvs.controller.CvsBackConfirmPresenter;
import app.cvs.fragment.CvsBarcodeFragment;
import app.cvs.model.CvsCodeState;
import app.payment.builder.CvsCodeResult;
import app.payment.builder.OrderResult;
import app.ui.click.ClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * Implements InternalClickCallback so each ClickListener created with this binding calls back here
 * with its source id.
 */
public class PgSdkFragmentCvsCodeResultBindingImpl extends PgSdkFragmentCvsCodeResultBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 5, 6 and 7 of the bindings array, which the constructor passes
     * to the superclass as the button layout, scroll view and web view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the model's payment number.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Its click reaches _internalCallbackOnClick with source id 1, which opens the barcode page.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Shows the model's expiry date.
     */
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Its click reaches _internalCallbackOnClick with source id 2, which asks for the back
     * confirmation.
     */
    @NonNull
    public final android.widget.Button mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    public PgSdkFragmentCvsCodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 4 hold the bound views kept below, and 5 to 7 hold the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCvsCodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches the expiry date field and slot 1 watches
        // the payment number field, both registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback14 = new ClickListener(this, 1);
        mCallback15 = new ClickListener(this, 2);
        // Schedules a first full binding pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x10, and every view update in executeBindings tests
                // a mask containing that bit. For example, 0x10 & 0x15 = 0x10, which is nonzero,
                // so the expiry date is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 3 and 4 are the same ones these setters pass to notifyPropertyChanged. A value
        // of the wrong type fails the cast, and an unknown id returns false without storing
        // anything.
        if (3 == variableId) {
            setMModel((CvsCodeState) variable);
        }
        else if (4 == variableId) {
            setMPresenter((CvsBackConfirmPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsCodeState Model) {
        // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new model refreshes both text views and
        // re-registers both observable fields.
        super.mMModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable CvsBackConfirmPresenter Presenter) {
        // No view update tests bit 0x8. The presenter is read afresh on each click, so replacing
        // it needs no view change.
        super.mMPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration: 0 is the expiry date and 1
        // is the payment number. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelExpireDate((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPaymentNo((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        // Only fieldId 0, a change to the field's value as a whole, marks the view dirty. Any
        // other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPaymentNo(ObservableField<java.lang.String> MModelPaymentNo, int fieldId) {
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mboundView3ExpireDate = null;
        java.lang.String mboundView1PaymentNo = null;
        CvsCodeState mModel = mMModel;
        ObservableField<java.lang.String> mModelExpireDate = null;
        ObservableField<java.lang.String> mModelPaymentNo = null;

        // 0x17 covers the expiry date, payment number, model and full-invalidate bits. The
        // presenter bit 0x8 alone skips all model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (mModel != null) {
                        // read mModel.expireDate
                        mModelExpireDate = mModel.expireDate;
                    }
                    // Re-registers slot 0 on the current field, even when it is null, so set()
                    // calls on a newly assigned model's field reach onFieldChange and the old
                    // field stops reporting.
                    updateRegistration(0, mModelExpireDate);


                    // With a null model or field, the text passed to the view stays null.
                    if (mModelExpireDate != null) {
                        // read mModel.expireDate.get()
                        mboundView3ExpireDate = mModelExpireDate.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (mModel != null) {
                        // read mModel.paymentNo
                        mModelPaymentNo = mModel.paymentNo;
                    }
                    updateRegistration(1, mModelPaymentNo);


                    if (mModelPaymentNo != null) {
                        // read mModel.paymentNo.get()
                        mboundView1PaymentNo = mModelPaymentNo.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1PaymentNo);
        }
        // The listeners never change, so they are attached only when the full-invalidate bit is
        // set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3ExpireDate);
        }
    }
    /**
     * sourceId is the id given to the ClickListener in the constructor. Ids other than 1 and 2
     * fall through the switch and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        CvsBackConfirmPresenter mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter.activity
        androidx.appcompat.app.AppCompatActivity mPresenterActivity = null;
        // mPresenter.state
        CvsCodeState mPresenterState = null;
        // mPresenter.state.orderResult
        OrderResult mPresenterStateOrderResult = null;
        // mPresenter.state.cvsCodeResult
        CvsCodeResult mPresenterStateCVSCodeResult = null;
        // mPresenter.state
        CvsCodeState mPresenterState1 = null;
        // mPresenter.state.sdkCallBack
        ResultConverter mPresenterStateSDKCallBack = null;
        // mPresenter.state
        CvsCodeState mPresenterState2 = null;

        switch(sourceId) {
            case 1: {
                // Presenter
                mPresenter = mMPresenter;
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                // A click before a presenter is set is ignored.
                if (mPresenterJavaLangObjectNull) {
                    // mPresenter.activity
                    mPresenterActivity = mPresenter.activity;
                    // mPresenter.state
                    mPresenterState = mPresenter.state;
                    // mPresenter.state.orderResult
                    mPresenterStateOrderResult = mPresenterState.orderResult;
                    // mPresenter.state
                    mPresenterState1 = mPresenter.state;
                    // mPresenter.state.cvsCodeResult
                    mPresenterStateCVSCodeResult = mPresenterState1.cvsCodeResult;
                    // mPresenter.state
                    mPresenterState2 = mPresenter.state;
                    // mPresenter.state.sdkCallBack
                    mPresenterStateSDKCallBack = mPresenterState2.sdkCallBack;
                    // mPresenter.activity.getSupportFragmentManager()
                    androidx.fragment.app.FragmentManager AppCompatActivityGetSupportFragmentManager = mPresenterActivity.getSupportFragmentManager();
                    // mPresenter.activity.getSupportFragmentManager().beginTransaction()
                    androidx.fragment.app.FragmentTransaction AppCompatActivityGetSupportFragmentManagerBeginTransaction = AppCompatActivityGetSupportFragmentManager.beginTransaction();
                    // barcode page, handed the order, the code result and the callback
                    Fragment fragment = new CvsBarcodeFragment();
                    Bundle bundle = new Bundle();
                    // putSerializable takes a Serializable, so the order result, the code result
                    // and the callback types must all implement it to be stored here.
                    bundle.putSerializable("OrderResult", mPresenterStateOrderResult);
                    bundle.putSerializable("CVSCodeResult", mPresenterStateCVSCodeResult);
                    bundle.putSerializable("SDKCallBack", mPresenterStateSDKCallBack);
                    fragment.setArguments(bundle);
                    // Replaces whatever fragment sits in R.id.frameLayout with the barcode page
                    // under its TAG. commit() only schedules the transaction, so the swap happens
                    // later on the main thread.
                    AppCompatActivityGetSupportFragmentManagerBeginTransaction.replace(R.id.frameLayout, fragment, CvsBarcodeFragment.TAG).commit();
                }
                break;
            }
            case 2: {
                // Presenter
                mPresenter = mMPresenter;
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {
                    // mPresenter.showBackConfirm()
                    mPresenter.showBackConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.expireDate
        flag 1 (0x2L): mModel.paymentNo
        flag 2 (0x4L): mModel
        flag 3 (0x8L): mPresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
