/*
 * Declares the views and bindable variables for the payment method list layout: the list, a
 * progress layout, a scroll view and the included store info binding. Creation goes through the
 * static inflate and bind overloads, all of which name R.layout.pg_sdk_fragment_payment_list.
 * Those without a component argument use DataBindingUtil's default component. A subclass receives
 * the views through the constructor and implements the two setters for the model and presenter.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.model2.PaymentListModel;
import app.payment.method.ui.PaymentSelectionPresenter;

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
import tw.com.lanrifen.paymentgatewaykit.core.ui.PGListView;

/**
 * This class holds all of the expression bindings associated with this layout.
 * <br>
 * Included Layouts:
 * <ul>
 * <li>{@link PgSdkLayoutStoreInfoBinding}</li>
 * </ul>
 */
public abstract class PgSdkFragmentPaymentListBinding extends ViewDataBinding {
  /**
   * The list of payment methods, held as the project's own list view type.
   */
  @NonNull
  public final PGListView itemList;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Included store info binding, registered as a nested binding in the constructor.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  @Bindable
  public PaymentListModel mMModel;

  @Bindable
  public PaymentSelectionPresenter mMPresenter;

  /**
   * The views arrive already located, in the order given here. _localFieldCount is the number of
   * observable slots the subclass uses.
   */
  public PgSdkFragmentPaymentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PGListView itemList, RelativeLayout progressBarLayout,
      ScrollView scrollView1, PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.progressBarLayout = progressBarLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
    setContainedBinding(this.storeInfo);
  }

  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, null, false, component);
  }

  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentPaymentListBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_payment_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the payment list layout in a binding. A view from another
   * layout fails the cast.
   */
  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentPaymentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentPaymentListBinding)bind(component, view, R.layout.pg_sdk_fragment_payment_list);
  }

  @Nullable
  public PaymentListModel getMModel() {
    return mMModel;
  }

  /**
   * The subclass stores the model in mMModel and schedules a rebind.
   */
  public abstract void setMModel(@Nullable PaymentListModel mModel);

  @Nullable
  public PaymentSelectionPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * The subclass stores the presenter in mMPresenter for the layout's expressions to use.
   */
  public abstract void setMPresenter(@Nullable PaymentSelectionPresenter mPresenter);
}
