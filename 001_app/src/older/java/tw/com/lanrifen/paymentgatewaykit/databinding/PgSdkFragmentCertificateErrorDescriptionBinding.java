/*
 * Holds the certificate error description layout's scroll view and two bindable variables, a
 * CertificateErrorModel and a CertificateErrorPresenter. Callers create the binding through the
 * inflate or bind factories, which resolve the pg_sdk_fragment_certificate_error_description
 * layout through ViewDataBinding. They then hand in the variables with setMModel and
 * setMPresenter. The getters only read the fields, while the setters are left to the subclass, so
 * storing a value and scheduling a rebind are decided there. The Impl in this document reacts to
 * the presenter, which its click handler uses later.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import app.certificate.model.CertificateErrorModel;
import app.certificate.presenter.CertificateErrorPresenter;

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

public abstract class PgSdkFragmentCertificateErrorDescriptionBinding extends ViewDataBinding {
  /**
   * Both variables start as null and change only through the setters below, or through setVariable
   * in the subclass.
   */
  @Bindable
  public CertificateErrorModel mMModel;

  @Bindable
  public CertificateErrorPresenter mMPresenter;

  @NonNull
  public final ScrollView scrollView1;

  public PgSdkFragmentCertificateErrorDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView1 = scrollView1;
  }

  /**
   * Implementations decide whether setting the value also marks the binding dirty; the Impl in
   * this document does so only for the presenter.
   */
  public abstract void setMModel(@Nullable CertificateErrorModel mModel);

  @Nullable
  public CertificateErrorModel getMModel() {
    return mMModel;
  }

  public abstract void setMPresenter(
      @Nullable CertificateErrorPresenter mPresenter);

  @Nullable
  public CertificateErrorPresenter getMPresenter() {
    return mMPresenter;
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PgSdkFragmentCertificateErrorDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, root, attachToRoot, component);
  }

  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkFragmentCertificateErrorDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PgSdkFragmentCertificateErrorDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_certificate_error_description, null, false, component);
  }

  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkFragmentCertificateErrorDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PgSdkFragmentCertificateErrorDescriptionBinding)bind(component, view, R.layout.pg_sdk_fragment_certificate_error_description);
  }
}
