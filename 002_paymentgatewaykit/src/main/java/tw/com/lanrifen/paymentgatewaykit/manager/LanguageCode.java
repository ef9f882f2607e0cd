/*
 * getLanguage gives each constant's hyphenated tag, e.g. zh_TW gives "zh-TW"; values()[0] is
 * zh_TW.
 */
package tw.com.lanrifen.paymentgatewaykit.manager;

/**
 * 語言環境
 */
public enum LanguageCode {
    /**
     * 繁體中文
     */
    zh_TW("zh-TW"),
    /**
     * 英文
     */
    en_US("en-US");

    private final String language;

    LanguageCode(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
