/*
 * Declares the binding for the pg_sdk_layout_store_info layout. It exposes a public handle to
 * totalAmountLayout and carries two bindable strings, the store name and the total amount. The
 * getters read the protected fields directly. The abstract setters are left to the concrete
 * subclass, which stores the value, marks it dirty and schedules the text update. The static
 * inflate and bind overloads pass this layout id to ViewDataBinding and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkLayoutStoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout totalAmountLayout;

  @Bindable
  protected String mStoreName;

  @Bindable
  protected String mTotalAmount;

  public PgSdkLayoutStoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout totalAmountLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmountLayout = totalAmountLayout;
  }

  /**
   * An implementation must also request a rebind, because assigning the field alone never changes
   * the displayed text.
   */
  public abstract void setStoreName(@Nullable String storeName);

  @Nullable
  public String getStoreName() {
    return mStoreName;
  }

  public abstract void setTotalAmount(@Nullable String totalAmount);

  @Nullable
  public String getTotalAmount() {
    return mTotalAmount;
  }

  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkLayoutStoreInfoBinding>inflateInternal(inflater, R.layout.pg_sdk_layout_store_info, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkLayoutStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned view has no parent, and LayoutInflater
    // ignores the layout parameters of the XML root.
    return ViewDataBinding.<PgSdkLayoutStoreInfoBinding>inflateInternal(inflater, R.layout.pg_sdk_layout_store_info, null, false, component);
  }

  public static PgSdkLayoutStoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkLayoutStoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PgSdkLayoutStoreInfoBinding)bind(component, view, R.layout.pg_sdk_layout_store_info);
  }
}
