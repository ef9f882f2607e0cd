/*
 * Declares the typed view references and the two bindable variables for the credit card payment
 * layout, together with the static factories that inflate that layout or attach to it. Each public
 * field is final and is set once by the constructor, which a subclass calls with views already
 * found in the inflated hierarchy. The model and presenter fields change only through the abstract
 * setters, which a subclass implements, and the getters read back what was stored. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component and delegate
 * to overloads that name R.layout.pg_sdk_fragment_gw_credit_card_payment.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.view.PGWebView;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditCardPresenter;

/**
 * Abstract because the setters are left to a subclass; this type only holds the references and the
 * factory methods.
 */
public abstract class PgSdkFragmentGwCreditCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindingCardExclamationMarkLayout;

  @NonNull
  public final LinearLayout bindingCardLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout buyerInstallmentCheckLayout;

  /**
   * Typed as PGWebView, unlike the plain WebView fields webViewReminder and wvNote, so callers can
   * use PGWebView members without a cast.
   */
  @NonNull
  public final PGWebView buyerInstallmentWebView;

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
  public final EditText etCardHolderName;

  @NonNull
  public final ImageView exclamationMarkImg;

  @NonNull
  public final TextView flexibleInstallmentExampleText;

  @NonNull
  public final LinearLayout flexibleInstallmentLayout;

  @NonNull
  public final TextView flexibleInstallmentServiceIntroductionText;

  @NonNull
  public final LinearLayout flexibleInstallmentSupportBankLayout;

  @NonNull
  public final ImageView imgScanning;

  @NonNull
  public final LinearLayout installmentDescriptionLayout;

  @NonNull
  public final LinearLayout installmentLayout;

  /**
   * The one CheckBox in the layout; it is the field to read for this checked state.
   */
  @NonNull
  public final CheckBox isBuyerInstallmentCheckBox;

  @NonNull
  public final LinearLayout keyinCardCvv2Layout;

  @NonNull
  public final LinearLayout keyinCardInfoLayout;

  /**
   * The only ConstraintLayout field, so this layout needs the constraintlayout library at runtime.
   */
  @NonNull
  public final ConstraintLayout layoutCardHolder;

  @NonNull
  public final LinearLayout layoutLessThanFourCharacters;

  @NonNull
  public final FrameLayout layoutUsePersonalInformation;

  @NonNull
  public final LinearLayout merchantCardType;

  @NonNull
  public final LinearLayout notSupportAeCardLayout;

  @NonNull
  public final LinearLayout notSupportDebitLayout;

  @NonNull
  public final LinearLayout notSupportForeignCardLayout;

  @NonNull
  public final LinearLayout notSupportInstallmentLayout;

  @NonNull
  public final LinearLayout periodicFixedAmountPurchasesLayout;

  @NonNull
  public final FrameLayout ruleOfBonusLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout selectInstallmentLayout;

  @NonNull
  public final TextView selectInstallmentText;

  /**
   * Holds a nested binding, not a view; the views of that layout are reached through its own
   * fields.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  @NonNull
  public final TextView tvCardHolderError;

  @NonNull
  public final TextView tvCardHolderTitle;

  @NonNull
  public final WebView webViewReminder;

  @NonNull
  public final WebView wvNote;

  @Bindable
  protected CardViewModel mMModel;

  /**
   * Same rule as mMModel: it is written only through setMPresenter and may be null.
   */
  @Bindable
  protected CreditCardPresenter mMPresenter;

  /**
   * The arguments are matched by position. Many of them share a type such as LinearLayout, so
   * swapping two still compiles but stores the wrong view in a field.
   */
  public PgSdkFragmentGwCreditCardPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bindingCardExclamationMarkLayout,
      LinearLayout bindingCardLayout, LinearLayout btnLayout,
      RelativeLayout buyerInstallmentCheckLayout, PGWebView buyerInstallmentWebView,
      EditText cardCvvEdit, TextView cardCvvId, LinearLayout cardCvvIdLayout, ImageView cardCvvImg,
      LinearLayout cardListLayout, EditText cardNumberEdit, TextView cardNumberId,
      LinearLayout cardNumberIdLayout, EditText cardValidDateEdit, TextView cardValidDateId,
      LinearLayout cardValidDateIdLayout, Button determineButton, EditText etCardHolderName,
      ImageView exclamationMarkImg, TextView flexibleInstallmentExampleText,
      LinearLayout flexibleInstallmentLayout, TextView flexibleInstallmentServiceIntroductionText,
      LinearLayout flexibleInstallmentSupportBankLayout, ImageView imgScanning,
      LinearLayout installmentDescriptionLayout, LinearLayout installmentLayout,
      CheckBox isBuyerInstallmentCheckBox, LinearLayout keyinCardCvv2Layout,
      LinearLayout keyinCardInfoLayout, ConstraintLayout layoutCardHolder,
      LinearLayout layoutLessThanFourCharacters, FrameLayout layoutUsePersonalInformation,
      LinearLayout merchantCardType, LinearLayout notSupportAeCardLayout,
      LinearLayout notSupportDebitLayout, LinearLayout notSupportForeignCardLayout,
      LinearLayout notSupportInstallmentLayout, LinearLayout periodicFixedAmountPurchasesLayout,
      FrameLayout ruleOfBonusLayout, ScrollView scrollView1, RelativeLayout selectInstallmentLayout,
      TextView selectInstallmentText, PgSdkLayoutStoreInfoBinding storeInfo,
      TextView tvCardHolderError, TextView tvCardHolderTitle, WebView webViewReminder,
      WebView wvNote) {
    // _localFieldCount is the number of observable slots the subclass will register through the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingCardExclamationMarkLayout = bindingCardExclamationMarkLayout;
    this.bindingCardLayout = bindingCardLayout;
    this.btnLayout = btnLayout;
    this.buyerInstallmentCheckLayout = buyerInstallmentCheckLayout;
    this.buyerInstallmentWebView = buyerInstallmentWebView;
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
    this.etCardHolderName = etCardHolderName;
    this.exclamationMarkImg = exclamationMarkImg;
    this.flexibleInstallmentExampleText = flexibleInstallmentExampleText;
    this.flexibleInstallmentLayout = flexibleInstallmentLayout;
    this.flexibleInstallmentServiceIntroductionText = flexibleInstallmentServiceIntroductionText;
    this.flexibleInstallmentSupportBankLayout = flexibleInstallmentSupportBankLayout;
    this.imgScanning = imgScanning;
    this.installmentDescriptionLayout = installmentDescriptionLayout;
    this.installmentLayout = installmentLayout;
    this.isBuyerInstallmentCheckBox = isBuyerInstallmentCheckBox;
    this.keyinCardCvv2Layout = keyinCardCvv2Layout;
    this.keyinCardInfoLayout = keyinCardInfoLayout;
    this.layoutCardHolder = layoutCardHolder;
    this.layoutLessThanFourCharacters = layoutLessThanFourCharacters;
    this.layoutUsePersonalInformation = layoutUsePersonalInformation;
    this.merchantCardType = merchantCardType;
    this.notSupportAeCardLayout = notSupportAeCardLayout;
    this.notSupportDebitLayout = notSupportDebitLayout;
    this.notSupportForeignCardLayout = notSupportForeignCardLayout;
    this.notSupportInstallmentLayout = notSupportInstallmentLayout;
    this.periodicFixedAmountPurchasesLayout = periodicFixedAmountPurchasesLayout;
    this.ruleOfBonusLayout = ruleOfBonusLayout;
    this.scrollView1 = scrollView1;
    this.selectInstallmentLayout = selectInstallmentLayout;
    this.selectInstallmentText = selectInstallmentText;
    this.storeInfo = storeInfo;
    this.tvCardHolderError = tvCardHolderError;
    this.tvCardHolderTitle = tvCardHolderTitle;
    this.webViewReminder = webViewReminder;
    this.wvNote = wvNote;
  }

  /**
   * The subclass decides how storing a model marks the views for rebinding.
   */
  public abstract void setMModel(@Nullable CardViewModel mModel);

  @Nullable
  public CardViewModel getMModel() {
    // Returns the last value stored by the setter, or null if none was stored.
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CreditCardPresenter mPresenter);

  @Nullable
  public CreditCardPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; the view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it.
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentGwCreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached to anything.
    return ViewDataBinding.<PgSdkFragmentGwCreditCardPaymentBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_gw_credit_card_payment, null, false, component);
  }

  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view) {
    // view must be the root of an inflated instance of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentGwCreditCardPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view came from pg_sdk_fragment_payment's credit card layout named
    // in this call.
    return (PgSdkFragmentGwCreditCardPaymentBinding)bind(component, view, R.layout.pg_sdk_fragment_gw_credit_card_payment);
  }
}
