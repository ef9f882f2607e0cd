/*
 * Immutable pair of language and country codes, set once in the constructor. Nothing checks the
 * codes, so null or unknown values are stored as given.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.locale;

/**
 * App 內設定的語系（語言與國家），以 JSON 儲存。
 */
public class CustomLocale {

    /** ISO 639 語言代碼，例如 zh */
    private final String isoLanguage;

    /** ISO 3166 國家代碼，例如 TW */
    private final String isoCountry;

    public CustomLocale(String isoLanguage, String isoCountry) {
        this.isoLanguage = isoLanguage;
        this.isoCountry = isoCountry;
    }

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public String getIsoCountry() {
        return isoCountry;
    }
}
