/*
 * Declares the binding for the pg_sdk_fragment_cvs_barcode_confirm layout: it keeps the button
 * row, the scroll view and the WebView wvNote, plus a BarcodeOrderData model and a
 * BarcodePresenter presenter as bindable variables. Subclasses supply the setters, and the static
 * inflate and bind methods build or attach the binding and return it as this type.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.cvs.controller.BarcodePresenter;
import app.cvs.model.BarcodeOrderData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsBarcodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * wvNote is exposed only as a view reference; nothing in this binding loads content into it.
   */
  @NonNull
  public final WebView wvNote;

  @Bindable
  public BarcodeOrderData mMModel;

  @Bindable
  public BarcodePresenter mMPresenter;

  /**
   * The subclass passes its count of watched observables as _localFieldCount before the three
   * views are stored.
   */
  public PgSdkFragmentCvsBarcodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable BarcodeOrderData mMModel);

  @Nullable
  public BarcodeOrderData getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodePresenter mMPresenter);

  @Nullable
  public BarcodePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil.getDefaultComponent() so callers need not
    // use the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached view tree that the caller
    // adds itself.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view) {
    // bind attaches to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base class's ViewDataBinding result into this type for the barcode
    // layout.
    return (PgSdkFragmentCvsBarcodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_confirm);
  }
}
