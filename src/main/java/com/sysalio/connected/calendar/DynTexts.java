/*
 * Looks up a short display label by an integer key and a language tag. A static initializer builds
 * two per-language tables once, when the class loads, and wraps each one as unmodifiable. It then
 * files both tables in an outer map under string keys. getLabel turns the int key into a string,
 * picks the matching table, then looks up the language. Nothing is written after class
 * initialization, so concurrent reads need no locking.
 */
package com.sysalio.connected.calendar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds localized label strings by label key and language.
 *
 */
public class DynTexts {

    /**
     * Keyed by the decimal text of the label key, so getLabel must convert its int with
     * String.valueOf before the lookup.
     */
    private static final Map<String, Map<String, String>> labelsByKey;
    private static final Map<String, String> startLabels;
    private static final Map<String, String> endLabels;

    static {
        // Language tags must match the caller's string exactly: "en-US" and "en-UK" are separate
        // entries, and a bare "en" finds nothing.
        Map<String, String> endLabelsMap = new HashMap<>();
        endLabelsMap.put("zh-TW", "\u7d50\u675f:");
        endLabelsMap.put("da", "Koniec:");
        endLabelsMap.put("it", "Fine:");
        endLabelsMap.put("nl-NL", "Einde:");
        endLabelsMap.put("tr", "Son:");
        endLabelsMap.put("no", "Konec:");
        endLabelsMap.put("hu", "V\u00e9ge:");
        endLabelsMap.put("ko", "\uc885\ub8cc:");
        endLabelsMap.put("ar", "\u0646\u0647\u0627\u064a\u0629");
        endLabelsMap.put("zh-CN", "\u7ed3\u675f:");
        endLabelsMap.put("en-US", "End:");
        endLabelsMap.put("de", "Ende:");
        endLabelsMap.put("en-UK", "End:");
        endLabelsMap.put("el", "\u03a4\u03ad\u03bb\u03bf\u03c2:");
        endLabelsMap.put("fr-FR", "Fin:");
        endLabelsMap.put("es-ES", "Final:");
        endLabelsMap.put("fi", "Konec:");
        endLabelsMap.put("pt", "Fim:");
        endLabelsMap.put("pl", "Koniec:");
        endLabelsMap.put("sv", "Slut:");
        endLabelsMap.put("ru", "\u041a\u043e\u043d\u0435\u0446:");
        endLabelsMap.put("ja", "\u7d42\u4e86\u6642\u523b:");

        // Wrapping only after filling means any later put through endLabels throws
        // UnsupportedOperationException.
        endLabels = Collections.unmodifiableMap(endLabelsMap);

        Map<String, String> startLabelsMap = new HashMap<>();
        startLabelsMap.put("zh-TW", "\u958b\u59cb:");
        startLabelsMap.put("da", "Za\u010diatok:");
        startLabelsMap.put("it", "Inizio:");
        startLabelsMap.put("nl-NL", "Begin:");
        startLabelsMap.put("tr", "Ba\u015flang\u0131\u00e7:");
        startLabelsMap.put("no", "Za\u010d\u00e1tek:");
        startLabelsMap.put("hu", "Kezdet:");
        startLabelsMap.put("ko", "\uc2dc\uc791:");
        startLabelsMap.put("ar", "\u0628\u062f\u0627\u064a\u0629");
        startLabelsMap.put("zh-CN", "\u5f00\u59cb:");
        startLabelsMap.put("en-US", "Start:");
        startLabelsMap.put("de", "Beginn:");
        startLabelsMap.put("en-UK", "Start:");
        startLabelsMap.put("el", "\u0388\u03bd\u03b1\u03c1\u03be\u03b7:");
        startLabelsMap.put("fr-FR", "D\u00e9but:");
        startLabelsMap.put("es-ES", "Inicio:");
        startLabelsMap.put("fi", "Za\u010detek:");
        startLabelsMap.put("pt", "In\u00edcio:");
        startLabelsMap.put("pl", "Pocz\u0105tek:");
        startLabelsMap.put("sv", "Start:");
        startLabelsMap.put("ru", "\u041d\u0430\u0447\u0430\u043b\u043e:");
        startLabelsMap.put("ja", "\u958b\u59cb\u6642\u523b:");

        startLabels = Collections.unmodifiableMap(startLabelsMap);

        Map<String, Map<String, String>> labelMapsByKey = new HashMap<String, Map<String, String>>();
        // Only keys 40 and 41 exist, so getLabel returns null for any other key.
        labelMapsByKey.put("40", endLabels);
        labelMapsByKey.put("41", startLabels);

        labelsByKey = Collections.unmodifiableMap(labelMapsByKey);
    }

    /**
     * Returns null for an unknown key and for a language missing from the chosen table. For
     * example, getLabel(41, "de") goes through "41" to startLabels and then looks up "de", while
     * getLabel(42, "de") stops at the first lookup.
     */
    public static final String getLabel(int labelKey, String language) {
        String labelValue = null;

        Map<String, String> labelMap = labelsByKey.get(String.valueOf(labelKey));
        if (labelMap != null && labelMap.size() > 0) {
            labelValue = labelMap.get(language);
        }

        return labelValue;
    }
}
