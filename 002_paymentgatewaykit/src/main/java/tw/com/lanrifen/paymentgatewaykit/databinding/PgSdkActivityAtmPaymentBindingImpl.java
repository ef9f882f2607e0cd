/*
 * Concrete binding for the ATM payment layout. It collects the layout's ten views in one pass,
 * gives the nine that have ids to the parent's fields, and keeps the root RelativeLayout for
 * itself. No variables or expressions are bound here, so the dirty flags track a single bit and
 * executeBindings only clears it. The constructor ends with invalidateAll, which schedules one
 * rebind that changes no view.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityAtmPaymentBindingImpl extends PgSdkActivityAtmPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 9 and mapBindings is asked for 10 slots. For example, R.id.frameLayout takes
        // slot 8, which the constructor casts to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_left_view, 2);
        sViewsWithIds.put(R.id.top_right_view, 3);
        sViewsWithIds.put(R.id.top_middle_view, 4);
        sViewsWithIds.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.right_view, 6);
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PgSdkActivityAtmPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once and fills the 10-slot array, so no view
        // needs a separate findViewById.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PgSdkActivityAtmPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order (bottom, frame, left, right, toolbar,
        // topLeft, topMiddle, topRight, top), so the slot numbers jump around. Any slot changed in
        // the static block has to be changed here too. A local field count of 0 means there are no
        // observables to watch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view so
        // the library can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so setting 0x1 marks everything dirty before
                // requestRebind schedules a pass.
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
        // There are no observable fields, so no field change can ever require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass;
            // hasPendingBindings then stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
