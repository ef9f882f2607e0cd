/*
 * Declares the success screen's binding: it holds the amount text, button row and scroll view,
 * plus two bindable variables, a ThreeDFormState model and a SimpleResultReturner presenter, whose
 * setters subclasses must supply. The static inflate and bind methods create or attach a binding
 * for the pg_sdk_fragment_credit_card_payment_success layout and return it typed as this class.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.card.callback.SimpleResultReturner;
import app.card.state.ThreeDFormState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCreditCardPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @Bindable
  public ThreeDFormState mMModel;

  @Bindable
  public SimpleResultReturner mMPresenter;

  /**
   * _localFieldCount tells the base class how many observables the subclass will watch; the three
   * views arrive already found and are stored unchanged.
   */
  public PgSdkFragmentCreditCardPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, LinearLayout btnLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind as well as store the
   * value; the getters below just return the stored field.
   */
  public abstract void setMModel(@Nullable ThreeDFormState mMModel);

  @Nullable
  public ThreeDFormState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable SimpleResultReturner mMPresenter);

  @Nullable
  public SimpleResultReturner getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which the deprecated overload
    // would otherwise need from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated standalone and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_credit_card_payment_success, null, false, component);
  }

  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout, so the cast assumes the view
    // was inflated from this layout.
    return (PgSdkFragmentCreditCardPaymentSuccessBinding)bind(component, view, R.layout.pg_sdk_fragment_credit_card_payment_success);
  }
}
