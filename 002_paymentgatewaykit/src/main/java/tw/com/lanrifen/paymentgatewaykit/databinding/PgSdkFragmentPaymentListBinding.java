/*
 * Declares the binding for the payment list layout: four final view or binding references, a
 * PaymentViewState model and a PaymentPresenter, plus static factories that inflate or attach
 * R.layout.pg_sdk_fragment_payment_list. A subclass supplies the views to the constructor and
 * implements the two setters; the overloads that take no component fill in DataBindingUtil's
 * default component.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGListView;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.model.PaymentViewState;
import tw.com.lanrifen.paymentgatewaykit.framework.payment.gateway.presenter.PaymentPresenter;

public abstract class PgSdkFragmentPaymentListBinding extends ViewDataBinding {
  @NonNull
  public final PGListView itemList;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * A nested binding, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  /**
   * Null until setMModel is called; it is read back through getMModel.
   */
  @Bindable
  protected PaymentViewState mMModel;

  @Bindable
  protected PaymentPresenter mMPresenter;

  /**
   * The views are passed by position, and the subclass must keep this order.
   */
  public PgSdkFragmentPaymentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PGListView itemList, RelativeLayout progressBarLayout,
      ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.progressBarLayout = progressBarLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  /**
   * Implemented by a subclass, which decides how the new model reaches the views.
   */
  public abstract void setMModel(@Nullable PaymentViewState mModel);

  @Nullable
  public PaymentViewState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PaymentPresenter mPresenter);

  @Nullable
  public PaymentPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, null, false, component);
  }

  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view) {
    // view must be the root of an inflated pg_sdk_fragment_payment_list layout, or the cast in the
    // next overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentPaymentListBinding)bind(component, view, R.layout.pg_sdk_fragment_payment_list);
  }
}
