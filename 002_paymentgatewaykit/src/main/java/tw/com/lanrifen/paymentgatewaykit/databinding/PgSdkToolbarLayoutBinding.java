/*
 * Declares the binding for the toolbar layout. Six public final fields give direct access to the
 * toolbar, its left and right tap areas with their images, and the title. The inflate overloads
 * build the views from R.layout.pg_sdk_toolbar_layout, while bind wraps a view that already
 * exists. The shorter overloads pass the default binding component to the deprecated ones, which
 * do the work, and the concrete subclass supplies the view references through the constructor.
 */
package tw.com.lanrifen.paymentgatewaykit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.lanrifen.paymentgatewaykit.R;

public abstract class PgSdkToolbarLayoutBinding extends ViewDataBinding {

    /**
     * <p>Toolbar Layout</p>
     */
    @NonNull
    public final Toolbar toolbar;
    /** <p>工具列左側圖式</p> */
    @NonNull
    public final ImageView toolbarLeftImage;
    /**  <p>工具列左側區域</p> */
    @NonNull
    public final RelativeLayout toolbarLeftLayout;
    /** <p>工具列右側圖式</p> */
    @NonNull
    public final ImageView toolbarRightImage;
    /**  <p>工具列右側區域</p> */
    @NonNull
    public final RelativeLayout toolbarRightLayout;
    /** <p>工具列標題</p> */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the toolbar
     * subclass passes 0.
     */
    public PgSdkToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , ImageView toolbarLeftImage
        , RelativeLayout toolbarLeftLayout
        , ImageView toolbarRightImage
        , RelativeLayout toolbarRightLayout
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarLeftImage = toolbarLeftImage;
        this.toolbarLeftLayout = toolbarLeftLayout;
        this.toolbarRightImage = toolbarRightImage;
        this.toolbarRightLayout = toolbarRightLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller gets the binding rather than the bare view, so each toolbar part is reached
        // through the fields above without looking up ids.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the library generated for
        // it; the cast holds because that binding extends this class.
        return (PgSdkToolbarLayoutBinding) inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static PgSdkToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated root comes back detached, so the
        // caller must add getRoot() to a container itself.
        return (PgSdkToolbarLayoutBinding) inflateInternal(inflater, R.layout.pg_sdk_toolbar_layout, null, false, bindingComponent);
    }

    public static PgSdkToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static PgSdkToolbarLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should come from pg_sdk_toolbar_layout, because the layout id tells the library
        // which binding to build.
        return (PgSdkToolbarLayoutBinding)bind(bindingComponent, view, R.layout.pg_sdk_toolbar_layout);
    }
}
