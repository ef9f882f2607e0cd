package app.payment.cardlist;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleUtils;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.core.ui.ToolbarLayout;

/**
 * (隱藏包名)SDK ToolBar 物件父類別
 */
public class ToolbarActivity extends AppCompatActivity {

    /**
     * Pay SDK ToolbarLayout
     */
    public ToolbarLayout toolbar;

    public ToolbarActivity() {
        String className = this.getClass().getSimpleName() + "@" +
                Integer.toHexString(this.hashCode());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context attached to this activity first passes through LocaleUtils.applyLocale, so
        // resources resolve with the locale it sets.
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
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
    public void findToolbar() {
        // Null if the current layout has no view with this id; callers must run this after the
        // content view is set.
        toolbar = findViewById(R.id.toolbarLayout);
    }
}
