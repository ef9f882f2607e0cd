/*
 * Declares the binding for the UnionPay card layout. It exposes public final fields for its views,
 * including the nested store-info binding, and holds the bindable card-input model and presenter
 * state with their getters. Static inflate and bind factories are tied to
 * pg_sdk_fragment_union_pay. The setters are abstract, so the generated implementation decides how
 * each value reaches the views.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.card.model.CardInputFields;
import tw.com.lanrifen.paymentgatewaykit.framework.card.presenter.CreditPresenterState;

public abstract class PgSdkFragmentUnionPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button determineButton;

  @NonNull
  public final LinearLayout merchantCardType;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Binding of the included store-info layout, so that layout's variables are set through this
   * object rather than through a view.
   */
  @NonNull
  public final PgSdkLayoutStoreInfoBinding storeInfo;

  @Bindable
  protected CardInputFields mMModel;

  @Bindable
  protected CreditPresenterState mMPresenter;

  /**
   * _localFieldCount comes from the implementation and sizes the base class's table of observed
   * fields; the views arrive already located by that implementation.
   */
  public PgSdkFragmentUnionPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button determineButton, LinearLayout merchantCardType,
      LinearLayout notesLayout, LinearLayout remindLayout, ScrollView scrollView1,
      PgSdkLayoutStoreInfoBinding storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.determineButton = determineButton;
    this.merchantCardType = merchantCardType;
    this.notesLayout = notesLayout;
    this.remindLayout = remindLayout;
    this.scrollView1 = scrollView1;
    this.storeInfo = storeInfo;
  }

  /**
   * Abstract so the implementation can set its own dirty bit and request a rebind when the model
   * changes.
   */
  public abstract void setMModel(@Nullable CardInputFields mModel);

  @Nullable
  public CardInputFields getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CreditPresenterState mPresenter);

  @Nullable
  public CreditPresenterState getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id; the forms without a
    // parent attach nothing.
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentUnionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentUnionPayBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_union_pay, null, false, component);
  }

  public static PgSdkFragmentUnionPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentUnionPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a tree inflated from this layout.
    return (PgSdkFragmentUnionPayBinding)bind(component, view, R.layout.pg_sdk_fragment_union_pay);
  }
}
