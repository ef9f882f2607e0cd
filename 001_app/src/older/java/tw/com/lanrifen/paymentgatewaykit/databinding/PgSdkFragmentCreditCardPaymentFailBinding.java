/*
 * Gives typed access to the credit card payment failure layout's button row and scroll view, and
 * holds two bindable variables, a CardFormState model and a PaymentResultReturner presenter.
 * Instances come from the inflate or bind factories, which resolve the
 * pg_sdk_fragment_credit_card_payment_fail layout through ViewDataBinding. When no component is
 * passed, they use DataBindingUtil.getDefaultComponent(). Callers then supply the variables
 * through the abstract setters. The getters return whatever was last stored in the fields.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.card.callback.PaymentResultReturner;
import app.card.state.CardFormState;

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

public abstract class PgSdkFragmentCreditCardPaymentFailBinding extends ViewDataBinding {
  /**
   * The final view fields are set once in the constructor from views found in the layout and stay
   * valid for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Null until a subclass setter stores a value, so getMModel returns null before then.
   */
  @Bindable
  public CardFormState mMModel;

  @Bindable
  public PaymentResultReturner mMPresenter;

  public PgSdkFragmentCreditCardPaymentFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  /**
   * Left abstract so the concrete binding decides whether a new value also schedules a rebind.
   */
  public abstract void setMModel(@Nullable CardFormState mModel);

  @Nullable
  public CardFormState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable PaymentResultReturner mPresenter);

  @Nullable
  public PaymentResultReturner getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PgSdkFragmentCreditCardPaymentFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return (PgSdkFragmentCreditCardPaymentFailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_fail, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCreditCardPaymentFailBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_fail);
  }
}
