/*
 * Shows the result of a virtual-account payment. The bank code, account number and expiry date
 * from an observable model go into three text views, and a button click asks the presenter to show
 * its back-to-store confirmation. The setters, onFieldChange and invalidateAll collect changes as
 * bits in mDirtyFlags, and each one schedules a rebind. executeBindings then takes and clears the
 * mask and rewrites only the affected views. Bits 0x1, 0x2 and 0x4 stand for the three observed
 * fields, 0x8 for a new model, 0x10 for a new presenter and 0x20 for a full refresh.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

public class PgSdkFragmentVirtualAccountResultBindingImpl extends PgSdkFragmentVirtualAccountResultBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts the array has eight slots. Slots 0 to 4 hold the root, three
        // text views and the button, found through their tags; slots 5 to 7 hold the id-only views
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 5);
        sViewsWithIds.put(R.id.wv_note, 6);
        sViewsWithIds.put(R.id.btnLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings builds the eight-slot view array that the private constructor casts into typed
     * fields.
     */
    public PgSdkFragmentVirtualAccountResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentVirtualAccountResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed slots: 0 is vAccount, 1 is expireDate and 2 is bankCode,
        // matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        // Overwrites the all-ones mask from the field initializer with 0x20, which forces every
        // text and the click listener on the first pass.
        invalidateAll();
    }

    /**
     * Setting exactly 0x20 is enough, because every mask tested in executeBindings contains that
     * bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3 and 4 go to the model and presenter setters, and any other id returns false. A value
     * of the wrong class fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel) variableValue);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.BackStorePresenter) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three field masks. A new model therefore re-reads and re-registers all
     * three fields, and a null model leaves all three texts null.
     */
    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x10, so a new presenter changes no view. The click
     * handler reads the presenter at click time.
     */
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.BackStorePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, the catch-all property id, marks a slot dirty. Other property ids and
     * unknown slots return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelVAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelBankCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelVAccount(androidx.databinding.ObservableField<java.lang.String> MModelVAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBankCode(androidx.databinding.ObservableField<java.lang.String> MModelBankCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock. Changes made while views update set new bits
     * and cause another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelVAccountGet = null;
        tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel mModel = mMModel;
        java.lang.String mModelExpireDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBankCode = null;
        java.lang.String mModelBankCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelVAccount = null;

        // 0x2f is the union of the per-field masks 0x29, 0x2a and 0x2c; each one means
        // invalidate-all, new model, or that single field. For example, a bankCode change alone
        // gives 0x4. Then 0x29 & 0x4 and 0x2a & 0x4 are zero while 0x2c & 0x4 is 0x4, so only the
        // bank code is re-read and only the first text view is rewritten.
        if ((dirtyFlags & 0x2fL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                        if (mModel != null) {
                            // read mModel.vAccount
                            mModelVAccount = mModel.vAccount;
                        }
                        // Registering even a null field keeps slot 0 tied to the current model's
                        // vAccount and unhooks the field of a replaced model.
                        updateRegistration(0, mModelVAccount);

                        if (mModelVAccount != null) {
                            // read mModel.vAccount.get()
                            mModelVAccountGet = mModelVAccount.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (mModel != null) {
                            // read mModel.expireDate
                            mModelExpireDate = mModel.expireDate;
                        }
                        updateRegistration(1, mModelExpireDate);

                        if (mModelExpireDate != null) {
                            // read mModel.expireDate.get()
                            mModelExpireDateGet = mModelExpireDate.get();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (mModel != null) {
                            // read mModel.bankCode
                            mModelBankCode = mModel.bankCode;
                        }
                        updateRegistration(2, mModelBankCode);

                        if (mModelBankCode != null) {
                            // read mModel.bankCode.get()
                            mModelBankCodeGet = mModelBankCode.get();
                        }
                }
        }
        // Text view 1 shows the bank code, text view 2 the account number and text view 3 the
        // expiry date.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelBankCodeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelVAccountGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelExpireDateGet);
        }
        // The button listener never changes, so it is set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.BackStorePresenter mMPresenter = this.mMPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mMPresenter) != (null);
        // With no presenter set, the click is ignored. Otherwise the confirmation is requested
        // directly from the click.
        if (mPresenterJavaLangObjectNull) {




            mMPresenter.showBackStoreConfirm();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
