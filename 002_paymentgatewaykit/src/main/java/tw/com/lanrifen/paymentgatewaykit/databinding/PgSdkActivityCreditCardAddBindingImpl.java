/*
 * Builds the concrete binding for pg_sdk_activity_credit_card_add. The public constructor has
 * mapBindings walk the view tree into an array of slots indexed through sViewsWithIds. The private
 * constructor then casts each slot to its view type and passes it up. A single long of dirty
 * flags, guarded by synchronized(this), records whether a binding pass is pending: invalidateAll
 * sets it and requests a pass, and executeBindings clears it. The class holds no variables and
 * observes no fields, so a pass does nothing but clear the flags.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.lanrifen.paymentgatewaykit.R;

public class PgSdkActivityCreditCardAddBindingImpl extends PgSdkActivityCreditCardAddBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so sIncludes stays null. sViewsWithIds maps each view id to its slot in
    // the bindings array, starting at 1 because slot 0 is read separately as mboundView0.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.top_left_view, 2);
        sViewsWithIds.put(R.id.top_right_view, 3);
        sViewsWithIds.put(R.id.top_middle_view, 4);
        sViewsWithIds.put(R.id.left_view, 5);
        sViewsWithIds.put(R.id.right_view, 6);
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.edt_number, 8);
        sViewsWithIds.put(R.id.edt_date, 9);
        sViewsWithIds.put(R.id.edt_cvv2, 10);
        sViewsWithIds.put(R.id.layout_card_holder, 11);
        sViewsWithIds.put(R.id.tv_card_holder_title, 12);
        sViewsWithIds.put(R.id.et_card_holder_name, 13);
        // btn_add goes to slot 14, which the constructor casts to Button and passes as btnAdd. If
        // the layout changed that view's type, construction would fail at the cast with a
        // ClassCastException.
        sViewsWithIds.put(R.id.btn_add, 14);
        sViewsWithIds.put(R.id.bottom_view, 15);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public PgSdkActivityCreditCardAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 sizes the array for slots 0 to 15: the fifteen mapped ids plus slot 0. A new id needs a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private PgSdkActivityCreditCardAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the local field count, since nothing is observed. The casts follow the superclass
    // parameter order rather than slot order, so slot 15 comes first, as bottomView.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[15]
      , (android.widget.Button) bindings[14]
      , (android.widget.EditText) bindings[10]
      , (android.widget.EditText) bindings[9]
      , (android.widget.EditText) bindings[8]
      , (android.widget.EditText) bindings[13]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
      , (android.view.View) bindings[5]
      , (android.view.View) bindings[6]
      , (tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout) bindings[7]
      , (android.view.View) bindings[2]
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[3]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[12]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later bind on that view returns this instance instead
    // of mapping the tree again.
    setRootTag(root);
    // Runs after every field is set: it marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the single dirty bit. Any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    // Called outside the lock. requestRebind schedules the pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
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
