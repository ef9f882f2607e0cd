/*
 * Binds the payment-failure screen: the model's returnCodeDescription string is shown in
 * mboundView1, and a tap on the button mboundView2 calls the presenter's returnResult. Setters and
 * the observable-change hook only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and updates just the views those bits
 * cover. Bit 0x1 is the observed string, 0x2 the model, 0x4 the presenter and 0x8 the full refresh
 * from invalidateAll, which is the only bit that attaches the click listener.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.card.callback.PaymentResultReturner;
import app.card.state.CardFormState;
import app.ui.click.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCreditCardPaymentFailBindingImpl extends PgSdkFragmentCreditCardPaymentFailBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes slots in the bindings array for the views found by ID: the scroll view goes to
        // index 3 and the button row to 4, beside the views cast from slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.Button mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback17;

    public PgSdkFragmentCreditCardPaymentFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCreditCardPaymentFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, watches the model's returnCodeDescription observable.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8 and schedules the first executeBindings,
        // which fills the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the model and 4 the presenter; any other id returns false, telling the caller
        // this layout has no such variable.
        if (3 == variableId) {
            setMModel((CardFormState) variable);
        }
        else if (4 == variableId) {
            setMPresenter((PaymentResultReturner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable CardFormState Model) {
        this.mMModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable PaymentResultReturner Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this) {
            // 0x4 misses both masks tested in executeBindings (0x4 & 0xb and 0x4 & 0x8 are both
            // 0), so no view changes; the click handler reads mMPresenter at tap time, so the new
            // presenter still applies.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelReturnCodeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelReturnCodeDescription(androidx.databinding.ObservableField<java.lang.String> MModelReturnCodeDescription, int fieldId) {
        // fieldId 0 means the whole observable changed, as a set() on the field reports; only then
        // is 0x1 marked and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views update sets fresh bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelReturnCodeDescriptionGet = null;
        CardFormState mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelReturnCodeDescription = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.returnCodeDescription
                    mModelReturnCodeDescription = mModel.returnCodeDescription;
                }
                // Registering even a null field drops the observer from a replaced model's field,
                // so only the current model triggers rebinds.
                updateRegistration(0, mModelReturnCodeDescription);


                if (mModelReturnCodeDescription != null) {
                    // read mModel.returnCodeDescription.get()
                    mModelReturnCodeDescriptionGet = mModelReturnCodeDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelReturnCodeDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        PaymentResultReturner mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // The presenter is read once into a local so the check and the call see the same object;
        // with no presenter the tap does nothing.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {



            mPresenter.returnResult();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.returnCodeDescription
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
