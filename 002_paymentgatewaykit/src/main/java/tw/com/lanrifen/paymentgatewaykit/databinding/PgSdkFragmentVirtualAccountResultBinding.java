/*
 * Declares the typed view fields and the bindable variables for the virtual-account result layout,
 * plus static factories that inflate that layout or bind to it. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, which casts the base
 * class's result to this type. mMModel and mMPresenter are protected so the concrete subclass's
 * setters can store into them, and the getters read them back, returning null before any set.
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
import tw.com.lanrifen.paymentgatewaykit.framework.atm.model.AtmResultModel;
import tw.com.lanrifen.paymentgatewaykit.framework.atm.presenter.BackStorePresenter;

public abstract class PgSdkFragmentVirtualAccountResultBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnLayout;
    @NonNull
    public final ScrollView scrollView1;
    @NonNull
    public final WebView wvNote;

    /**
     * The three views have ids but no bound expression. _localFieldCount tells the base class how
     * many observable slots to track.
     */
    public PgSdkFragmentVirtualAccountResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnLayout
        , ScrollView scrollView1
        , WebView wvNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLayout = btnLayout;
        this.scrollView1 = scrollView1;
        this.wvNote = wvNote;
    }

    /**
     * The layout id is fixed, so every factory returns a binding for
     * pg_sdk_fragment_virtual_account_result.
     */
    @NonNull
    public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PgSdkFragmentVirtualAccountResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PgSdkFragmentVirtualAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PgSdkFragmentVirtualAccountResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_virtual_account_result, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PgSdkFragmentVirtualAccountResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PgSdkFragmentVirtualAccountResultBinding)bind(bindingComponent, view, R.layout.pg_sdk_fragment_virtual_account_result);
    }

    /**
     * The concrete subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setMModel(@Nullable AtmResultModel MModel);

    @Nullable
    public AtmResultModel getMModel() {return mMModel;}

    public abstract void setMPresenter(@Nullable BackStorePresenter MPresenter);

    @Nullable
    public BackStorePresenter getMPresenter() {return mMPresenter;}

    @Bindable
    protected AtmResultModel mMModel;
    @Bindable
    protected BackStorePresenter mMPresenter;
}
