/*
 * Holds fixed per-language label tables for three numeric service ids and returns one label for a
 * given id and language tag. Three static initializers each fill a temporary HashMap and publish
 * it as an unmodifiable view. A fourth initializer maps the string form of each id to one of those
 * tables. getText turns the int id into a string, finds the table, then looks up the language key
 * by exact match.
 */
package com.sysalio.connected.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Container for the dynamic texts.
 * 
 */
public class DynTexts {

    /**
     * Maps a language tag to its HTTP link label. The keys mix bare language codes such as "de"
     * with language-region codes such as "en-US", and lookups only match them exactly.
     */
    private static final Map<String, String> httpLinkTexts;
    static {
        // The map is built locally and published only once it is complete. Any later put on the
        // published wrapper throws UnsupportedOperationException.
        Map<String, String> tmpHttpLinkTexts = new HashMap<String, String>();
        tmpHttpLinkTexts.put("zh-TW", "HTTP-\u9023\u7D50");
        tmpHttpLinkTexts.put("sl", "Hiperpovezava HTTP");
        tmpHttpLinkTexts.put("sk", "HTTP odkaz");
        tmpHttpLinkTexts.put("it", "Link HTTP");
        tmpHttpLinkTexts.put("nl-NL", "HTTP-link");
        tmpHttpLinkTexts.put("tr", "HTTP ba\u011Flant\u0131s\u0131");
        tmpHttpLinkTexts.put("hu", "HTTP-Link");
        tmpHttpLinkTexts.put("ko", "HTTP \uB9C1\uD06C");
        tmpHttpLinkTexts.put("ar", "\u0631\u0627\u0628\u0637 HTTP");
        tmpHttpLinkTexts.put("zh-CN", "HTTP\u94FE\u63A5");
        tmpHttpLinkTexts.put("en-US", "HTTP link");
        tmpHttpLinkTexts.put("cs", "HTTP odkaz");
        tmpHttpLinkTexts.put("de", "HTTP-Link");
        tmpHttpLinkTexts.put("en-UK", "HTTP link");
        tmpHttpLinkTexts.put("el", "\u03A3\u03CD\u03BD\u03B4\u03B5\u03C3\u03BC\u03BF\u03C2 HTTP");
        tmpHttpLinkTexts.put("fr-FR", "Lien HTTP");
        tmpHttpLinkTexts.put("es-ES", "Enlace HTTP");
        tmpHttpLinkTexts.put("pt", "Link HTTP");
        tmpHttpLinkTexts.put("pl", "\u0141\u0105cze HTTP");
        tmpHttpLinkTexts.put("sv", "HTTP-l\u00E4nk");
        tmpHttpLinkTexts.put("ru", "HTTP-\u0441\u0441\u044B\u043B\u043A\u0430");
        tmpHttpLinkTexts.put("ja", "HTTP\u30EA\u30F3\u30AF");
        httpLinkTexts = Collections.unmodifiableMap(tmpHttpLinkTexts);
    }

    /**
     * Uses the same key set as httpLinkTexts, with FTP labels.
     */
    private static final Map<String, String> ftpLinkTexts;
    static {
        Map<String, String> tmpFtpLinkTexts = new HashMap<String, String>();
        tmpFtpLinkTexts.put("zh-TW", "FTP-\u9023\u7D50");
        tmpFtpLinkTexts.put("sl", "Hiperpovezava FTP");
        tmpFtpLinkTexts.put("sk", "FTP odkaz");
        tmpFtpLinkTexts.put("it", "Link FTP");
        tmpFtpLinkTexts.put("nl-NL", "FTP-link");
        tmpFtpLinkTexts.put("tr", "FTP ba\u011Flant\u0131s\u0131");
        tmpFtpLinkTexts.put("hu", "FTP-Link");
        tmpFtpLinkTexts.put("ko", "FTP \uB9C1\uD06C");
        tmpFtpLinkTexts.put("ar", "\u0631\u0627\u0628\u0637 FTP");
        tmpFtpLinkTexts.put("zh-CN", "FTP\u94FE\u63A5");
        tmpFtpLinkTexts.put("en-US", "FTP link");
        tmpFtpLinkTexts.put("cs", "FTP odkaz");
        tmpFtpLinkTexts.put("de", "FTP-Link");
        tmpFtpLinkTexts.put("en-UK", "FTP link");
        tmpFtpLinkTexts.put("el", "\u03A3\u03CD\u03BD\u03B4\u03B5\u03C3\u03BC\u03BF\u03C2 FTP");
        tmpFtpLinkTexts.put("fr-FR", "Lien FTP");
        tmpFtpLinkTexts.put("es-ES", "Enlace FTP");
        tmpFtpLinkTexts.put("pt", "Link FTP");
        tmpFtpLinkTexts.put("pl", "\u0141\u0105cze FTP");
        tmpFtpLinkTexts.put("sv", "FTP-l\u00E4nk");
        tmpFtpLinkTexts.put("ru", "FTP-\u0441\u0441\u044B\u043B\u043A\u0430");
        tmpFtpLinkTexts.put("ja", "FTP\u30EA\u30F3\u30AF");
        ftpLinkTexts = Collections.unmodifiableMap(tmpFtpLinkTexts);
    }

