/*
 * Declares the bank-selection screen binding. It holds final references to the button bar, the
 * confirm button, the image, the scroll view and the note WebView, plus bindable model and
 * presenter slots whose setters a subclass supplies. The static inflate and bind methods create or
 * attach an instance for R.layout.pg_sdk_fragment_select_bank, filling in the default
 * DataBindingComponent when none is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.atm.flow.AtmPaymentContext;
import app.payment.atm.model.VirtualAccountModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentSelectBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Holds whatever the concrete setMModel stores; getMModel returns it as is, possibly null.
   */
  @Bindable
  public VirtualAccountModel mMModel;

  /**
   * Holds whatever the concrete setMPresenter stores; getMPresenter returns it as is, possibly
   * null.
   */
  @Bindable
  public AtmPaymentContext mMPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view references are resolved once here and never change afterwards.
   */
  public PgSdkFragmentSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button determineButton, ImageView imageView, ScrollView scrollView1,
      WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.imageView = imageView;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable VirtualAccountModel mModel);

  @Nullable
  public VirtualAccountModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable AtmPaymentContext mPresenter);

  @Nullable
  public AtmPaymentContext getMPresenter() {
    return mMPresenter;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from the select-bank layout, and casts the
   * resulting binding to this type.
   */
  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (PgSdkFragmentSelectBankBinding)bind(component, view, R.layout.pg_sdk_fragment_select_bank);
  }
}
