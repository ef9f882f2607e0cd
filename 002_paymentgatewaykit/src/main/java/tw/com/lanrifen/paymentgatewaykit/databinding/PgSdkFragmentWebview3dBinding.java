/*
 * Holds the web view and progress bar of the pg_sdk_fragment_webview3d layout, with static
 * factories that inflate that layout or bind an existing view of it. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones, which
 * cast the base class's result to this type. The layout declares no variables, so there are no
 * setters or getters.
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

public abstract class PgSdkFragmentWebview3dBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar webviewInfoProgressBar;

    /**
     * Both views have ids but no bound expression. _localFieldCount is the number of observable
     * slots the base class allocates.
     */
    public PgSdkFragmentWebview3dBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , ProgressBar webviewInfoProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.webviewInfoProgressBar = webviewInfoProgressBar;
    }

    @NonNull
    public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PgSdkFragmentWebview3dBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_webview3d, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PgSdkFragmentWebview3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PgSdkFragmentWebview3dBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pg_sdk_fragment_webview3d, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating a new one.
     */
    public static PgSdkFragmentWebview3dBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PgSdkFragmentWebview3dBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PgSdkFragmentWebview3dBinding)bind(bindingComponent, view, R.layout.pg_sdk_fragment_webview3d);
    }

}
