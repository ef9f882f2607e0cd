/*
 * Declares the binding for the pg_sdk_fragment_credit_card_payment_fail layout. It exposes the
 * button container and the scroll view, and holds a CardFormSnapshot model and a CardResultSender
 * presenter as bindable variables. A concrete subclass supplies the setters, while the getters
 * here return the stored fields, which stay null until set. The static inflate overloads create
 * the layout through inflateInternal, and bind wraps an already inflated view. Overloads that take
 * no component fill in DataBindingUtil's default.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormSnapshot;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CardResultSender;

public abstract class PgSdkFragmentCreditCardPaymentFailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Stays null until setMModel stores a value.
   */
  @Bindable
  protected CardFormSnapshot mMModel;

  /**
   * Stays null until setMPresenter stores a value.
   */
  @Bindable
  protected CardResultSender mMPresenter;

  /**
   * The two views are assigned once, in parameter order; _localFieldCount goes to the base class.
   */
  public PgSdkFragmentCreditCardPaymentFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  /**
   * Abstract so that an implementation decides whether a new model schedules a rebind.
   */
  public abstract void setMModel(@Nullable CardFormSnapshot mModel);

  @Nullable
  public CardFormSnapshot getMModel() {
    return mMModel;
  }

  /**
   * Abstract so that an implementation decides how a new presenter affects pending bindings.
   */
  public abstract void setMPresenter(@Nullable CardResultSender mPresenter);

  @Nullable
  public CardResultSender getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pg_sdk_fragment_credit_card_payment_fail and adds it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentFailBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (PgSdkFragmentCreditCardPaymentFailBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_fail);
  }
}
