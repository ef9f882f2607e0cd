/*
 * Declares the binding for the pg_sdk_fragment_certificate_error_description layout. It exposes
 * the scroll view and holds a PaymentParamsModel and a CertificateErrorPresenter as bindable
 * variables. Their setters are left to a concrete subclass, while the getters read the stored
 * fields directly. Static inflate and bind overloads create the binding or attach it to an
 * inflated view, using DataBindingUtil's default component when none is given.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.framework.other.model.PaymentParamsModel;
import tw.com.lanrifen.paymentgatewaykit.framework.other.presenter.CertificateErrorPresenter;

public abstract class PgSdkFragmentCertificateErrorDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Stays null until setMModel stores a value.
   */
  @Bindable
  protected PaymentParamsModel mMModel;

  /**
   * Stays null until setMPresenter stores a value.
   */
  @Bindable
  protected CertificateErrorPresenter mMPresenter;

  /**
   * Only the scroll view is exposed as a field; _localFieldCount goes to the base class.
   */
  public PgSdkFragmentCertificateErrorDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView1 = scrollView1;
  }

  /**
   * Abstract so that an implementation decides whether a new model marks anything dirty or
   * schedules a rebind.
   */
  public abstract void setMModel(@Nullable PaymentParamsModel mModel);

  @Nullable
  public PaymentParamsModel getMModel() {
    return mMModel;
  }

  /**
   * Abstract so that an implementation decides how a new presenter affects pending bindings.
   */
  public abstract void setMPresenter(@Nullable CertificateErrorPresenter mPresenter);

  @Nullable
  public CertificateErrorPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates pg_sdk_fragment_certificate_error_description and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<PgSdkFragmentCertificateErrorDescriptionBinding>inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, null, false, component);
  }

  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (PgSdkFragmentCertificateErrorDescriptionBinding)bind(component, view, R.layout.pg_sdk_fragment_certificate_error_description);
  }
}
