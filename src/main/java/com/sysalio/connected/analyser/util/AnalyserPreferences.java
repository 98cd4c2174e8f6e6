/*
 * Stores the analyser's settings as static reads and writes on one private SharedPreferences file:
 * on/off flags for the analyser, terms acceptance and two sharing options, plus the ranking server
 * address and a driver id. Every setter opens an editor on that file, puts one key and commits.
 * The boolean getters default to false when their key was never written, so a fresh install starts
 * with every flag off.
 */
package com.sysalio.connected.analyser.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyserPreferences {

    /**
     * Name of the file passed to getSharedPreferences; every key below lives in it, so renaming it
     * makes all stored values read as unset.
     */
    private final static String preferencesFile = "analyser.preferences";

    /**
     * Keys are full package-qualified strings; changing one makes its stored value unreachable,
     * and the getter falls back to its default.
     */
    private final static String analyserActiveKey = "com.sysalio.connected.analyser.ANALYSER_ACTIVE";

    private final static String termsAcceptedKey = "com.sysalio.connected.analyser.TERMS_AND_CONDITIONS_ACCEPTED";
    private final static String facebookSharingKey = "com.sysalio.connected.analyser.MIINIMALISM_FACEBOOK_SHARING_ALLOWED";
    private final static String twitterSharingKey = "com.sysalio.connected.analyser.MIINIMALISM_TWITTER_SHARING_ALLOWED";

    private final static String rankingServerKey = "com.sysalio.connected.analyser.RANKING_SERVER";
    private final static String driverIdKey = "com.sysalio.connected.analyser.DRIVER_ID";

    /**
     * Not instantiable; all access goes through the static methods.
     */
    private AnalyserPreferences() {
    }

    public static void setAnalyserActive(final Context context,
            final boolean enabled) {

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(analyserActiveKey, enabled);
        // commit writes to disk synchronously on the calling thread before it returns.
        editor.commit();

    }

    public static boolean isAnalyserActive(final Context context) {
        return getPreferences(context).getBoolean(analyserActiveKey, false);
    }

    public static void setTermsAccepted(final Context context,
            final boolean accepted) {

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(termsAcceptedKey, accepted);
        editor.commit();

    }

    public static boolean isTermsAccepted(final Context context) {
        return getPreferences(context).getBoolean(termsAcceptedKey, false);
    }

    public static void setTwitterSharingAllowed(final Context context,
            final boolean allow) {

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(twitterSharingKey, allow);
        editor.commit();

    }

    public static boolean isTwitterSharingAllowed(final Context context) {
        return getPreferences(context).getBoolean(twitterSharingKey, false);
    }

    public static void setFacebookSharingAllowed(final Context context,
            final boolean allow) {

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(facebookSharingKey, allow);
        editor.commit();

    }

    public static boolean isFacebookSharingAllowed(final Context context) {
        return getPreferences(context).getBoolean(facebookSharingKey, false);
    }

    /**
     * The address of the ranking service; the resource ranking_server until set.
     */
    public static String getRankingServer(final Context context) {
        // While nothing is stored, the fallback is read from resources on each call; once
        // setRankingServer has stored a value, the resource is no longer consulted.
        return getPreferences(context).getString(rankingServerKey,
                context.getString(com.sysalio.connected.analyser.R.string.ranking_server));
    }

    public static void setRankingServer(final Context context, final String url) {
        // Passing null removes the key, per the SharedPreferences editor contract, so the getter
        // reverts to the resource default.
        getPreferences(context).edit().putString(rankingServerKey, url).commit();
    }

    /**
     * This driver's id at the ranking service, made once.
     */
    public static String getDriverId(final Context context) {
        String id = getPreferences(context).getString(driverIdKey, null);
        // Only a missing key triggers generation; an empty stored string is returned as is. A new
        // random UUID is stored and returned, so every later call on the same install gets the
        // same string.
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            getPreferences(context).edit().putString(driverIdKey, id).commit();
        }
        return id;
    }

    private static SharedPreferences getPreferences(final Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(preferencesFile,
                Context.MODE_PRIVATE);
    }

}
