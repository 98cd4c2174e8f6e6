package com.sysalio.connected.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps language keys to language codes.
 */
public class LanguageKeyMap {

    /**
     * Supported Languages with their keys
     */
    public static final Map<Integer, String> LANGUAGES = new HashMap<Integer, String>() {
        {
            // Keys 1 and 102 both map to "en-UK", so a reverse lookup for "en-UK" can return
            // either one.
            put(1, "en-UK");
            put(101, "de");
            put(102, "en-UK");
            put(103, "en-US");
            put(104, "es-ES");
            put(115, "fr-CA");
            put(116, "es-US");
            put(106, "fr-FR");
            put(105, "it");
            put(107, "nl-BE");
            put(108, "nl-NL");
            put(109, "ar");
            put(110, "zh-TW");
            put(111, "zh-CN");
            put(112, "ko");
            put(113, "ja");
            put(114, "pt");
            put(117, "ru");
            put(118, "pl");
            put(119, "el");
            put(120, "tr");
            put(121, "hu");
            put(122, "ro");
            put(123, "sv");
        }
    };

    /**
     * Retrieves the key corresponding to a given language.
     * 
     * @param language the language code, e.g. de, en-US, fr-FR
     * @return the matching key or {@code null} if the language is unknown
     */
    public static Integer getLanguageKey(String language) {
        // This is a linear scan over a HashMap, so for duplicate values the key returned depends
        // on iteration order; a null language throws NullPointerException.
        Integer result = null;
        for (Map.Entry<Integer, String> entry : LANGUAGES.entrySet()) {
            if (language.equals(entry.getValue())) {
                result = entry.getKey();
                break;
            }
        }
        return result;
    }
}
