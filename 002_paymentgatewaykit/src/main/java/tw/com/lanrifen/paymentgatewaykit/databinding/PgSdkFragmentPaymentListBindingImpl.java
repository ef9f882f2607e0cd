/*
 * Binds the payment-list layout to a PaymentViewState, copying the model's amount and title
 * strings into the included store-info binding. Setters and field-change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears that mask under the
 * lock and pushes only the values whose bits are set. The store-info binding is invalidated,
 * checked for pending work and given the lifecycle owner along with this one, and it is executed
 * at the end of every pass.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkFragmentPaymentListBindingImpl extends PgSdkFragmentPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; slot 1, the LinearLayout, contains the included store-info
        // layout, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {2},
            new int[] {R.layout.pg_sdk_layout_store_info});
        // Views found by id rather than by binding tag go to slots 3, 4 and 5, which the
        // constructor hands to the base class as the list view, the progress layout and the scroll
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.itemList, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public PgSdkFragmentPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-element array indexed by the
        // slot numbers above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PgSdkFragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: slot 0 the store-info binding, slot 1 the
        // amount field and slot 2 the title field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.storeInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x20 alone falls inside both masks used by
                // executeBindings, so it forces both strings to be read and pushed.
                mDirtyFlags = 0x20L;
        }
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, because this binding executes it
        // at the end of its own pass.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 3 or 4, so the caller can tell this layout
        // does not declare it.
        boolean variableSet = true;
        // 3: mModel, 4: mPresenter
        if (3 == variableId) {
            setMModel((tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState) variable);
        }
        else if (4 == variableId) {
            setMPresenter((tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.PaymentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState mModel) {
        this.mMModel = mModel;
        synchronized(this) {
            // Bit 0x8 is inside both the 0x2a and 0x2c masks, so a new model re-reads its amount
            // and title and moves the field registrations to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.PaymentPresenter mPresenter) {
        // Only stores the presenter; no bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mMPresenter = mPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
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
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means any property changed; bit 0x1 is in neither mask below, so
                    // it only leads to a pass that ends in executeBindingsOn(storeInfo).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask inside the lock means bits set by other threads during
            // this pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelTotalAmountMModelAmountGet = null;
        java.lang.String mModelStoreNameMModelTitleGet = null;
        tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;

        // 0x2e covers the amount, title, model and invalidate bits; for example, after setMModel
        // the mask is 0x8, and 0x8 & 0x2e is nonzero, so both inner blocks run.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                if (mModel != null) {
                    // read mModel.totalAmount
                    mModelTotalAmount = mModel.amount;
                }
                // Registering slot 1 even with a null field drops the listener on a previous
                // model's amount field and observes the new one.
                updateRegistration(1, mModelTotalAmount);

                if (mModelTotalAmount != null) {
                    // read mModel.totalAmount.get()
                    mModelTotalAmountMModelAmountGet = mModelTotalAmount.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (mModel != null) {
                    // read mModel.storeName
                    mModelStoreName = mModel.title;
                }
                updateRegistration(2, mModelStoreName);

                if (mModelStoreName != null) {
                    // read mModel.storeName.get()
                    mModelStoreNameMModelTitleGet = mModelStoreName.get();
                }
            }
        }
        // Reached only on the title, model or invalidate bits, so an amount-only change (0x2)
        // leaves the store name untouched.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.storeInfo.setStoreName(mModelStoreNameMModelTitleGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountMModelAmountGet);
        }
        // Runs the included binding's pending work now, after its values were set above.
        executeBindingsOn(storeInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.storeName
        flag 3 (0x8L): mModel
        flag 5 (0x20L): null
    flag mapping end*/
}
