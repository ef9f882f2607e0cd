/*
 * Declares the binding for the select-bank layout. It exposes public final fields for the layout's
 * views and holds the bindable model and presenter with their getters. Static inflate and bind
 * factories all resolve to pg_sdk_fragment_select_bank. The setters are abstract, so the generated
 * implementation decides which dirty bits a new model or presenter sets and when views refresh.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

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
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmFormModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.SelectBankPresenter;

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
   * Kept here so getMModel can return it; only the implementation's setter marks the views for
   * rebinding.
   */
  @Bindable
  protected AtmFormModel mMModel;

  @Bindable
  protected SelectBankPresenter mMPresenter;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 1,
   * for the model's bank-name field.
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

  public abstract void setMModel(@Nullable AtmFormModel mModel);

  @Nullable
  public AtmFormModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable SelectBankPresenter mPresenter);

  @Nullable
  public SelectBankPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its generated binding; root and
    // attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<PgSdkFragmentSelectBankBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_select_bank, null, false, component);
  }

  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentSelectBankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast relies on that view having been inflated from this
    // layout.
    return (PgSdkFragmentSelectBankBinding)bind(component, view, R.layout.pg_sdk_fragment_select_bank);
  }
}
