/*
 * Gives typed access to the toolbar and frame container of the pg_sdk_activity_payment layout,
 * plus the static factories that create such a binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and bind goes through ViewDataBinding.bind.
 * Overloads lacking a component supply DataBindingUtil.getDefaultComponent(). The
 * PgSdkActivityPaymentBindingImpl subclass in this document fills the view fields and keeps the
 * rebind state.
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

public abstract class PgSdkActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Both view fields are final and set once here, from views the subclass has already located in
   * the layout.
   */
  public PgSdkActivityPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PgSdkActivityPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied and the caller must attach the
    // returned root view.
    return (PgSdkActivityPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_activity_payment, null, false, component);
  }

  public static PgSdkActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves with the same layout id as inflate, so the view passed in is expected to come from
    // this layout.
    return (PgSdkActivityPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_payment);
  }
}
