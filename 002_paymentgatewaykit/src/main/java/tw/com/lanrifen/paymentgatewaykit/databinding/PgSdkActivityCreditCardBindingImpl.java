/*
 * Builds the concrete binding for pg_sdk_activity_credit_card. mapBindings fills an array of slots
 * from sViewsWithIds, and the private constructor casts each slot and passes it up to the
 * superclass. One long of dirty flags, locked on this, tracks a pending pass: invalidateAll sets
 * it and schedules a pass, and executeBindings clears it. The class holds no variables and
 * observes no fields, so a pass only clears the flags.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityCreditCardBindingImpl extends PgSdkActivityCreditCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // sIncludes is null because nothing is included. Ids map to slots 1 to 9, leaving slot 0 for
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
        // frameLayout takes slot 8, which the constructor casts to FrameLayout. A different view
        // type there in the layout would throw a ClassCastException at construction.
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PgSdkActivityCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 covers slots 0 to 9: the nine mapped ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PgSdkActivityCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0. The slots appear in the superclass parameter order, for example
    // 9 first, for bottomView.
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
    // Removes the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later bind on the root reuses this instance.
    setRootTag(root);
    // Comes last so every field is set before the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. 1 is the only bit this class uses.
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
