/*
 * Binds the credit card payment success screen. The amount text view tracks the model's amountText
 * observable, and the button sends clicks to the presenter's sendResult. Changes only set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then takes those bits
 * and refreshes the amount text when the field, the model or everything is dirty, and it installs
 * the listener only on a full invalidate. The constructor's closing invalidateAll starts the first
 * pass.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener;

public class PgSdkFragmentCreditCardPaymentSuccessBindingImpl extends PgSdkFragmentCreditCardPaymentSuccessBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.buyerInstallmentContentLayout, 4);
        // Slots 3 to 5 follow the three tagged views: the scroll view, then the installment
        // layout, then the button layout.
        sViewsWithIds.put(R.id.btnLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PgSdkFragmentCreditCardPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the amount text, 2 the button, and 3 to 5 the views located
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentCreditCardPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the inherited public amountText field, not to a private field, and the 1
        // permits one watched observable, the model's amountText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        // amountText was assigned by the super constructor, so its tag is cleared through the
        // inherited field.
        this.amountText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xb mask (0x8 & 0xb = 0x8) and the 0x8 mask, so a full
                // invalidate redoes both the text and the listener.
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
        // Variable ids 3 and 4 are the only ones accepted; other ids return false and change
        // nothing.
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FragmentResultSender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // A replaced model may carry another amountText field or none, so bit 0x2 forces a
            // reread and a new registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FragmentResultSender MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x4 falls outside both masks, so setting the presenter alone updates no view;
            // the click handler reads mMPresenter when the click happens.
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
        // Only fieldId 0 marks the amount dirty; other ids return false.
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
            // Zeroing inside the lock keeps changes made during the update, because they set new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> mModelAmountText = null;
        java.lang.String mModelAmountTextGet = null;
        tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft mModel = mMModel;

        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.amountText
                    mModelAmountText = mModel.amountText;
                }
                // Moves the watch to the current model's field; a null model registers null, and
                // the amount text is then cleared to null.
                updateRegistration(0, mModelAmountText);

                if (mModelAmountText != null) {
                    // read mModel.amountText.get()
                    mModelAmountTextGet = mModelAmountText.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, mModelAmountTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Because of the 0x8 check, the listener is attached once per full invalidate and not
            // on every rebind.
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FragmentResultSender mMPresenter = this.mMPresenter;



        // A click with no presenter set is ignored.
        mPresenterJavaLangObjectNull = (mMPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {





            mMPresenter.sendResult();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.amountText
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
