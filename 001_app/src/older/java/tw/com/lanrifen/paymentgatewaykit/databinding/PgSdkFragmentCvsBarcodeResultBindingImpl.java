/*
 * Keeps the barcode result screen in step with a CvsBarcodeData model and routes its one button to
 * the presenter. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under a lock, reads the model's four
 * observable strings, re-subscribes to them and writes them into four text views. The button
 * listener is attached only on a full invalidation. The click callback reads the presenter at
 * click time, so a presenter change needs no view update.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.gateway.kit.core.payment.cvs.model.CvsBarcodeData;
import app.cvs.controller.BarcodeBackConfirmPresenter;
import app.ui.click.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCvsBarcodeResultBindingImpl extends PgSdkFragmentCvsBarcodeResultBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps the ids of six views with no bound expressions to slots 6 to 11 of the
     * bindings array; sIncludes stays null, so mapBindings gets no included layouts.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.Button mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public PgSdkFragmentCvsBarcodeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: 0 to 5 receive the root, the four text views and the button cast
        // in the next constructor, and 6 to 11 receive the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCvsBarcodeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable-field slots, matching the updateRegistration ids 0 to 3
        // used in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[6]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag on each captured view removes the binding marker the layout used to
        // locate it.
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
        mCallback1 = new ClickListener(this, 1);
        // The field initializer first sets every bit; this call narrows the flags to the
        // full-invalidation bit 0x40 and schedules the first pass, which fills every text view and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x40 is in every mask executeBindings tests, so it
                // alone forces a complete pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including a presenter-only change that executeBindings will
            // then consume without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (3 == variableId) {
            // mModel
            setMModel((CvsBarcodeData) variable);
        }
        else if (4 == variableId) {
            // mPresenter
            setMPresenter((BarcodeBackConfirmPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable CvsBarcodeData MModel) {
        // Bit 0x10 is in every text mask, so replacing the model refreshes all four texts and
        // moves the field subscriptions to the new model's observable fields.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable BarcodeBackConfirmPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is barcode2 and slot 1
        // is barcode1, not the other way round; unknown slots return false.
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
        // fieldId 0 is what an ObservableField reports when its value is set; returning true makes
        // the base class schedule a rebind for the bit set here.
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
            // Reading and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode2 = null;
        java.lang.String mModelExpireDate = null;
        java.lang.String mModelBarcode2Get = null;
        CvsBarcodeData mModel = mMModel;
        java.lang.String mModelBarcode1Get = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode1 = null;
        java.lang.String mModelBarcode3Get = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBarcode3 = null;
        androidx.databinding.ObservableField<java.lang.String> mModelExpireDate1 = null;

        // 0x5f covers bits 0 to 4 and 6, every bit that affects the model's texts; a
        // presenter-only change (0x20) fails this and every mask below, so no view is updated.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: mask 0x51 is bit 0x1, the model bit 0x10 and the full bit 0x40, so setting
            // barcode2's value gives 0x1 & 0x51 != 0, and only this block and mboundView2 are
            // refreshed.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (mModel != null) {
                        // read mModel.barcode2
                        mModelBarcode2 = mModel.barcode2;
                    }
                    // Called even when the field is null, which drops the subscription to a
                    // previous model's field; with a null model the matching text view is set to
                    // null below.
                    updateRegistration(0, mModelBarcode2);


                    if (mModelBarcode2 != null) {
                        // read mModel.barcode2.get()
                        mModelBarcode2Get = mModelBarcode2.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (mModel != null) {
                        // read mModel.barcode1
                        mModelBarcode1 = mModel.barcode1;
                    }
                    updateRegistration(1, mModelBarcode1);


                    if (mModelBarcode1 != null) {
                        // read mModel.barcode1.get()
                        mModelBarcode1Get = mModelBarcode1.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (mModel != null) {
                        // read mModel.barcode3
                        mModelBarcode3 = mModel.barcode3;
                    }
                    updateRegistration(2, mModelBarcode3);


                    if (mModelBarcode3 != null) {
                        // read mModel.barcode3.get()
                        mModelBarcode3Get = mModelBarcode3.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (mModel != null) {
                        // read mModel.expireDate
                        mModelExpireDate1 = mModel.expireDate;
                    }
                    updateRegistration(3, mModelExpireDate1);


                    if (mModelExpireDate1 != null) {
                        // read mModel.expireDate.get()
                        mModelExpireDate = mModelExpireDate1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {

            // Writes happen after all reads and under the same masks, so mboundView1 shows
            // barcode1 (0x52) and mboundView2 shows barcode2 (0x51).
            TextViewBindingAdapter.setText(this.mboundView1, mModelBarcode1Get);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, mModelBarcode2Get);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mModelBarcode3Get);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, mModelExpireDate);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener never changes, so it is set only on a full pass and later partial
            // passes leave it in place.
            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        BarcodeBackConfirmPresenter mPresenter = mMPresenter;



        // With no presenter set, the click is ignored; otherwise showBackConfirm runs on whichever
        // presenter is held when the click arrives.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {




            mPresenter.showBackConfirm();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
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
