/*
 * Base activity for SDK screens: every attached context is wrapped by LocaleHelper, configuration
 * overrides are adjusted on API 21 to 25, and the toolbar fields are looked up again whenever the
 * content view changes. Back handling and colour setting are chains of overridable methods in
 * which each base step calls the next. A subclass overrides whichever name it uses, and the
 * remaining steps still run. The back chain ends in finish(); the colour chain ends in
 * setHeaderColor, which does nothing here.
 */
package tw.com.lanrifen.paymentgatewaykit.core.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;
import tw.com.lanrifen.paymentgatewaykit.core.util.locale.LocaleHelper;

/**
 * (隱藏包名)SDK ToolBar 物件父類別
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Pay SDK ToolbarLayout
     */
    public ToolbarLayout toolbar, toolbarLayout, titleBar, headerView;

    public BaseActivity() {
        String className = this.getClass().getSimpleName() + "@" +
                Integer.toHexString(this.hashCode());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context attached to this activity first passes through LocaleHelper.applyLocale, so
        // resources resolve with the locale it sets.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only on API 21 to 25, and only when a configuration is given, the override is
        // overwritten with the base context's current configuration before being passed on.
        if (apiBetween21And25() && overrideConfiguration != null) {
            // This is the same object as the parameter, so setTo changes the caller's
            // configuration in place.
            Configuration uiMode = overrideConfiguration;
            uiMode.setTo(getBaseContext().getResources().getConfiguration());
        }

        // Runs on every API level and also for a null override, so on 21 to 25 only the content of
        // the configuration differs.
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Inclusive range: true for SDK_INT 21 through 25, false for 26 and above.
     */
    private boolean apiBetween21And25() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 設定SDK之Toolbar
     */
    public void setupToolbar() {
        // Null if the current layout has no view with this id; callers must run this after the
        // content view is set. Every toolbar name points at the same view.
        toolbar = toolbarLayout = titleBar = headerView = findViewById(R.id.toolbarLayout);
    }

    /**
     * 版面設定後即設定Toolbar
     */
    @Override
    public void onContentChanged() {
        // super runs first so the new views exist before setupToolbar looks up R.id.toolbarLayout;
        // the toolbar fields are therefore refreshed after every setContentView.
        super.onContentChanged();
        setupToolbar();
    }

    /**
     * 返回鍵：依序交給子類別覆寫的名稱，都未覆寫時關閉畫面
     */
    @Override
    public void onBackPressed() {
        // Back press walks handleBackPressed, onBack, onCloseRequested and closeView before
        // finish(); overriding any step without calling super stops the chain at that step.
        handleBackPressed();
    }

    public void handleBackPressed() {
        onBack();
    }

    public void onBack() {
        onCloseRequested();
    }

    public void onCloseRequested() {
        closeView();
    }

    public void closeView() {
        finish();
    }

    /**
     * 套用主題色：狀態列、Toolbar 背景與頂部區塊
     */
    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        // toolbar stays null until setupToolbar finds the view, and on layouts without
        // R.id.toolbarLayout it remains null.
        if (toolbar != null) {
            toolbar.setLayoutBackgroundColor(color);
        }
        // The top-colour chain runs even when there is no toolbar.
        setTopBackgroundColor(color);
    }

    /**
     * applyThemeColor and setThemeColor are aliases that do exactly what setStatusBarColor does.
     */
    public void applyThemeColor(int color) {
        setStatusBarColor(color);
    }

    public void setThemeColor(int color) {
        setStatusBarColor(color);
    }

    /**
     * 頂部區塊顏色：子類別以其中一個名稱覆寫
     */
    public void setTopBackgroundColor(int color) {
        // Passes through setTopViewColor and setToolbarColor to setHeaderColor, which is empty
        // here, so nothing changes unless a subclass overrides one of these names.
        setTopViewColor(color);
    }

    public void setTopViewColor(int color) {
        setToolbarColor(color);
    }

    public void setToolbarColor(int color) {
        setHeaderColor(color);
    }

    public void setHeaderColor(int color) {
    }
}
