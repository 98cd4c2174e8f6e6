/*
 * Gathers the twitter feature's shared integer codes, intent extra keys, size limits and OAuth
 * settings, and picks a consumer credential pair at runtime. getConsumerKey and getConsumerSecret
 * make the same two-way choice, debug mode from Connected.isDebugMode and whether the package name
 * contains "mini", so calling both with the same context gives a key and secret from the same one
 * of four pairs. Nothing is kept between calls; every member is static.
 */
package com.sysalio.connected.twitter;

import android.content.Context;

import com.sysalio.connected.Connected;
import com.sysalio.connected.util.app.ConnectedAppHelper;

public class Constants {

    /**
     * The private constructor blocks instantiation, since the class only holds static members.
     */
    private Constants() {
    }

    /**
     * Action codes run from 1 to 11 (0x00B) and are all distinct, so a switch over them cannot
     * have two matching cases.
     */
    public static final int ACTION_TIMELINE = 0x001;
    public static final int ACTION_MENTIONS = 0x002;
    public static final int ACTION_FAVORITES = 0x003;
    public static final int ACTION_TRENDS = 0x004;
    public static final int ACTION_SEARCH = 0x005;
    public static final int ACTION_PROFILE = 0x006;
    public static final int ACTION_RETWEET = 0x007;
    public static final int ACTION_REPLY = 0x008;
    public static final int ACTION_FOLLOW = 0x009;
    public static final int ACTION_UNFOLLOW = 0x00A;
    public static final int ACTION_DIRECT_MESSAGE = 0x00B;

    public static final int MAX_TIMELINE_ITEMS = 50;
    public static final int PAGE_SIZE = 25;
    public static final String TWEET_TEXT_EXTRA = "com.sysalio.connected.twitter.TWEET_TEXT";
    public static final String RETWEET_PREFIX = "RT";
    public static final String COUNTRY_KEY = "Country";
    public static final String ACTION_LOGIN_ERROR = "ACTION_LOGIN_ERROR";
    public static final int MAX_LIST_ITEMS = 50;
    public static final String EMPTY_STRING = "";
    public static final int MAX_TWEET_LENGTH = 140;

    /**
     * Each key constant has a secret constant with the same suffix, and the getters below always
     * return the two members of one pair together for a given context.
     */
    public static final String CONSUMER_KEY = "CONSUMER_KEY_PLACEHOLDER";
    public static final String CONSUMER_SECRET = "CONSUMER_SECRET_PLACEHOLDER";
    public static final String CONSUMER_KEY_CONNECTED = "CONSUMER_KEY_CONNECTED_PLACEHOLDER";
    public static final String CONSUMER_SECRET_CONNECTED = "CONSUMER_SECRET_CONNECTED_PLACEHOLDER";
    public static final String CONSUMER_KEY_MINI = "CONSUMER_KEY_MINI_PLACEHOLDER";
    public static final String CONSUMER_SECRET_MINI = "CONSUMER_SECRET_MINI_PLACEHOLDER";
    public static final String APP_PACKAGE_PREFIX = "connected.twitter";
    public static final String CONSUMER_KEY_CONNECTED_MINI = "CONSUMER_KEY_CONNECTED_MINI_PLACEHOLDER";
    public static final String CONSUMER_SECRET_CONNECTED_MINI = "CONSUMER_SECRET_CONNECTED_MINI_PLACEHOLDER";
	
    public static final String OAUTH_REQUEST_TOKEN_URL = "https://api.twitter.com/oauth/request_token";
    public static final String OAUTH_AUTHORIZE_URL = "https://api.twitter.com/oauth/authorize";
    public static final String OAUTH_ACCESS_TOKEN_URL = "https://api.twitter.com/oauth/access_token";
    public static final String OAUTH_VERIFIER_PARAM = "oauth_verifier";
    public static final String OAUTH_TOKEN_PARAM = "oauth_token";

    public static final String USER_ID_EXTRA = "userId";
    public static final String TWEET_ID_EXTRA = "tweetId";

    public static final String OAUTH_FLOW_TAG = "x-oauthflow-twitter";

    public static final String TWITTER_NAME = "twitter";
    public static final String TWITTER_AUTH_NAME = "twitter.auth";

    public static final String START_ID_EXTRA = "startId";
    public static final String STATUS_ID_EXTRA = "statusId";

    public static final int TAB_TIMELINE = 1;
    public static final int TAB_MENTIONS = 2;
    public static final int TAB_SEARCH = 3;
    public static final int TAB_TRENDS = 4;

    public static final String LIST_INDEX_EXTRA = "listindex";
    public static final String TIMELINE_INDEX_EXTRA = "timeline_index";
    public static final String FAVORITES_INDEX_EXTRA = "favorites_index";

    public static final String NEWS_LIST_INDEX_EXTRA = "news_list_index";
    public static final String FAVORITES_LIST_INDEX_EXTRA = "favorites_list_index";
    public static final String TRENDS_LIST_INDEX_EXTRA = "trends_list_index";
    public static final String READOUT_LIST_INDEX_EXTRA = "readout_list_index";

    public static final int MAX_PAGE_ITEMS = 200;
    public static final String TRENDS_TAG_EXTRA = "trends_tag";

    /**
     * Get twitter consumer key based on whether debug mode is on and whether
     * the app is the mini variant.
     * 
     * @param context
     *            the application context
     * 
     * @return string with consumer key.
     */
    public static final String getConsumerKey(final Context context) {
        // This is a substring test, so any package name with "mini" anywhere in it selects the
        // mini constants.
        String appName = ConnectedAppHelper.getPackageName(context);
        boolean isMmi = appName.contains("mini");

        // Debug mode is tested before the variant. For example, debug on with a "mini" package
        // returns CONSUMER_KEY_CONNECTED_MINI, while debug off with no "mini" in the name returns
        // CONSUMER_KEY.
        if (Connected.isDebugMode()) {
            return isMmi ? CONSUMER_KEY_CONNECTED_MINI : CONSUMER_KEY_CONNECTED;
        }
        return isMmi ? CONSUMER_KEY_MINI : CONSUMER_KEY;
    }

    /**
     * Get twitter consumer secret based on whether debug mode is on and whether
     * the app is the mini variant.
     * 
     * @param context
     *            the application context
     * 
     * @return string with consumer secret.
     */
    public static final String getConsumerSecret(final Context context) {
        // This repeats getConsumerKey's test exactly. Changing one method's conditions without the
        // other would pair a key with a secret from a different set.
        String appName = ConnectedAppHelper.getPackageName(context);
        boolean isMmi = appName.contains("mini");

        if (Connected.isDebugMode()) {
            // Same order as the key getter: debug first, then variant. For example, debug off with
            // a "mini" package reaches CONSUMER_SECRET_MINI on the last line.
            return isMmi ? CONSUMER_SECRET_CONNECTED_MINI : CONSUMER_SECRET_CONNECTED;
        }
        return isMmi ? CONSUMER_SECRET_MINI : CONSUMER_SECRET;
    }
}
