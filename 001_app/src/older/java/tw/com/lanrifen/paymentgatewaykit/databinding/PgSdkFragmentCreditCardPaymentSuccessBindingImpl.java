/*
 * Fills the payment-success screen: the model's amountText observable is shown in the amountText
 * view, and the button mboundView2 calls the presenter's returnResult when tapped. Model or
 * presenter setters and field changes mark bits in mDirtyFlags and request a rebind, and
 * executeBindings applies only the bits it drained. The bits are 0x1 for a changed amountText, 0x2
 * for a new model, 0x4 for a new presenter and 0x8 for a full refresh, which also wires the click
 * listener.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.card.callback.SimpleResultReturner;
import app.card.state.ThreeDFormState;
import app.ui.click.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentCreditCardPaymentSuccessBindingImpl extends PgSdkFragmentCreditCardPaymentSuccessBinding implements ClickListener.InternalClickCallback {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 of the bindings array receive the views found by ID, matching the casts of
        // bindings[3] and bindings[4] in the constructor.
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.Button mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    public PgSdkFragmentCreditCardPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentCreditCardPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        // amountText is stored by the superclass constructor, so its tag is cleared here rather
        // than after an assignment as with the other views.
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // Sets only 0x8 and schedules the first pass, so the amount is read and the click listener
        // attached once the views exist.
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
        // A variable of the wrong type fails the cast with ClassCastException instead of returning
        // false.
        if (3 == variableId) {
            setMModel((ThreeDFormState) variable);
        }
        else if (4 == variableId) {
            setMPresenter((SimpleResultReturner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable ThreeDFormState Model) {
        this.mMModel = Model;
        synchronized(this) {
            // Example: after setMModel the flags are 0x2; 0x2 & 0xb is 2, so the next pass reads
            // amountText from the new model and re-registers on it, while 0x2 & 0x8 is 0 and
            // leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable SimpleResultReturner Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this) {
            // hasPendingBindings reports true from here until the next executeBindings clears the
            // bits, even though 0x4 changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelAmountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelAmountText(androidx.databinding.ObservableField<java.lang.String> MModelAmountText, int fieldId) {
        // Other field ids are ignored and return false; id 0 covers a set() on the whole field.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelAmountTextGet = null;
        ThreeDFormState mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelAmountText = null;

        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.amountText
                    mModelAmountText = mModel.amountText;
                }
                // Local id 0 must match the case in onFieldChange; re-registering on each pass
                // moves the observer onto the current model's field.
                updateRegistration(0, mModelAmountText);


                if (mModelAmountText != null) {
                    // read mModel.amountText.get()
                    mModelAmountTextGet = mModelAmountText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same 0xb mask as the read above, so whenever the string is reread it
            // is also written, including null when the model or field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mModelAmountTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter
        SimpleResultReturner mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;



        // A tap before any presenter is set is silently dropped.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {



            mPresenter.returnResult();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.amountText
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
