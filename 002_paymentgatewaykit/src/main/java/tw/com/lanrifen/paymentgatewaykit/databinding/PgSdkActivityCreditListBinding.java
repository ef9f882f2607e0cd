/*
 * Gives typed, final access to the views of the pg_sdk_activity_credit_list layout and the static
 * factories that create one. The inflate overloads call ViewDataBinding.inflateInternal with this
 * layout id to build a fresh tree. The bind overloads attach to a tree that already exists. Either
 * way the result is PgSdkActivityCreditListBindingImpl, whose constructor resolves each view and
 * feeds it to the constructor here.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public abstract class PgSdkActivityCreditListBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final View leftView;

  /**
   * listview and noHaveCard are separate views. Which one is visible is not set here, so that
   * choice belongs to whoever holds the binding.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final FrameLayout noHaveCard;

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
   * Sets each final field once from the views the subclass supplies. _localFieldCount goes to
   * ViewDataBinding to size its observed-field list, and the subclass passes 0.
   */
  public PgSdkActivityCreditListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, Button btnAdd, View leftView, ListView listview,
      FrameLayout noHaveCard, View rightView, ToolbarLayout toolbarLayout, View topLeftView,
      View topMiddleView, View topRightView, RelativeLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnAdd = btnAdd;
    this.leftView = leftView;
    this.listview = listview;
    this.noHaveCard = noHaveCard;
    this.rightView = rightView;
    this.toolbarLayout = toolbarLayout;
    this.topLeftView = topLeftView;
    this.topMiddleView = topMiddleView;
    this.topRightView = topRightView;
    this.topView = topView;
  }

  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree with no parent, leaving the caller to attach it, for example through
   * setContentView.
   */
  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null with false inflates the tree with no parent and leaves it unattached.
    return ViewDataBinding.<PgSdkActivityCreditListBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_list, null, false, component);
  }

  /**
   * Wraps an existing tree already inflated from pg_sdk_activity_credit_list instead of inflating
   * again.
   */
  public static PgSdkActivityCreditListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup is keyed by this layout id.
    return (PgSdkActivityCreditListBinding)bind(component, view, R.layout.pg_sdk_activity_credit_list);
  }
}
