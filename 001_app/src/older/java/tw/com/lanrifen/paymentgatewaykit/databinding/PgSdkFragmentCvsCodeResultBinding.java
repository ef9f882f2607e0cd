/*
 * Abstract view binding for the CVS code result layout, holding its button row, scroll view and
 * web view together with a CvsCodeState model and a CvsBackConfirmPresenter. The inflate overloads
 * inflate R.layout.pg_sdk_fragment_cvs_code_result, with or without a parent, and bind wraps a
 * view already inflated from that layout. Variable setters are abstract and left to a subclass,
 * which decides what each change refreshes; getters return the backing fields.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.cvs.model.CvsCodeState;
import app.cvs.controller.CvsBackConfirmPresenter;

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

public abstract class PgSdkFragmentCvsCodeResultBinding extends ViewDataBinding {
  /**
   * Final view fields set once by the constructor from views of the inflated layout.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final WebView wvNote;

  /**
   * Backing fields for the bindable state model and presenter, written by the subclass setters and
   * read by the getters.
   */
  @Bindable
  public CvsCodeState mMModel;

  @Bindable
  public CvsBackConfirmPresenter mMPresenter;

  public PgSdkFragmentCvsCodeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, ScrollView scrollView1, WebView wvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.scrollView1 = scrollView1;
    this.wvNote = wvNote;
  }

  public abstract void setMModel(@Nullable CvsCodeState mModel);

  @Nullable
  public CvsCodeState getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(@Nullable CvsBackConfirmPresenter mPresenter);

  @Nullable
  public CvsBackConfirmPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; inflateInternal inflates the layout into root, attaching only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it inflates with no parent and attachToRoot
   * false, so the caller adds the root view itself.
   */
  @NonNull
  @Deprecated

  public static PgSdkFragmentCvsCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgSdkFragmentCvsCodeResultBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_cvs_code_result, null, false, component);
  }

  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind with an explicit component; the cast assumes the view was inflated from this
   * layout.
   */
  @Deprecated

  public static PgSdkFragmentCvsCodeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCvsCodeResultBinding)bind(component, view, R.layout.pg_sdk_fragment_cvs_code_result);
  }
}
