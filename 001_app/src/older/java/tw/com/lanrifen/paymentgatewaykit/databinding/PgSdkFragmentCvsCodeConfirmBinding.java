/*
 * Abstract view binding for the CVS code confirm layout, pairing a CvsOrderData model and a
 * CvsPresenter with the layout's button row, scroll view and web view. Instances come from the
 * inflate overloads, which inflate R.layout.pg_sdk_fragment_cvs_code_confirm, or from bind on a
 * view already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so whether a change triggers a
 * rebind is up to the subclass.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.cvs.model.CvsOrderData;
import app.cvs.controller.CvsPresenter;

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

public abstract class PgSdkFragmentCvsCodeConfirmBinding extends ViewDataBinding {
  /**
   * Views found by id; the subclass passes them from slots 4, 2 and 3 of its bindings array.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Backing fields for the order model and presenter; getters read them directly, and the
   * subclass's setMModel only stores the value without requesting a rebind.
   */
  @Bindable
  public CvsOrderData mMModel;

  @Bindable
  public CvsPresenter mMPresenter;

  public PgSdkFragmentCvsCodeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable CvsOrderData mModel);

  @Nullable
  public CvsOrderData getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CvsPresenter mPresenter);

  @Nullable
  public CvsPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; inflates with no parent and
   * attachToRoot false, leaving attachment to the caller.
   */
  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeConfirmBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_confirm, null, false, component);
  }

  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes bind returns this layout's
   * binding type.
   */
  @Deprecated
  public static PgSdkFragmentCvsCodeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeConfirmBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_confirm);
  }
}
