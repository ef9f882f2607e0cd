/*
 * Declares the view references and bindable variables for the credit card payment layout and
 * offers static ways to create the binding from that layout. Every inflate and bind overload ends
 * in a ViewDataBinding call that names R.layout.pg_sdk_fragment_gw_credit_card_payment. The
 * overloads without a component argument fill it in with DataBindingUtil's default component. A
 * concrete subclass gets the already-located views through the constructor and must implement the
 * two setters, which store a new model or presenter and schedule a rebind. The included store info
 * layout's binding is held as a nested binding.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.card.callback.CreditCardPresenter;
import app.card.state.CardPaymentState;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

/**
 * This class holds all of the expression bindings associated with this layout.
 * <br>
 * Included Layouts:
 * <ul>
 * <li>{@link PgSdkLayoutStoreInfoBinding}</li>
 * </ul>
 */
public abstract class PgSdkFragmentGwCreditCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindingCardExclamationMarkLayout;

  @NonNull
  public final LinearLayout bindingCardLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final EditText cardCvvEdit;

  @NonNull
  public final TextView cardCvvId;

  @NonNull
  public final LinearLayout cardCvvIdLayout;

  @NonNull
  public final ImageView cardCvvImg;

  @NonNull
  public final LinearLayout cardListLayout;

  @NonNull
  public final EditText cardNumberEdit;

  @NonNull
  public final TextView cardNumberId;

  @NonNull
  public final LinearLayout cardNumberIdLayout;

  @NonNull
  public final EditText cardValidDateEdit;

  @NonNull
  public final TextView cardValidDateId;

  @NonNull
  public final LinearLayout cardValidDateIdLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final ImageView exclamationMarkImg;

  @NonNull
  public final ImageView imgScanning;

  @NonNull
  public final LinearLayout installmentLayout;

  @NonNull
  public final LinearLayout keyinCardCvv2Layout;

  @NonNull
  public final LinearLayout keyinCardInfoLayout;

  @NonNull
  public final LinearLayout merchantCardType;

  @NonNull
  public final LinearLayout notSupportForeignCardLayout;

  @NonNull
  public final LinearLayout periodicFixedAmountPurchasesLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Binding of the included store info layout, registered in the constructor as a child of this
   * binding.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  /**
   * Read through getMModel. The abstract setMModel is where a subclass stores it and schedules the
   * rebind.
   */
  @Bindable
  public CardPaymentState mMModel;

  /**
   * Read through getMPresenter and stored by the subclass's setMPresenter.
   */
  @Bindable
  public CreditCardPresenter mMPresenter;

  /**
   * The subclass passes the views in this fixed order. _localFieldCount is the number of
   * observable slots the subclass registers.
   */
  public PgSdkFragmentGwCreditCardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindingCardExclamationMarkLayout,
      LinearLayout bindingCardLayout, LinearLayout btnLayout, EditText cardCvvEdit,
      TextView cardCvvId, LinearLayout cardCvvIdLayout, ImageView cardCvvImg,
      LinearLayout cardListLayout, EditText cardNumberEdit, TextView cardNumberId,
      LinearLayout cardNumberIdLayout, EditText cardValidDateEdit, TextView cardValidDateId,
      LinearLayout cardValidDateIdLayout, Button determineButton,
      ImageView exclamationMarkImg, ImageView imgScanning, LinearLayout installmentLayout,
      LinearLayout keyinCardCvv2Layout, LinearLayout keyinCardInfoLayout,
      LinearLayout merchantCardType, LinearLayout notSupportForeignCardLayout,
      LinearLayout periodicFixedAmountPurchasesLayout, ScrollView scrollView1,
      PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingCardExclamationMarkLayout = bindingCardExclamationMarkLayout;
    this.bindingCardLayout = bindingCardLayout;
    this.btnLayout = btnLayout;
    this.cardCvvEdit = cardCvvEdit;
    this.cardCvvId = cardCvvId;
    this.cardCvvIdLayout = cardCvvIdLayout;
    this.cardCvvImg = cardCvvImg;
    this.cardListLayout = cardListLayout;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberId = cardNumberId;
    this.cardNumberIdLayout = cardNumberIdLayout;
    this.cardValidDateEdit = cardValidDateEdit;
    this.cardValidDateId = cardValidDateId;
    this.cardValidDateIdLayout = cardValidDateIdLayout;
    this.determineButton = determineButton;
    this.exclamationMarkImg = exclamationMarkImg;
    this.imgScanning = imgScanning;
    this.installmentLayout = installmentLayout;
    this.keyinCardCvv2Layout = keyinCardCvv2Layout;
    this.keyinCardInfoLayout = keyinCardInfoLayout;
    this.merchantCardType = merchantCardType;
    this.notSupportForeignCardLayout = notSupportForeignCardLayout;
    this.periodicFixedAmountPurchasesLayout = periodicFixedAmountPurchasesLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
    // Registering the included binding lets the framework treat it as part of this binding rather
    // than as a separate one.
    setContainedBinding(this.storeInfo);
  }

  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // parent, and no parent layout parameters are applied to it.
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, null, false, component);
  }

  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, this wraps it in a binding instead of inflating
   * a new one.
   */
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from the credit card payment layout.
    return (PgSdkFragmentGwCreditCardPaymentBinding)bind(component, view, R.layout.pg_sdk_fragment_gw_credit_card_payment);
  }

  @Nullable
  public CardPaymentState getMModel() {
    return mMModel;
  }

  /**
   * The implementation stores the value in mMModel and requests a rebind so the views show the new
   * state.
   */
  public abstract void setMModel(@Nullable CardPaymentState mModel);

  @Nullable
  public CreditCardPresenter getMPresenter() {
    return mMPresenter;
  }

  public abstract void setMPresenter(@Nullable CreditCardPresenter mPresenter);
}
