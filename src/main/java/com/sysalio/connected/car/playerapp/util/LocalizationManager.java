/*
 * Switches both the JVM default locale and this context's resource configuration to a language the
 * car supplies. Later string lookups through that context's resources then return that language.
 */
package com.sysalio.connected.car.playerapp.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Makes the player's texts follow the car's language.
 */
public class LocalizationManager {

    private final Context context;

    public LocalizationManager(Context context) {
        this.context = context;
    }

    /**
     * @param vehicleLanguage the car's language as a language tag, e.g. "de_DE"; none keeps the
     *            current language
     */
    public void setLanguage(String vehicleLanguage) {
        if (TextUtils.isEmpty(vehicleLanguage)) {
            return;
        }
        // forLanguageTag expects hyphens, so "de_DE" is rewritten to "de-DE" first, which gives
        // German (Germany).
        final Locale locale = Locale.forLanguageTag(vehicleLanguage.replace('_', '-'));
        Locale.setDefault(locale);
        final Resources resources = context.getResources();
        // The current configuration is copied and changed, then handed back through
        // updateConfiguration along with the display metrics.
        final Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
