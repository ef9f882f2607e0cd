/*
 * Exposes the views of the pg_sdk_activity_credit_card layout as final typed fields and provides
 * static factories for them. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a tree that is
 * already inflated. Both produce PgSdkActivityCreditCardBindingImpl, whose constructor locates
 * each view and passes it here in parameter order.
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

public abstract class PgSdkActivityCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  /**
   * frameLayout is a plain container. Nothing here adds children to it, so what it shows is
   * decided by whoever holds the binding.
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
   * Assigns each view once. _localFieldCount passes through to ViewDataBinding, which sizes its
   * observed-field list from it; the subclass passes 0.
   */
  public PgSdkActivityCreditCardBinding(Object _bindingComponent, View _root,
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
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument overload relies on it. attachToRoot true adds the tree to
   * root, and a null root means no parent layout params.
   */
  @Deprecated
  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree with no parent, which the caller must attach itself.
   */
  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the tree is built with no parent and is not attached.
    return ViewDataBinding.<PgSdkActivityCreditCardBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from pg_sdk_activity_credit_card instead of creating a new tree.
   */
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id.
    return (PgSdkActivityCreditCardBinding)bind(component, view, R.layout.pg_sdk_activity_credit_card);
  }
}
