/*
 * Declares the binding for a payment list row in pg_sdk_list_item_payment_description. It exposes
 * the description TextView, the itemList RelativeLayout and lineView as final fields, and the row
 * carries two bindable variables, an ItemInfo and an ItemPresenter. Getters return the protected
 * fields, and the abstract setters are implemented by the concrete subclass. Callers create a row
 * with a static inflate overload, or wrap an existing view with bind, and then set the two
 * variables.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter;

public abstract class PgSdkListItemPaymentDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final View lineView;

  /**
   * Row data. The subclass copies its text into the description view.
   */
  @Bindable
  protected ItemInfo mItemInfo;

  /**
   * Kept with the row. Nothing in this class reads it.
   */
  @Bindable
  protected ItemPresenter mItemPresenter;

  public PgSdkListItemPaymentDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, RelativeLayout itemList, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.itemList = itemList;
    this.lineView = lineView;
  }

  /**
   * Abstract so the concrete binding can decide whether setting the value marks the row dirty and
   * schedules a rebind.
   */
  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  public abstract void setItemPresenter(@Nullable ItemPresenter itemPresenter);

  @Nullable
  public ItemPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML that is inflated and the binding the library builds for
    // it. The result is cast to this type.
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkListItemPaymentDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_description, null, false, component);
  }

  /**
   * Uses the default component. The view must come from the same layout, or the cast in the
   * overload below fails.
   */
  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkListItemPaymentDescriptionBinding)bind(component, view, R.layout.pg_sdk_list_item_payment_description);
  }
}
