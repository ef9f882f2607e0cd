/*
 * Builds the concrete binding for pg_sdk_activity_credit_list. mapBindings walks the tree into
 * slots indexed through sViewsWithIds, and the private constructor casts those slots to their view
 * types for the superclass. A dirty-flag long, locked on this, records a pending pass:
 * invalidateAll sets it and requests a pass, and executeBindings resets it. No variables or
 * observed fields exist here, so a pass only resets the flags.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityCreditListBindingImpl extends PgSdkActivityCreditListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Nothing is included, so sIncludes is null. Ids use slots 1 to 11, and slot 0 becomes
    // mboundView0.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_left_view, 2);
        sViewsWithIds.put(R.id.top_right_view, 3);
        sViewsWithIds.put(R.id.top_middle_view, 4);
        sViewsWithIds.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.right_view, 6);
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.listview, 8);
        // no_have_card goes to slot 9, which is cast to FrameLayout and passed as noHaveCard.
        sViewsWithIds.put(R.id.no_have_card, 9);
        sViewsWithIds.put(R.id.btn_add, 10);
        sViewsWithIds.put(R.id.bottom_view, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PgSdkActivityCreditListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 sizes the array for slots 0 to 11: eleven mapped ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PgSdkActivityCreditListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0. The slots follow the superclass parameters, so slot 8 reaches
    // the listview parameter as a ListView.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[11]
      , (android.widget.Button) bindings[10]
      , (android.view.View) bindings[5]
      , (android.widget.ListView) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (android.view.View) bindings[6]
      , (tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout) bindings[7]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[3]
      , (android.widget.RelativeLayout) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Drops the tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on that view returns it.
    setRootTag(root);
    // Runs last, once all fields are set, to flag the binding dirty and schedule the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit. Any nonzero value keeps hasPendingBindings true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock that invalidateAll and executeBindings use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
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
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
