/*
 * Keeps the credit card payment failure screen in step with its model and presenter. The text view
 * shows the model's return code description, and the button forwards clicks to the presenter's
 * sendResult. Setters and observable changes only record bits in mDirtyFlags under the instance
 * lock and then ask for a rebind. executeBindings later takes and clears those bits, and it
 * updates only the views whose masks they match. The constructor ends with invalidateAll, so the
 * first pass sets both the text and the click listener.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener;

public class PgSdkFragmentCreditCardPaymentFailBindingImpl extends PgSdkFragmentCreditCardPaymentFailBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id come after the three tagged views in the five-slot array, so the
        // scroll view lands in slot 3 and the button layout in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.btnLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public PgSdkFragmentCreditCardPaymentFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must cover every slot used: 0 to 2 hold the root, the text view and the button,
        // and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCreditCardPaymentFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch; local id 0, the model's
        // return code description, is the only one ever registered.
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
        // Stores this binding on the root view, so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback22 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it in is enough, because 0x8 passes both masks
                // in executeBindings: 0x8 & 0xb = 0x8 rereads the text, and 0x8 & 0x8 sets the
                // listener.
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
        // Any id other than 3 or 4 leaves the state untouched and returns false, which reports
        // that this layout has no such variable.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CardResultSender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 on its own forces the description to be read again, because the new model
            // may hold a different ObservableField or none at all.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CardResultSender MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x4 misses both masks (0x4 & 0xb = 0 and 0x4 & 0x8 = 0), so a new presenter
            // changes no view; the click callback reads the field at click time instead.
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
        // Only fieldId 0 marks the description dirty; any other id returns false and leaves the
        // flags as they are.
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
            // The flags are read and zeroed inside the lock, so a change that arrives while the
            // views update sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelReturnCodeDescription = null;
        java.lang.String mModelReturnCodeDescriptionGet = null;
        tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot mModel = mMModel;

        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.returnCodeDescription
                    mModelReturnCodeDescription = mModel.returnCodeDescription;
                }
                // Registering again on each pass moves the watch to the current model's field;
                // with a null model, null is registered and the text below is set to null.
                updateRegistration(0, mModelReturnCodeDescription);

                if (mModelReturnCodeDescription != null) {
                    // read mModel.returnCodeDescription.get()
                    mModelReturnCodeDescriptionGet = mModelReturnCodeDescription.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelReturnCodeDescriptionGet);
        }
        // The listener is set only on a full invalidate, and the constructor guarantees one.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CardResultSender mMPresenter = this.mMPresenter;



        // With no presenter set, a click does nothing.
        mPresenterJavaLangObjectNull = (mMPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {





            mMPresenter.sendResult();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.returnCodeDescription
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
