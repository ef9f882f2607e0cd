/*
 * Declares the binding type for the pg_sdk_fragment_cvs_code_confirm layout. It exposes the three
 * views that carry ids as final fields and holds a CvsCodePaymentInfo model and a CVSPresenter as
 * bindable variables, whose setters are left to a subclass. Static inflate and bind factories
 * either inflate the layout or attach to a view already inflated from it, using the default
 * binding component unless one is passed.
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
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.model.CvsCodePaymentInfo;
import tw.com.lanrifen.paymentgatewaykit.framework.cvscode.presenter.CVSPresenter;

/**
 * Callers hold this abstract type, while PgSdkFragmentCvsCodeConfirmBindingImpl wires the confirm
 * button.
 */
public abstract class PgSdkFragmentCvsCodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * The payment information variable; in the Impl it is only stored, and no view reads it.
   */
  @Bindable
  protected CvsCodePaymentInfo mMModel;

  /**
   * The presenter whose view, model, context and executor the confirm click uses to start a code
   * request.
   */
  @Bindable
  protected CVSPresenter mMPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observable fields; the Impl passes 0
   * because this layout watches none.
   */
  public PgSdkFragmentCvsCodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  /**
   * In the Impl this only assigns the field.
   */
  public abstract void setMModel(@Nullable CvsCodePaymentInfo mMModel);

  @Nullable
  public CvsCodePaymentInfo getMModel() {
    return mMModel;
  }

  /**
   * In the Impl this stores the presenter, marks it dirty and requests a rebind.
   */
  public abstract void setMPresenter(@Nullable CVSPresenter mMPresenter);

  @Nullable
  public CVSPresenter getMPresenter() {
    return mMPresenter;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for attaching
    // the returned root view.
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from pg_sdk_fragment_cvs_code_confirm.
    return (PgSdkFragmentCvsCodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_confirm);
  }
}
