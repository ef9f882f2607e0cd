/*
 * Declares the views and the two bindable variables of the credit card payment success layout. It
 * also provides the static entry points that either inflate that layout or attach to a layout that
 * is already inflated. The concrete subclass supplies the setters and fills the view fields
 * through this constructor, and the getters only return what those setters stored. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated twin.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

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

import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardFormDraft;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.FragmentResultSender;

public abstract class PgSdkFragmentCreditCardPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout buyerInstallmentContentLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Set only through setMModel in the subclass, which also marks the binding dirty; writing this
   * field directly skips that step, and no rebind follows.
   */
  @Bindable
  protected CardFormDraft mMModel;

  @Bindable
  protected FragmentResultSender mMPresenter;

  /**
   * The view arguments come from the slots filled by mapBindings in the subclass, and
   * _localFieldCount tells the base class how many observable fields this binding may register.
   */
  public PgSdkFragmentCreditCardPaymentSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, LinearLayout btnLayout,
      LinearLayout buyerInstallmentContentLayout, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.btnLayout = btnLayout;
    this.buyerInstallmentContentLayout = buyerInstallmentContentLayout;
    this.scrollView1 = scrollView1;
  }

  public abstract void setMModel(@Nullable CardFormDraft mMModel);

  @Nullable
  public CardFormDraft getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable FragmentResultSender mMPresenter);

  @Nullable
  public FragmentResultSender getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success, null, false, component);
  }

  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCreditCardPaymentSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view itself.
    return ViewDataBinding.<PgSdkFragmentCreditCardPaymentSuccessBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success, root, attachToRoot, component);
  }

  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCreditCardPaymentSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast to this type.
    return (PgSdkFragmentCreditCardPaymentSuccessBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_credit_card_payment_success);
  }
}
