/*
 * Declares the binding type for the pg_sdk_fragment_cvs_barcode_result layout. It exposes the six
 * views that carry ids as final fields and holds two bindable variables, a CvsCodeViewModel and a
 * BarcodeBackHandler, whose setters are left to a subclass. Static inflate and bind factories
 * create or attach the binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout resource, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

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
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeViewModel;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodeBackHandler;

/**
 * Callers hold this abstract type, while PgSdkFragmentCvsBarcodeResultBindingImpl does the actual
 * view updates.
 */
public abstract class PgSdkFragmentCvsBarcodeResultBinding extends ViewDataBinding {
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
   * The model whose observable barcode and expiry strings fill the screen's text views; it is
   * written by the subclass setter and read back by getMModel.
   */
  @Bindable
  protected CvsCodeViewModel mMModel;

  /**
   * The handler whose showBackDialog runs when the screen's button is clicked; it is read at click
   * time, not when it is set.
   */
  @Bindable
  protected BarcodeBackHandler mMPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must be able to watch;
   * the view arguments are stored exactly as the subclass extracted them from the inflated tree.
   */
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

  /**
   * PgSdkFragmentCvsBarcodeResultBindingImpl stores the value, marks it dirty and requests a
   * rebind.
   */
  public abstract void setMModel(@Nullable CvsCodeViewModel mMModel);

  @Nullable
  public CvsCodeViewModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodeBackHandler mMPresenter);

  @Nullable
  public BarcodeBackHandler getMPresenter() {
    return mMPresenter;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets a caller pass a specific binding component instead of the default one.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsBarcodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root element's layout attributes have
    // no parent to apply to.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_barcode_result, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as a fragment's existing view.
   */
  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view really came from pg_sdk_fragment_cvs_barcode_result.
    return (PgSdkFragmentCvsBarcodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_barcode_result);
  }
}
