/*
 * Exposes the views of the pg_sdk_activity_cvs_payment layout as final typed fields and offers
 * static inflate and bind methods that produce an instance. Inflating goes through
 * ViewDataBinding.inflateInternal with this layout id, and binding wraps a tree that already
 * exists. In each case a concrete subclass finds the views and passes them in constructor order,
 * and the fields never change afterwards.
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

public abstract class PgSdkActivityCvsPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  /**
   * frameLayout is an empty container as far as this class goes: nothing is added to it here.
   */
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
   * Stores each supplied view once. _localFieldCount is handed to ViewDataBinding, which sizes its
   * observed-field list from it.
   */
  public PgSdkActivityCvsPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, FrameLayout frameLayout, View leftView,
      View rightView, ToolbarLayout toolbarLayout, View topLeftView, View topMiddleView,
      View topRightView, RelativeLayout topView) {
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

  /**
   * Gets DataBindingUtil's default component, which is null unless the app has set one, and passes
   * it on.
   */
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated but used by the three-argument overload. attachToRoot true adds the tree to
   * root, and a null root applies no parent layout params.
   */
  @Deprecated
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCvsPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree with no parent, which the caller must attach itself.
   */
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCvsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same no-parent, unattached result.
    return ViewDataBinding.<PgSdkActivityCvsPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_cvs_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from pg_sdk_activity_cvs_payment instead of building a new tree.
   */
  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCvsPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id.
    return (PgSdkActivityCvsPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_cvs_payment);
  }
}
