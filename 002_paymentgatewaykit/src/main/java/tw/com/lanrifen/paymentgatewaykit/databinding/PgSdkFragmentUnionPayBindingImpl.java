/*
 * Binds the UnionPay payment screen. It copies a card-input model's store name and total amount
 * into an included store-info layout, and it turns a click on the confirm button into a payment
 * task run on the presenter's executor. Setters, field-change callbacks and invalidateAll record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * that mask and refreshes only the views whose bits are set. The nested store-info binding is
 * invalidated, checked and executed together with this one, so it is refreshed in the same pass.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.LoadingDialogs;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.PaymentTask;
import tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallback;

public class PgSdkFragmentUnionPayBindingImpl extends PgSdkFragmentUnionPayBinding implements ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine slots match the view array built in the constructor. The include entry says the
        // store-info layout, found inside the view in slot 1, goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {3},
            new int[] {R.layout.pg_sdk_layout_store_info});
        // Views that have an id but take part in no expression are found by id and put in slots 4
        // to 8. Slots 0 to 2 hold the root, the include's parent and the confirm button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.remind_layout, 5);
        sViewsWithIds.put(R.id.merchant_card_type, 6);
        sViewsWithIds.put(R.id.notes_layout, 7);
        sViewsWithIds.put(R.id.btnLayout, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback20;

    /**
     * Builds the nine-slot view array first, because the private constructor needs it to pass the
     * typed views to the superclass.
     */
    public PgSdkFragmentUnionPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observed slots: slot 0 is the store-info binding, 1 is the model's
     * totalAmount and 2 is its storeName, matching onFieldChange.
     */
    private PgSdkFragmentUnionPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[3]
            );
        // The tag that located each of these views is cleared once the view is held in a field.
        this.determineButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the included binding to this one as its container.
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        // listeners
        mCallback20 = new tw.com.lanrifen.paymentgatewaykit.generated.callback.ClickCallbackListener(this, 1);
        // Overwrites the all-ones mask from the field initializer with 0x20, the bit that forces
        // every binding, including the click listener, on the first pass.
        invalidateAll();
    }

    /**
     * Setting exactly 0x20, instead of OR-ing it in, is enough: every mask tested in
     * executeBindings (0x2e, 0x2a, 0x2c, 0x20) contains that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its texts are rebound even when this
        // model has not changed.
        storeInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this mask is non-zero or if the included store-info binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 3 goes to setMModel and id 4 to setMPresenter. Any other id returns false, telling the
     * caller that nothing was set. A value of the wrong class fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields) variableValue);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditPresenterState) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes executeBindings re-read both observable fields from the new model and move the
     * registrations onto them. Passing null leaves both store-info texts null.
     */
    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes bit 0x10, so this only stores the presenter. The click
     * handler reads it when the button is pressed.
     */
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditPresenterState MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids follow the registration slots. Only fieldId 0, the catch-all property id, marks a
     * slot dirty; other property ids and unknown slots return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreInfo((tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) object, fieldId);
            case 1 :
                return onChangeMModelTotalAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the amount. For example, a mask of 0x2 passes the 0x2a test but not
     * the 0x2c test, so the store name is left untouched.
     */
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelStoreName(androidx.databinding.ObservableField<java.lang.String> MModelStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock. A change that arrives while views are being
     * updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelStoreNameGet = null;
        tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields mModel = mMModel;
        java.lang.String mModelTotalAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

        // 0x2e is the union of the two field masks below. 0x2a means invalidate-all, new model or
        // totalAmount, and 0x2c means invalidate-all, new model or storeName. For example, after
        // setMModel plus a storeName change the mask is 0x8 | 0x4 = 0xc, which passes both tests,
        // so both fields are re-read.
        if ((dirtyFlags & 0x2eL) != 0) {


                if ((dirtyFlags & 0x2aL) != 0) {

                        if (mModel != null) {
                            // read mModel.totalAmount
                            mModelTotalAmount = mModel.totalAmount;
                        }
                        // Registering on every read makes the binding observe the current model's
                        // field and stop observing a replaced one. With a null model it registers
                        // null and the amount stays null.
                        updateRegistration(1, mModelTotalAmount);

                        if (mModelTotalAmount != null) {
                            // read mModel.totalAmount.get()
                            mModelTotalAmountGet = mModelTotalAmount.get();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (mModel != null) {
                            // read mModel.storeName
                            mModelStoreName = mModel.storeName;
                        }
                        updateRegistration(2, mModelStoreName);

                        if (mModelStoreName != null) {
                            // read mModel.storeName.get()
                            mModelStoreNameGet = mModelStoreName.get();
                        }
                }
        }
        // The listener is attached only on a full invalidation, because it never changes after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.determineButton.setOnClickListener(mCallback20);
        }
        // Values are pushed into the included binding first, and executeBindingsOn then runs that
        // binding's pending pass, so the new texts are applied in this same pass.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        executeBindingsOn(storeInfo);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditPresenterState mMPresenter = this.mMPresenter;
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;



        mPresenterJavaLangObjectNull = (mMPresenter) != (null);
        // With no presenter set, the click does nothing.
        if (mPresenterJavaLangObjectNull) {
            // The id handed to the task is the payment rule's payToken.
            java.lang.String orderId = mMPresenter.model.paymentRule.payToken;
            // The loading dialog is shown from the click, before the task is submitted, and is
            // passed to the task together with the presenter and the id.
            ProgressDialog dialog = LoadingDialogs.create(mMPresenter.context);
            dialog.show();
            mMPresenter.executor.submit(new PaymentTask(mMPresenter, orderId, dialog));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
