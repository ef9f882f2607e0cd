/*
 * Declares the binding for the icon version of a payment list row, pg_sdk_list_item_payment_icon,
 * and exposes an ImageView, the itemList RelativeLayout and lineView as final fields. Like the
 * description row, it carries an ItemInfo and an ItemPresenter. Getters read the protected fields,
 * and the abstract setters are left to the concrete subclass. Rows are created through the static
 * inflate overloads, which pass this layout id to ViewDataBinding.inflateInternal, or through bind
 * for a view that already exists. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.model.ItemInfo;
import tw.com.lanrifen.paymentgatewaykit.core.ui.presenter.ItemPresenter;

public abstract class PgSdkListItemPaymentIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemList;

  @NonNull
  public final View lineView;

  @Bindable
  protected ItemInfo mItemInfo;

  @Bindable
  protected ItemPresenter mItemPresenter;

  /**
   * The subclass passes in the views already cast from its bindings array. The fields are final,
   * so they always refer to this one inflated tree.
   */
  public PgSdkListItemPaymentIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RelativeLayout itemList, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemList = itemList;
    this.lineView = lineView;
  }

  /**
   * Abstract so the concrete binding can pair storing the item with marking the row dirty.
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
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkListItemPaymentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, and the caller adds the returned root to a container itself.
    return ViewDataBinding.<PgSdkListItemPaymentIconBinding>inflateInternal(inflater, R.layout.pg_sdk_list_item_payment_icon, null, false, component);
  }

  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkListItemPaymentIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (PgSdkListItemPaymentIconBinding)bind(component, view, R.layout.pg_sdk_list_item_payment_icon);
  }
}
