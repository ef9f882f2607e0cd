/*
 * Binds the payment-list screen. It keeps a PaymentListModel and a PaymentSelectionPresenter,
 * watches two ObservableField<String> members of the model, and pushes their current strings into
 * the included store-info binding. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the values whose bits are set. The store-info binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.method.ui.PaymentSelectionPresenter;
import app.payment.model2.PaymentListModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.PGListView;

public class PgSdkFragmentPaymentListBindingImpl extends PgSdkFragmentPaymentListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six views handed to mapBindings; the included layout is described by
        // those slot indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 (mboundView1) holds an include tagged pg_sdk_layout_store_info. Its
        // binding lands in slot 2 and is inflated from R.layout.pg_sdk_layout_store_info.
        sIncludes.setIncludes(1, 
            new String[] {"pg_sdk_layout_store_info"},
            new int[] {2},
            new int[] {R.layout.pg_sdk_layout_store_info});
        // Views found by id rather than by tag go to fixed slots 3 to 5, which the constructor
        // casts to the scroll view, the list view and the progress layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 3);
        sViewsWithIds.put(R.id.itemList, 4);
        sViewsWithIds.put(R.id.progressBarLayout, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public PgSdkFragmentPaymentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a six-element array, filled through the
        // include and id maps above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PgSdkFragmentPaymentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching onFieldChange ids 0 to 2; the super
        // constructor takes slots 4, 5, 3 and 2 in its own parameter order.
        super(bindingComponent, root, 3
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.PGListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags only served to locate these views during mapping, so they are cleared once the
        // references are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass read every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x20 alone is part of every mask in
                // executeBindings, so it forces both text values to be re-read.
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
        // Pending work in the included binding also counts, so a caller waiting for a settled view
        // waits for both layouts.
        if (storeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 3 and 4 route to the typed setters, and any other id returns false to say
        // this layout has no such variable. A value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        // 3: mModel, 4: mPresenter
        if (3 == variableId) {
            setMModel((app.payment.model2.PaymentListModel) variable);
        }
        else if (4 == variableId) {
            setMPresenter((app.payment.method.ui.PaymentSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable app.payment.model2.PaymentListModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x2a and 0x2c, so a new model re-reads both the amount
            // field and the title field on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMPresenter(@Nullable app.payment.method.ui.PaymentSelectionPresenter MPresenter) {
        // Only the reference is stored. No dirty bit, property notification or rebind follows, and
        // executeBindings never reads the presenter.
        this.mMPresenter = MPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding's observers on the same lifecycle as
        // this one.
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 is the store-info binding, 1 the
        // model's amount field and 2 its title field. Unknown ids return false, so no rebind is
        // scheduled.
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
    // field id 0 is the "all properties" id
    private boolean onChangeStoreInfo(tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkLayoutStoreInfoBinding StoreInfo, int fieldId) {
        // Only whole-object changes (field id 0) mark the binding dirty. Bit 0x1 is in none of the
        // masks in executeBindings, but the included binding is executed on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTotalAmount(androidx.databinding.ObservableField<java.lang.String> MModelTotalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after set(...) on the amount field, bit 0x2 is set. 0x2 & 0x2a is
                    // non-zero but 0x2 & 0x2c is zero, so only setTotalAmount runs.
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
            // Taking and zeroing the bits in one locked step means changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelStoreNameGet = null;
        app.payment.model2.PaymentListModel mMModel = this.mMModel;
        java.lang.String mModelTotalAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelStoreName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTotalAmount = null;

        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                // With a null model both reads stay null, the registrations are cleared with null,
                // and the included binding receives null strings.
                if (mMModel != null) {
                    // read mModel.totalAmount
                    mModelTotalAmount = mMModel.amount;
                }
                // Re-registering on each pass moves the listener to whatever field object the
                // current model holds, dropping the old one if the model changed.
                updateRegistration(1, mModelTotalAmount);


                if (mModelTotalAmount != null) {
                    // read mModel.totalAmount.get()
                    mModelTotalAmountGet = mModelTotalAmount.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                if (mMModel != null) {
                    // read mModel.storeName
                    mModelStoreName = mMModel.title;
                }
                updateRegistration(2, mModelStoreName);


                if (mModelStoreName != null) {
                    // read mModel.storeName.get()
                    mModelStoreNameGet = mModelStoreName.get();
                }
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.storeInfo.setStoreName(mModelStoreNameGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.storeInfo.setTotalAmount(mModelTotalAmountGet);
        }
        // Runs the included binding's pending updates right after its setters, so both layouts
        // show the new values in the same pass.
        executeBindingsOn(storeInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeInfo
        flag 1 (0x2L): mModel.totalAmount
        flag 2 (0x4L): mModel.storeName
        flag 3 (0x8L): mModel
        flag 5 (0x20L): null
    flag mapping end*/
}
