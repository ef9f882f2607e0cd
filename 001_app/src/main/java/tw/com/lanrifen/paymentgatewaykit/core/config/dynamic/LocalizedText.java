/*
 * Looks up localized display strings and link values in an XML configuration kept in preferences.
 * resolveLanguage reduces the saved CustomLocale to one of two language keys. getValue builds an
 * XPath query from that key, the element name and the id, and evaluates it against a document that
 * loadXmlDocument parses fresh. getText and getLinkConfig are thin wrappers over getValue for the
 * "text" and "link" elements. Nothing is cached between calls, so each lookup reads and parses the
 * whole XML again.
 */
package tw.com.lanrifen.paymentgatewaykit.core.config.dynamic;

import tw.com.lanrifen.paymentgatewaykit.core.prefs.PrefsUtil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import tw.com.lanrifen.paymentgatewaykit.core.util.locale.CustomLocale;

/**
 * 解析 config，找出對應語言的顯示文字
 */
public class LocalizedText {

    /**
     * 依使用者 Locale 解析最終語言鍵。
     * - 先取使用者的 (language, country)
     * - 若在支援清單：zh-TW 或 en，直接使用
     * - 若以 "en-" 開頭：使用 en
     * - 其他語言：回退到 zh-TW
     * - 若 Locale 無法取得：回退到 zh-TW
     */
    public static String resolveLanguage(Context context) {
        // A null saved locale gives an empty key, which falls through to the zh-TW default below.
        CustomLocale customLocale = PrefsUtil.loadLocale(context);

        String language = (customLocale == null) ? "" :
            joinLanguageCountry(
                customLocale.getIsoLanguage(),
                customLocale.getIsoCountry()
            );


        // 預設回退語言（未命中支援清單或無法取得 Locale 時使用）
        final String defaultLanguage = joinLanguageCountry("zh", "TW");



        if (!TextUtils.isEmpty(language)) {
            // 支援清單：只允許 zh-TW 與 en
            final Map<String, String> supportedLanguages = new HashMap<>();
            supportedLanguages.put("zh-TW", "1");
            supportedLanguages.put("en", "1");

            // 比對結果：只有在支援清單內才使用，否則回退
            if (supportedLanguages.containsKey(language)) {
                // For example, zh with TW gives "zh-TW" and is returned as is, and en with no
                // country gives "en". en with US gives "en-US" and maps to "en" below, while ja
                // with JP gives "ja-JP" and falls back to "zh-TW".
                return language;
            } else {
                // 英文系列的語系直接回傳 en
                if (language.startsWith("en-")) {
                    return "en";
                }

                return defaultLanguage;
            }
        } else {
            // Locale 無法取得：使用預設語言
            return defaultLanguage;
        }
    }

    /**
     * 載入 XML 檔案
     */
    public static Document loadXmlDocument(Context context) throws IOException, ParserConfigurationException, SAXException {
        // The XML config text is read from PrefsUtil.loadTerminalId, not from a file; a null or
        // malformed value makes parse throw.
        String xmlValue = PrefsUtil.loadTerminalId(context);
        String xmlString = xmlValue;

        StringReader xmlStringReader = new StringReader(xmlString);
        InputSource inputSource = new InputSource(xmlStringReader);

        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setNamespaceAware(true);
        DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();
        Document xmlDocument = documentBuilder.parse(inputSource);

        return xmlDocument;
    }

    public static String getText(Context context, String textId) {
        return getValue(context, "text", textId);
    }

    public static LinkConfig getLinkConfig(Context context, String linkId) {
        LinkConfig linkConfig = new LinkConfig();
        // Only the link field is filled, and an unmatched id leaves it as an empty string.
        linkConfig.link = getValue(context, "link", linkId);
        return linkConfig;
    }

    /**
     * 連結設定
     */
    public static class LinkConfig {
        public String link;
    }

    /**
     * Joins language and country as "zh-TW"; an empty country leaves the language on its own.
     */
    private static String joinLanguageCountry(String lang, String country) {
        // A null language yields an empty key even when a country is present, and resolveLanguage
        // treats that as having no locale.
        if (lang == null) return "";
        if (!TextUtils.isEmpty(country)) {
            lang += "-" + country;
        }
        return lang;
    }

    public static String getValue(Context context, String elementName, String textId) {
        String textResult = "";
        try {
            String lang = resolveLanguage(context);
            // The XPath lang() function matches the xml:lang attribute on configuration or an
            // ancestor, and it also accepts sublanguages. The query returns the string value of
            // the first matching element, or an empty string when none matches.
            String textXpath = String.format(Locale.US, "/confs/configuration[lang('%s')]/%s[@id='%s']", lang, elementName, textId);
            Document xmlDocument = loadXmlDocument(context);
            XPath xPath = XPathFactory.newInstance().newXPath();
            textResult = xPath.evaluate(textXpath, xmlDocument);
        } catch (ParserConfigurationException | IOException | SAXException | XPathExpressionException e) {
            // Any parse or query failure leaves textResult as the empty string, so callers get ""
            // and no exception.
            Log.getStackTraceString(e);
        }

        // to replace char "\n" to real new line char.
        textResult = textResult.replaceAll("\\\\n", "\n");
        return textResult;
    }
}
