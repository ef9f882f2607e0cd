/*
 * Declares the virtual-account result screen binding. It holds fixed references to the button bar,
 * the scroll view and the note WebView, and bindable slots for a VirtualAccountModel2 model and a
 * BackPressHandler presenter whose setters a subclass provides. The static inflate and bind
 * methods create or attach an instance for R.layout.pg_sdk_fragment_virtual_account_result,
 * filling in the default DataBindingComponent when none is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.payment.atm.flow.BackPressHandler;
import app.payment.atm.model.VirtualAccountModel2;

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

public abstract class PgSdkFragmentVirtualAccountResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Holds whatever the concrete setMModel stores; getMModel returns it as is, possibly null.
   */
  @Bindable
  public VirtualAccountModel2 mMModel;

  /**
   * Holds whatever the concrete setMPresenter stores; getMPresenter returns it as is, possibly
   * null.
   */
  @Bindable
  public BackPressHandler mMPresenter;

  /**
   * The views are taken once from the mapped layout and stay fixed; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  public PgSdkFragmentVirtualAccountResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable VirtualAccountModel2 mModel);

  @Nullable
  public VirtualAccountModel2 getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable BackPressHandler mPresenter);

  @Nullable
  public BackPressHandler getMPresenter() {
    return mMPresenter;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied.
   */
  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentVirtualAccountResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, null, false, component);
  }

  /**
   * Attaches to a view already inflated from the virtual-account result layout, and casts the
   * resulting binding to this type.
   */
  public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentVirtualAccountResultBinding)bind(component, view, R.layout.pg_sdk_fragment_virtual_account_result);
  }
}
