/*
 * Holds the nine views of the pg_sdk_activity_payment layout as public final fields and offers
 * static factories that either inflate that layout or bind a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads call inflateInternal or ViewDataBinding.bind with the
 * layout id. The fields are set only in the constructor, which a concrete subclass calls with
 * views it has already looked up.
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

public abstract class PgSdkActivityPaymentBinding extends ViewDataBinding {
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
   * Parameters come in field order, and each view is assigned exactly once. _localFieldCount goes
   * to the base class, which uses it to track observed fields.
   */
  public PgSdkActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pg_sdk_activity_payment. When attachToRoot is true the new view is added to root,
    // and root may be null.
    return ViewDataBinding.<PgSdkActivityPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to an inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the returned root view is left
    // detached.
    return ViewDataBinding.<PgSdkActivityPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_payment, null, false, component);
  }

  public static PgSdkActivityPaymentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from pg_sdk_activity_payment.
    return (PgSdkActivityPaymentBinding)bind(component, view, R.layout.pg_sdk_activity_payment);
  }
}
