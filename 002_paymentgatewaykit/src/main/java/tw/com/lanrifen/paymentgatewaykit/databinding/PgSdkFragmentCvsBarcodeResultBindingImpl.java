/*
 * Keeps a barcode result screen's views in step with a CvsCodeViewModel and a BarcodeBackHandler
 * by means of a bitmask of dirty flags. Setters and observable-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes the mask and clears it under the
 * lock, reads only the affected strings (barcode1, barcode2, barcode3, expireDate) into four
 * TextViews, and moves its listeners to the model's current ObservableFields as it reads them. The
 * button's click listener is attached only on a full refresh, and each click reaches the handler's
 * showBackDialog through _internalCallbackOnClick.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

public class PgSdkFragmentCvsBarcodeResultBindingImpl extends PgSdkFragmentCvsBarcodeResultBinding implements ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 6);
        sViewsWithIds.put(R.id.barcodeImg1, 7);
        sViewsWithIds.put(R.id.barcodeImg2, 8);
        sViewsWithIds.put(R.id.barcodeImg3, 9);
        sViewsWithIds.put(R.id.wv_note, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Starts with all bits set, but the constructor's invalidateAll then narrows it to 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public PgSdkFragmentCvsBarcodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the six tagged views (0 to 5) and the six id views (6 to 11)
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCvsBarcodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the four observable fields watched through local ids 0 to 3
        // (barcode2, barcode1, barcode3, expireDate).
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[6]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the inflation tags on the root and on each tagged view leaves only setRootTag's
        // tag, which is how bind finds this binding again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        // Schedules the first full binding so that the texts and the click listener are set before
        // the view is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which every mask in executeBindings includes. For example, with
                // a mask of 0x40, the test 0x40 & 0x52 is nonzero, so all four texts and the click
                // listener are rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including those from a field change or a new presenter, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the layout's model and presenter variables; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodeBackHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel mModel) {
        // The field is written before the dirty bit so that a rebind triggered right away reads
        // the new model.
        this.mMModel = mModel;
        synchronized(this) {
            // Flag 4 is part of masks 0x51, 0x52, 0x54 and 0x58, so a new model refreshes all four
            // texts but leaves the click listener alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodeBackHandler mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x20, so a new presenter changes no view; the click
            // callback reads mMPresenter each time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slot 0 is barcode2, slot 1 is
        // barcode1, slot 2 is barcode3 and slot 3 is expireDate; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelBarcode2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelBarcode1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelBarcode3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelBarcode2(androidx.databinding.ObservableField<java.lang.String> MModelBarcode2, int fieldId) {
        // An ObservableField reports a change of its value with fieldId 0; any other id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBarcode1(androidx.databinding.ObservableField<java.lang.String> MModelBarcode1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBarcode3(androidx.databinding.ObservableField<java.lang.String> MModelBarcode3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelExpireDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means that a change arriving
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelBarcode2Get = null;
        java.lang.String mModelBarcode1Get = null;
        java.lang.String mModelBarcode3Get = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode2 = null;
        java.lang.String mModelExpireDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate = null;
        tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode3 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode1 = null;

        // 0x5f covers flags 0 to 4 and 6, so a mask holding only the presenter bit skips all field
        // reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 combines barcode2, the model and full refresh. For example, barcode2.set raises
            // only 0x1, so only mboundView2 is rebound on the next pass.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (mModel != null) {
                        mModelBarcode2 = mModel.barcode2;
                    }
                    // Moves the watcher in slot 0 to the current field, or drops it when the model
                    // or field is null, so changes in a replaced model stop causing rebinds.
                    updateRegistration(0, mModelBarcode2);
                    if (mModelBarcode2 != null) {
                        mModelBarcode2Get = mModelBarcode2.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (mModel != null) {
                        mModelBarcode1 = mModel.barcode1;
                    }
                    updateRegistration(1, mModelBarcode1);
                    if (mModelBarcode1 != null) {
                        mModelBarcode1Get = mModelBarcode1.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (mModel != null) {
                        mModelBarcode3 = mModel.barcode3;
                    }
                    updateRegistration(2, mModelBarcode3);
                    if (mModelBarcode3 != null) {
                        mModelBarcode3Get = mModelBarcode3.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (mModel != null) {
                        mModelExpireDate = mModel.expireDate;
                    }
                    updateRegistration(3, mModelExpireDate);
                    if (mModelExpireDate != null) {
                        mModelExpireDateGet = mModelExpireDate.get();
                    }
            }
        }


        // With a null model or field the string stays null, so the TextView is cleared rather than
        // keeping the old value.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelBarcode1Get);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelBarcode2Get);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelBarcode3Get);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelExpireDateGet);
        }
        // The listener is the same object for the binding's life, so it only needs attaching on a
        // full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback8);
        }
    }
    /**
     * Reads mMPresenter once into a local so that a concurrent setMPresenter cannot null it
     * between the check and the call; a click with no presenter set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodeBackHandler mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            mPresenter.showBackDialog();
        }
    }
    /* flag mapping
        flag 0 (0x1L): mModel.barcode2
        flag 1 (0x2L): mModel.barcode1
        flag 2 (0x4L): mModel.barcode3
        flag 3 (0x8L): mModel.expireDate
        flag 4 (0x10L): mModel
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): null
    flag mapping end*/
}
