/*
 * Declares the binding type for the pg_sdk_fragment_cvs_code_result layout. It exposes the button
 * layout, scroll view and note WebView as final fields and holds a CvsCodeResult model and a
 * CVSCodeBackHandler as bindable variables whose setters are abstract. Static inflate and bind
 * factories create the binding from the layout or attach to a view already inflated from it, using
 * DataBindingUtil's default component unless a caller passes one.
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

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodeResult;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSCodeBackHandler;

/**
 * Callers hold this abstract type, and a subclass provides the variable setters and view updates.
 */
public abstract class PgSdkFragmentCvsCodeResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * The result model, written by the subclass setter and read back by getMModel.
   */
  @Bindable
  protected CvsCodeResult mMModel;

  /**
   * The back handler, stored by the subclass setter and read back by getMPresenter.
   */
  @Bindable
  protected CVSCodeBackHandler mMPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observable fields; the three views
   * are stored as the subclass passes them.
   */
  public PgSdkFragmentCvsCodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * Each setter is abstract, so what a new value triggers depends on the subclass.
   */
  public abstract void setMModel(@Nullable CvsCodeResult mMModel);

  @Nullable
  public CvsCodeResult getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CVSCodeBackHandler mMPresenter);

  @Nullable
  public CVSCodeBackHandler getMPresenter() {
    return mMPresenter;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view itself.
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default binding component.
   */
  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from pg_sdk_fragment_cvs_code_result.
    return (PgSdkFragmentCvsCodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_result);
  }
}
