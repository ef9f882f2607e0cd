/*
 * Concrete binding for the CVS payment activity layout. It maps the root LinearLayout, toolbar and
 * frame into a three-slot array and hands the two id views to the abstract parent. The layout has
 * no variables or expressions, so setVariable, onFieldChange and executeBindings only do
 * bookkeeping. The dirty flag only records that a first bind is pending.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityCvsPaymentBindingImpl extends PgSdkActivityCvsPaymentBinding  {

    @Nullable
    public static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array from mapBindings: slot 0 is the root, 1 the toolbar and 2
        // the frame, which is why the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public PgSdkActivityCvsPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PgSdkActivityCvsPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the frame before the toolbar, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind() on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has one flag bit; after this, hasPendingBindings reports true until
                // executeBindings clears it back to 0.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
