/*
 * Holds typed references to the views of the pg_sdk_activity_credit_card_add layout and offers
 * static ways to obtain one. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind on a view that already
 * exists. Either path yields a concrete subclass, PgSdkActivityCreditCardAddBindingImpl, whose
 * constructor finds each view and passes it to the constructor here. The fields are final and set
 * only in that constructor, so callers read them after creation and cannot swap them.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

public abstract class PgSdkActivityCreditCardAddBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtCvv2;

  @NonNull
  public final EditText edtDate;

  /**
   * edtNumber, edtDate and edtCvv2 are the editable inputs. This class exposes them but never
   * reads or checks their text, so that is left to whoever holds the binding.
   */
  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final ConstraintLayout layoutCardHolder;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final View topLeftView;

  @NonNull
  public final View topMiddleView;

  @NonNull
  public final View topRightView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvCardHolderTitle;

  /**
   * Stores each view in its field. The views arrive in this parameter order from the subclass, not
   * in layout order. _localFieldCount goes to ViewDataBinding to size its list of observed fields,
   * and the subclass passes 0.
   */
  public PgSdkActivityCreditCardAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomView, Button btnAdd, EditText edtCvv2, EditText edtDate,
      EditText edtNumber, EditText etCardHolderName, ConstraintLayout layoutCardHolder,
      View leftView, View rightView, ToolbarLayout toolbarLayout, View topLeftView,
      View topMiddleView, View topRightView, RelativeLayout topView, TextView tvCardHolderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnAdd = btnAdd;
    this.edtCvv2 = edtCvv2;
    this.edtDate = edtDate;
    this.edtNumber = edtNumber;
    this.etCardHolderName = etCardHolderName;
    this.layoutCardHolder = layoutCardHolder;
    this.leftView = leftView;
    this.rightView = rightView;
    this.toolbarLayout = toolbarLayout;
    this.topLeftView = topLeftView;
    this.topMiddleView = topMiddleView;
    this.topRightView = topRightView;
    this.topView = topView;
    this.tvCardHolderTitle = tvCardHolderTitle;
  }

  /**
   * Takes the default component from DataBindingUtil, which is null unless the app has set one,
   * and hands it to the four-argument overload.
   */
  @NonNull
  public static PgSdkActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still marked deprecated, yet the three-argument overload ends here. With attachToRoot true the
   * new tree is added to root. With root null, no parent layout params are applied.
   */
  @Deprecated
  @NonNull
  public static PgSdkActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgSdkActivityCreditCardAddBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be attached by the caller,
   * for example through setContentView.
   */
  @NonNull
  public static PgSdkActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PgSdkActivityCreditCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches inflating with no parent at all.
    return ViewDataBinding.<PgSdkActivityCreditCardAddBinding>inflateInternal(inflater, R.layout.pg_sdk_activity_credit_card_add, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static PgSdkActivityCreditCardAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgSdkActivityCreditCardAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (PgSdkActivityCreditCardAddBinding)bind(component, view, R.layout.pg_sdk_activity_credit_card_add);
  }
}
