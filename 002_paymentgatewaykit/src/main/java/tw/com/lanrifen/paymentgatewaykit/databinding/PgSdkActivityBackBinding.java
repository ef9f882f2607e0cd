/*
 * Gives typed access to the two views of the pg_sdk_activity_back layout, a ToolbarLayout and a
 * FrameLayout, and provides static inflate and bind entry points. Both fields are set once by the
 * constructor from views that the concrete subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id and differs only in parent handling and
 * the binding component used.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

/**
 * Abstract so callers see only these fields; the data binding library supplies the concrete
 * subclass when inflating or binding.
 */
public abstract class PgSdkActivityBackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Arguments are stored in field order, frame before toolbar, whatever their order in the layout.
   */
  public PgSdkActivityBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout attributes have no LayoutParams type to be read into, and
    // the caller must attach the root itself.
    return ViewDataBinding.<PgSdkActivityBackBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_back, null, false, component);
  }

  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent right away; false only uses parent for the
    // root's LayoutParams.
    return ViewDataBinding.<PgSdkActivityBackBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_back, parent, attachToParent, component);
  }

  public static PgSdkActivityBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a pg_sdk_activity_back layout and casts the library's result to
    // this type.
    return (PgSdkActivityBackBinding)bind(component, view, R.layout.pg_sdk_activity_back);
  }
}
