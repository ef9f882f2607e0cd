/*
 * Declares the views and the two bindable variables of the CVS barcode confirmation layout, along
 * with static helpers that inflate the layout or bind to an existing root. The concrete subclass
 * implements the setters and passes the mapped views to this constructor. The getters return
 * whatever the setters last stored. Overloads without a component delegate to the deprecated ones,
 * using DataBindingUtil's default component.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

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

import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeOrder;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.BarcodePresenter;

public abstract class PgSdkFragmentCvsBarcodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Written only by the subclass setters; the getters below expose the stored values and do
   * nothing else.
   */
  @Bindable
  protected CvsCodeOrder mMModel;

  @Bindable
  protected BarcodePresenter mMPresenter;

  /**
   * The three views arrive from slots that mapBindings in the subclass has already filled, so they
   * are fixed for the life of the binding.
   */
  public PgSdkFragmentCvsBarcodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable CvsCodeOrder mMModel);

  @Nullable
  public CvsCodeOrder getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BarcodePresenter mMPresenter);

  @Nullable
  public BarcodePresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached, without layout params from any
    // container.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm, null, false, component);
  }

  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsBarcodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root serves only for layout params, and adding the view to it is
    // left to the caller.
    return ViewDataBinding.<PgSdkFragmentCvsBarcodeConfirmBinding>inflateInternal(inflater, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm, root, attachToRoot, component);
  }

  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsBarcodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout, since the result is cast to this binding type.
    return (PgSdkFragmentCvsBarcodeConfirmBinding)bind(component, view, tw.com.lanrifen.paymentgatewaykit.R.layout.pg_sdk_fragment_cvs_barcode_confirm);
  }
}
