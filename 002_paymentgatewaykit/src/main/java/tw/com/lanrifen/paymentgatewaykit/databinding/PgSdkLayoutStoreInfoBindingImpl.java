/*
 * Pushes the store name and total amount strings into two TextViews of the store info layout. Each
 * setter stores its value, sets its own dirty bit, fires a property change notification and
 * requests a rebind. executeBindings then takes a snapshot of the bits, clears them under the lock
 * and rewrites only the TextViews whose inputs changed. setVariable routes a variable id to the
 * matching setter. invalidateAll sets a separate bit that both text checks include, which forces a
 * full refresh.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkLayoutStoreInfoBindingImpl extends PgSdkLayoutStoreInfoBinding {

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only totalAmountLayout is listed, in slot 3. Slots 0 to 2 hold the root and the two text
        // views bound in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalAmountLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PgSdkLayoutStoreInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, two text views and totalAmountLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PgSdkLayoutStoreInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 5 are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this binding has no such variable.
        if (6 == variableId) {
            setTotalAmount((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setStoreName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalAmount(@Nullable java.lang.String TotalAmount) {
        this.mTotalAmount = TotalAmount;
        synchronized(this) {
            // Bit 0x1 marks the total amount as changed. It is ORed in so that a pending store
            // name change is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setStoreName(@Nullable java.lang.String StoreName) {
        this.mStoreName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them inside one lock means a setter that runs during this
        // pass sets a fresh bit and asks for another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalAmount = mTotalAmount;
        java.lang.String storeName = mStoreName;

        // 0x6 joins the store name bit (0x2) and the full refresh bit (0x4). Example: after only
        // setTotalAmount the flags are 0x1, so 0x1 & 0x6 is 0 and the store name view is left
        // alone, while 0x1 & 0x5 is 1 and the amount view is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalAmount
        flag 1 (0x2L): storeName
        flag 2 (0x4L): null
    flag mapping end*/
}
