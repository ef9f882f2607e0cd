/*
 * Holds typed references to the views of the pg_sdk_activity_certificate_error layout: a top
 * RelativeLayout with three views, left, right and bottom views, a ToolbarLayout and a
 * FrameLayout. The concrete subclass passes these to the constructor, which stores each one in a
 * final field. The static inflate overloads all end in ViewDataBinding.inflateInternal with this
 * layout id and differ only in parent handling and binding component. bind wraps a view that is
 * already inflated. The fields and their types match those of the ATM payment binding one for one.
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
 * Abstract, so code that uses it depends only on these fields; inflate and bind return the
 * subclass the data binding library registers for this layout.
 */
public abstract class PgSdkActivityCertificateErrorBinding extends ViewDataBinding {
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
   * The count is forwarded to ViewDataBinding; the views are assigned in field declaration order,
   * which is alphabetical rather than layout order.
   */
  public PgSdkActivityCertificateErrorBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToParent false leaves the root unattached and without
    // parent-specific LayoutParams.
    return ViewDataBinding.<PgSdkActivityCertificateErrorBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_certificate_error, null, false, component);
  }

  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component as the one-argument form, with a parent supplied so the root's layout
    // attributes are applied.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCertificateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<PgSdkActivityCertificateErrorBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_certificate_error, parent, attachToParent, component);
  }

  public static PgSdkActivityCertificateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCertificateErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a pg_sdk_activity_certificate_error layout; the library's
    // result is cast down to this type.
    return (PgSdkActivityCertificateErrorBinding)bind(component, view, R.layout.pg_sdk_activity_certificate_error);
  }
}
