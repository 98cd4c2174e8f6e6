/*
 * Stores one update interval per social network in its own private SharedPreferences file, chosen
 * by Type. The stored value is an index into INTERVAL_VALUES, not a number of minutes.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.internal.util.Logger;

public class SocialPreferences {

    private static final Logger log = Logger.getLogger("connected.socialsettings");

    public static final int MAX_ITEMS = 25;

    public static final String TYPE_EXTRA_KEY = "com.sysalio.connected.social.util.TYPE";

    public static enum Type {
        FACEBOOK("facebook.preferences"),
        TWITTER("twitter.preferences");

        public String getPreferencesFile() {
            return mPreferencesFile;
        }

        Type(String preferencesFile) {
            this.mPreferencesFile = preferencesFile;
        }

        private final String mPreferencesFile;
    }

    /**
     * Interval choices in minutes; the position in this array is what gets stored.
     */
    static final int[] INTERVAL_VALUES = {1, 2, 5, 10, 15};
    /**
     * An index, not minutes: with nothing stored, index 0 selects 1 minute.
     */
    static final int DEFAULT_INTERVAL = 0;

    private final Context context;

    public SocialPreferences(Context context, Type type) {
        this.context = context;
        this.preferencesFile = type.getPreferencesFile();
    }

    private SharedPreferences getPreferences() {
        // The file is looked up on each call rather than cached.
        return context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
    }

    public static final String INTERVAL_KEY = "interval";

    private final String preferencesFile;

    public int getInterval() {
        int result = getPreferences().getInt(INTERVAL_KEY, DEFAULT_INTERVAL);
        log.verbose("returning INTERVAL_KEY: " + result);
        return result;
    }

    public void setInterval(int intervalIndex) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(INTERVAL_KEY, intervalIndex);
        // commit writes synchronously before returning.
        editor.commit();
    }

}
