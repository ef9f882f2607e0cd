/*
 * Gives typed access to the two id-bearing views of the pg_sdk_activity_cvs_payment layout, a
 * toolbar and a frame container, along with the static entry points that create such a binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Both bind
 * overloads go through ViewDataBinding.bind with the same id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass in this document
 * fills the fields and tracks rebinds.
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

public abstract class PgSdkActivityCvsPaymentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * Subclasses pass views already found in the layout; the fields are final, so they stay fixed
   * for the binding's lifetime.
   */
  public PgSdkActivityCvsPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PgSdkActivityCvsPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return (PgSdkActivityCvsPaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, null, false, component);
  }

  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so the view given is expected to come from that layout.
    return (PgSdkActivityCvsPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_cvs_payment);
  }
}
