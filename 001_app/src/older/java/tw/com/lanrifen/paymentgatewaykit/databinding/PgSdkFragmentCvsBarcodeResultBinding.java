/*
 * Abstract view binding for the CVS barcode result layout. It holds the layout's views that have
 * ids and two bindable variables, a CvsBarcodeData model and a BarcodeBackConfirmPresenter.
 * Callers get an instance from an inflate overload, which inflates
 * R.layout.pg_sdk_fragment_cvs_barcode_result, or from bind on a view already inflated from that
 * layout. Variables are changed through the abstract setters, so the subclass decides which views
 * refresh, while the getters only read the backing fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.gateway.kit.core.payment.cvs.model.CvsBarcodeData;
import app.cvs.controller.BarcodeBackConfirmPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentCvsBarcodeResultBinding extends ViewDataBinding {
  /**
   * Image views for the three barcodes; the subclass's executeBindings writes only text views and
   * a click listener, so nothing in the binding puts images into these three.
   */
  @NonNull
  public final ImageView barcodeImg1;

  @NonNull
  public final ImageView barcodeImg2;

  @NonNull
  public final ImageView barcodeImg3;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Backing fields for the two bindable variables; the subclass setter writes the field first and
   * then raises its dirty bit, so a rebind pass reads the new value.
   */
  @Bindable
  public CvsBarcodeData mMModel;

  @Bindable
  public BarcodeBackConfirmPresenter mMPresenter;

  public PgSdkFragmentCvsBarcodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcodeImg1, ImageView barcodeImg2, ImageView barcodeImg3,
      LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImg1 = barcodeImg1;
    this.barcodeImg2 = barcodeImg2;
    this.barcodeImg3 = barcodeImg3;
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable CvsBarcodeData mModel);

  @Nullable
  public CvsBarcodeData getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodeBackConfirmPresenter mPresenter);

  @Nullable
  public BarcodeBackConfirmPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; inflateInternal inflates this layout into root,
   * attaching it only when attachToRoot is true, and returns the binding for the new views.
   */
  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, null, false, component);
  }

  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; the cast assumes bind returns this layout's
   * binding type for that view.
   */
  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsBarcodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_result);
  }
}
