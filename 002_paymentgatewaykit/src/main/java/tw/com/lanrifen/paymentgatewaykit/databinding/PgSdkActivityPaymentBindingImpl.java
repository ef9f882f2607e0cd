/*
 * Maps the views of the pg_sdk_activity_payment layout into the fields declared by
 * PgSdkActivityPaymentBinding. A static id table and the library's mapBindings produce a ten-slot
 * array, and the constructor casts each slot to the matching field. The layout has no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityPaymentBindingImpl extends PgSdkActivityPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 9. For example, R.id.frameLayout is put at 8, so
        // bindings[8] becomes the frameLayout field.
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
    private final android.widget.RelativeLayout rootView;

    public PgSdkActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PgSdkActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the parent constructor's parameter order: bottomView
        // from slot 9, frameLayout from 8, and so on down to topView from slot 1.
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
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to the root
        // for later lookup.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field starts as all ones. This narrows it to bit 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass from construction until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet any id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view has an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
