/*
 * Holds typed references to the views of the pg_sdk_activity_atm_payment layout and offers static
 * inflate and bind entry points that return them. The nine public fields are filled once through
 * the constructor and never change; the concrete subclass decides which view goes into which
 * field. The inflate overloads differ only in whether a parent is given and which binding
 * component is used, and all of them end in ViewDataBinding.inflateInternal with the same layout
 * id. bind wraps a view that has already been inflated.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

/**
 * The class is abstract, so callers depend only on these fields; inflate and bind return a
 * concrete subclass that the data binding library picks for this layout.
 */
public abstract class PgSdkActivityAtmPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topMiddleView;

  @NonNull
  public final View topRightView;

  @NonNull
  public final RelativeLayout topView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored in the
   * order the fields are declared, not the order the views appear in the layout.
   */
  public PgSdkActivityAtmPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView, FrameLayout frameLayout, View leftView, View rightView,
      ToolbarLayout toolbarLayout, View topLeftView, View topMiddleView, View topRightView,
      RelativeLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.frameLayout = frameLayout;
    this.leftView = leftView;
    this.rightView = rightView;
    this.toolbarLayout = toolbarLayout;
    this.topLeftView = topLeftView;
    this.topMiddleView = topMiddleView;
    this.topRightView = topRightView;
    this.topView = topView;
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null unless the app has set one
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root gets no LayoutParams from a parent, and
    // the caller has to add it to a view hierarchy itself.
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, null, false, component);
  }

  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes the same default component as the single-argument inflate, but lets the caller supply
    // a parent for the root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityAtmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent at once; in either case parent
    // decides which LayoutParams type the root's layout attributes are read into.
    return ViewDataBinding.<PgSdkActivityAtmPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_atm_payment, parent, attachToParent, component);
  }

  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityAtmPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a pg_sdk_activity_atm_payment layout; the library's result is
    // cast to this type.
    return (PgSdkActivityAtmPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_atm_payment);
  }
}
