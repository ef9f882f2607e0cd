/*
 * Chooses and stores the app locale. setLanguage saves a language-country pair through
 * PaymentPrefs, and applyLocale reads it back to build a Context whose resources use that locale,
 * falling back to zh-TW when no language is stored. On API 17 and newer a new configuration
 * context is created; on older versions the existing resources are updated in place and the same
 * context is returned. getLocale reports the stored locale with the same zh-TW default, and
 * joinLanguageCountry turns a pair back into a tag such as zh-TW.
 */
package app.locale;

import app.pay.core.PaymentPrefs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;
import tw.com.lanrifen.paymentgatewaykit.manager.LanguageCode;

public class LocaleUtils {
    public static Context applyLocale(Context context) {
        CustomLocale loaded = PaymentPrefs.loadLocale(context);
        String lang;
        String country;
        if (loaded != null) {
            lang = loaded.getIsoLanguage();
            country = loaded.getIsoCountry();
        } else {
            lang = null;
            country = null;
        }

        String logMessage = "onAttachBaseContext lang= " + lang + ", country= " + country;
        // Covers both a missing stored locale and one with a null or empty language.
        if (TextUtils.isEmpty(lang)) {
            lang = "zh";
            country = "TW";
        }
        // A stored locale may have no country, and Locale rejects null arguments, so a missing
        // country becomes empty.
        if (country == null) country = "";

        // JELLY_BEAN_MR1 is API 17, the level where createConfigurationContext and
        // Configuration.setLocale became available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return updateResourcesLegacy(context, lang, country);
        } else {
            return updateResources(context, lang, country);
        }
    }

    private static Context updateResources(Context context, String lang, String country) {
        String logMessage = "updateResources language= " + lang + ", country= " + country;
        Locale locale = new Locale(lang, country);
        Configuration config = new Configuration();
        config.setLocale(locale);

        logMessage = "updateResources, hash= " + config.hashCode() + ", configuration= " + config;
        logMessage = "updateResources, lang= " + locale.getLanguage() + ", country= " + locale.getCountry();
        // The locale takes effect only through the returned context; the caller must use it in
        // place of the one passed in.
        context = context.createConfigurationContext(config);
        return context;
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language, String country) {
        String logMessage = "updateResourcesLegacy language= " + language + ", country= " + country;
        Locale locale = new Locale(language, country);

        Resources resources = context.getResources();
        // Copies the current configuration so that only the locale (and, where supported, the
        // layout direction) change when it is written back.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        }

        logMessage = "updateResourcesLegacy, hash= " + configuration.hashCode() + ", configuration= " + configuration;
        // Changes the shared Resources in place, so everything that reads these resources sees the
        // new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        logMessage = "updateResourcesLegacy, lang= " + locale.getLanguage() + ", country= " + locale.getCountry();
        return context;
    }

    public static void setLanguage(Context context, LanguageCode language) {
        // For example "zh-TW" gives lang "zh" and country "TW", while "en" gives country ""; any
        // part after the second is dropped.
        String[] split = language.getLanguage().split("-");
        String lang = split[0];
        String country;
        if (split.length > 1) {
            country = split[1];
        } else {
            country = "";
        }
        PaymentPrefs.saveLocale(context, new CustomLocale(lang, country));
    }

    public static CustomLocale getLocale(Context context) {
        CustomLocale loaded = PaymentPrefs.loadLocale(context);
        // 預設繁體中文
        if (loaded == null) {
            // The default is built on each call and is not saved.
            loaded = new CustomLocale("zh", "TW");
        }
        return loaded;
    }

    public static String joinLanguageCountry(String lang, String country) {
        if (lang == null) return "";
        // A null or empty country yields the bare language, so ("en", null) returns "en"; a null
        // lang returns "" whatever the country.
        if (!TextUtils.isEmpty(country)) {
            lang += "-" + country;
        }
        return lang;
    }
}
