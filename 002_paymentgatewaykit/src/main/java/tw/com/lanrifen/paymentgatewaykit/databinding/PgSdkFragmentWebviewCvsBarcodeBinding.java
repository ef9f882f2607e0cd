/*
 * Declares the typed view holder for the pg_sdk_fragment_webview_cvs_barcode layout and exposes
 * its WebView and ProgressBar as final fields. Every static factory goes through ViewDataBinding.
 * The inflate overloads pass the layout id to inflateInternal, which inflates the layout and
 * returns the concrete binding, while bind wraps a view already inflated from that layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkFragmentWebviewCvsBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewInfoProgressBar;

  /**
   * Subclasses pass in views already found in the inflated tree. The base class keeps the
   * component and root, and the local field count tells it how many observed fields to track.
   */
  public PgSdkFragmentWebviewCvsBarcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView, ProgressBar webviewInfoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webviewInfoProgressBar = webviewInfoProgressBar;
  }

  @NonNull
  public static PgSdkFragmentWebviewCvsBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentWebviewCvsBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentWebviewCvsBarcodeBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentWebviewCvsBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentWebviewCvsBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<PgSdkFragmentWebviewCvsBarcodeBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_webview_cvs_barcode, null, false, component);
  }

  public static PgSdkFragmentWebviewCvsBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentWebviewCvsBarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding that matches this layout, and the cast
    // assumes the view came from that layout.
    return (PgSdkFragmentWebviewCvsBarcodeBinding)bind(component, view, R.layout.pg_sdk_fragment_webview_cvs_barcode);
  }
}
