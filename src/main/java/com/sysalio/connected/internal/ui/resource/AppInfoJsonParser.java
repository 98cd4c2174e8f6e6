/*
 * Parses the app info JSON once, in the constructor, into three optional strings and a map of
 * localized names; afterwards it only hands them out. Malformed JSON becomes an
 * IllegalArgumentException that carries the raw text.
 */
package com.sysalio.connected.internal.ui.resource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a car application's info (the asset "appinfo.json"):
 * {"name": ..., "category": ..., "extra": ..., "names": {"de": ..., "en-UK": ..., ...}}, the names keyed by the
 * car's language keys.
 */
public class AppInfoJsonParser {

    private final String name;

    private final String category;

    private final String extra;

    private final Map<String, String> localizedNames = new HashMap<String, String>();

    public AppInfoJsonParser(String json) {
        JSONObject info;
        try {
            info = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid app info: " + json, e);
        }
        // optString with a null fallback makes an absent key read as null.
        name = info.optString("name", null);
        category = info.optString("category", null);
        extra = info.optString("extra", null);
        JSONObject names = info.optJSONObject("names");
        if (names != null) {
            for (Iterator<String> keys = names.keys(); keys.hasNext();) {
                String key = keys.next();
                // Every key is copied, and a non-string value is stored as its string form: {"en":
                // 5} stores "5".
                localizedNames.put(key, names.optString(key));
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getExtra() {
        return extra;
    }

    public Map<String, String> getLocalizedNames() {
        // Returns the parser's own map, so changes by a caller show in later calls.
        return localizedNames;
    }
}
