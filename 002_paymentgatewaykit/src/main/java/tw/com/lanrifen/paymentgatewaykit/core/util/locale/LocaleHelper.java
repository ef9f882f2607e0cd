/*
 * Returns a Context whose configuration uses the language saved in preferences, or zh-TW when none
 * is saved. The stored string is read under a fixed key, passed through CryptoUtil.decrypt, and
 * parsed as CustomLocale JSON with JsonUtil's Gson. Its ISO language and country then form the
 * Locale. On API 17 and later a new configuration context is returned; on older versions the given
 * context's Resources are changed in place and that same context is returned.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;
import tw.com.lanrifen.paymentgatewaykit.core.security.CryptoUtil;
import tw.com.lanrifen.paymentgatewaykit.core.util.JsonUtil;

/**
 * 套用 App 內設定的語系。
 */
public abstract class LocaleHelper {
    public static int localeRevision = 0;

    /**
     * 把 Context locale 設定成儲存的語言，沒有設定語言就使用繁體中文。
     *
     * @param context application context
     * @return Context applied locale.
     */
    public static Context applyLocale(Context context) {

        CustomLocale customLocale = null;

        String locale = PrefsUtil.getPreferences(context).getString("KEY_001_010", "");
        // The JSON is parsed only when the decrypted text is non-empty; otherwise customLocale
        // stays null and the default below applies.
        if (!TextUtils.isEmpty(locale = CryptoUtil.decrypt(context, locale))) {
            customLocale = JsonUtil.getGson().fromJson(locale, CustomLocale.class);
        }

        String defaultLocale = null;
        String defaultCountry = null;
        if (customLocale != null) {
            defaultLocale = customLocale.getIsoLanguage();
            defaultCountry = customLocale.getIsoCountry();
        }
        // The fallback runs whenever the language is empty and overwrites the country as well, so
        // a stored country with no language still ends up as zh-TW.
        if (TextUtils.isEmpty(defaultLocale)) {
            defaultLocale = "zh";
            defaultCountry = "TW";
        }
        // A language without a country gives a Locale such as ("en", ""), because the Locale
        // constructor needs a non-null country.
        if (defaultCountry == null) {
            defaultCountry = "";
        }

        // createConfigurationContext and Configuration.setLocale exist from API 17, so older
        // versions take the in-place branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Locale refLocale = new Locale(defaultLocale, defaultCountry);
            // The fresh Configuration holds only the locale; createConfigurationContext lays it
            // over the base context's configuration, so other settings are kept.
            Configuration config = new Configuration();
            config.setLocale(refLocale);
            config.hashCode();
            config.toString();
            refLocale.getLanguage();
            refLocale.getCountry();
            // Callers must use the returned context; the one passed in keeps its old locale on
            // this branch.
            context = context.createConfigurationContext(config);
        } else {
            Locale locale2 = new Locale(defaultLocale, defaultCountry);
            Resources resources = context.getResources();
            // The current configuration is copied so only the locale changes. updateConfiguration
            // changes the shared Resources, so everything using them picks up the new locale.
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.locale = locale2;
            configuration.setLayoutDirection(locale2);
            configuration.hashCode();
            configuration.toString();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            locale2.getLanguage();
            locale2.getCountry();
        }
        return context;
    }
}