    /**
     * Uses the same key set again, with generic link labels that name no protocol.
     */
    private static final Map<String, String> linkTexts;
    static {
        Map<String, String> tmpLinkTexts = new HashMap<String, String>();
        tmpLinkTexts.put("zh-TW", "\u9023\u7D50");
        tmpLinkTexts.put("sl", "Hiperpovezava");
        tmpLinkTexts.put("sk", "Odkaz");
        tmpLinkTexts.put("it", "Link");
        tmpLinkTexts.put("nl-NL", "Link");
        tmpLinkTexts.put("tr", "Ba\u011Flant\u0131");
        tmpLinkTexts.put("hu", "Link");
        tmpLinkTexts.put("ko", "\uB9C1\uD06C");
        tmpLinkTexts.put("ar", "\u0631\u0627\u0628\u0637");
        tmpLinkTexts.put("zh-CN", "\u94FE\u63A5");
        tmpLinkTexts.put("en-US", "Link");
        tmpLinkTexts.put("cs", "Odkaz");
        tmpLinkTexts.put("de", "Link");
        tmpLinkTexts.put("en-UK", "Link");
        tmpLinkTexts.put("el", "\u03A3\u03CD\u03BD\u03B4\u03B5\u03C3\u03BC\u03BF\u03C2");
        tmpLinkTexts.put("fr-FR", "Lien");
        tmpLinkTexts.put("es-ES", "Enlace");
        tmpLinkTexts.put("pt", "Link");
        tmpLinkTexts.put("pl", "\u0141\u0105cze");
        tmpLinkTexts.put("sv", "L\u00E4nk");
        tmpLinkTexts.put("ru", "\u0421\u0441\u044B\u043B\u043A\u0430");
        tmpLinkTexts.put("ja", "\u30EA\u30F3\u30AF");
        linkTexts = Collections.unmodifiableMap(tmpLinkTexts);
    }

    /**
     * The keys are decimal strings, not Integers, so getText has to convert with String.valueOf
     * before looking them up.
     */
    private static final Map<String, Map<String, String>> textsByServiceId;
    static {
        Map<String, Map<String, String>> tmpServices = new HashMap<String, Map<String, String>>();
        // Static initializers run in textual order, so the three tables are already assigned here.
        // If this block were moved above them, it would store null tables.
        tmpServices.put("59012", httpLinkTexts);
        tmpServices.put("59013", ftpLinkTexts);
        tmpServices.put("59014", linkTexts);
        textsByServiceId = Collections.unmodifiableMap(tmpServices);
    }

    /**
     * Loads a dynamically translated text based on service id and language.
     * 
     * @param serviceId
     *            Which translated text to load based on the service id.
     * @param language
     *            In which language the text will be.
     * @return The translated text for provided service id and language. If not
     *         available null will be returned.
     */
    public static final String getText(final int serviceId,
            final String language) {
        // Example: getText(59013, "de") looks up "59013", gets ftpLinkTexts, and then reads its
        // "de" entry. An id that is not registered gives a null table.
        Map<String, String> curText = textsByServiceId.get(String
                .valueOf(serviceId));
        // Null comes back for an unknown id, an empty table, or any key not present. That includes
        // case variants like "en-us" and a bare "fr" when only "fr-FR" exists, since there is no
        // fallback. A null language also yields null from the HashMap.
        return (curText != null && curText.size() > 0) ? curText.get(language)
                : null;
    }
}
