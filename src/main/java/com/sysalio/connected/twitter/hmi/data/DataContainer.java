/*
 * Holds the Twitter screen data in memory and mirrors parts of it into a cache of Serializable
 * values under fixed string keys. initialize must run first, because it creates the cache and the
 * user helper, and most methods use both without null checks. loadCache and loadCachedTimeline
 * read stored values back and report whether enough was found; the save methods write the
 * timeline, favorites, users and locations. Trends, trend locations, mentions, search results and
 * the current user stay only in memory.
 */
package com.sysalio.connected.twitter.hmi.data;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import twitter4j.Trend;

public class DataContainer {
    public static final String CACHE_NAME = "twitter";
    // cached values
    public static final String TIMELINE_KEY = "rhmi_timeline";
    public static final String TIMELINE_UPDATE_TIME_KEY = "rhmi_timeline_update_time";
    public static final String FAVORITES_KEY = "rhmi_favorites";
    public static final String USER_LIST_KEY = "rhmi_user_list";
    public static final String MAIN_USER_KEY = "rhmi_main_user";
    public static final String DEFAULT_LOCATION_KEY = "rhmi_default_location";
    public static final String SELECTED_LOCATION_KEY = "rhmi_selected_location";

    private static final int CACHE_VERSION = 1;

    private static final Logger logger = Logger.getLogger("connected.twitter");

    /**
     * Null until initialize runs. The save methods and the user-list and main-user loaders skip
     * their work when it is null, while the location setters and clearCache use it directly.
     */
    private Cache<String, Serializable> cache;

    /**
     * Volatile, so a list reference swapped by a setter or a load is seen by other threads; the
     * list contents get no such guarantee.
     */
    private volatile List<TweetText> timeline;
    private Date timelineUpdateTime;
    private volatile List<TweetText> favorites;

    private TwitterUser currentUser;

    private volatile List<TweetText> mentions;

    private List<Trend> trends;
    private List<TrendLocation> trendLocations;
    private TrendLocation defaultLocation;
    private TrendLocation selectedLocation;

    private List<TweetText> searchResults;

    private CachedUserListHelper userListHelper;

    /**
     * The helper's regular user map is replaced by the stored HashMap only when one is found, so a
     * miss leaves the users already in memory in place.
     */
    private void loadUserListFromCache() {
        if (cache != null) {
            HashMap<Long, TwitterUser> userCache = (HashMap<Long, TwitterUser>) cache
                    .get(USER_LIST_KEY);
            logger.debug("loading userlistFromCache %s", userCache);

            if (userCache != null && userListHelper != null) {
                userListHelper.setUserCache(userCache);
            }
        }
    }

    /**
     * Sets the main user even when nothing is stored, so a cache miss clears any main user held in
     * memory.
     */
    private void loadMainUserFromCache() {
        if (cache != null && userListHelper != null) {
            TwitterUser user = (TwitterUser) cache.get(MAIN_USER_KEY);
            userListHelper.setMainUser(user);
        }
    }

    private void loadTimelineFromCache() {
        assert cache != null;
        List<TweetText> tmpTimeline = (List<TweetText>) cache.get(TIMELINE_KEY);
        logger.debug("loadLoggedInUserTimelineFromCache() , timeline: %s", tmpTimeline);

        // The update time is read only together with a found timeline; on a miss, both the
        // in-memory timeline and its time are kept.
        if (tmpTimeline != null) {
            this.timeline = tmpTimeline;
            timelineUpdateTime = (Date) cache.get(TIMELINE_UPDATE_TIME_KEY);
            logger.debug("timeline sie: %s", tmpTimeline.size());

        }
    }

    private void loadFavoritesFromCache() {
        assert cache != null;
        List<TweetText> tmpFavorites = (List<TweetText>) cache.get(FAVORITES_KEY);
        if (tmpFavorites != null) {
            this.favorites = tmpFavorites;
        }
    }

    private void loadDefaultLocationFromCache() {
        assert cache != null;
        defaultLocation = (TrendLocation) cache.get(DEFAULT_LOCATION_KEY);
    }

    private void loadSelectedLocationFromCache() {
        assert cache != null;
        selectedLocation = (TrendLocation) cache.get(SELECTED_LOCATION_KEY);
    }

    public TwitterUser getUser(Long id, boolean isTmp) {
        return userListHelper.getUser(id, isTmp);
    }

    public void saveMainUser() {
        if (cache != null) {
            if (userListHelper != null && userListHelper.getMainUser() != null) {
                cache.put(MAIN_USER_KEY, userListHelper.getMainUser());
            }
        }
    }

    public void initialize(Context context) {
        // Each call builds a fresh helper, so users held by an earlier helper are dropped.
        cache = new TwoLevelLruCacheSerializable(context, CACHE_NAME,
                CACHE_VERSION, 7, 5 * 1024 * 1024L);
        userListHelper = new CachedUserListHelper();
    }

    public void setDefaultLocation(TrendLocation location) {
        this.defaultLocation = location;
        // Stores the location right away, unlike saveLocations, which skips null values; the cache
        // must already exist.
        cache.put(DEFAULT_LOCATION_KEY, this.defaultLocation);
    }

    public void addTrendLocation(TrendLocation item, boolean addFirstPos) {
        if (trendLocations == null) {
            trendLocations = new ArrayList<TrendLocation>();
        }
        if (addFirstPos) {
            trendLocations.add(0, item);
        } else {
            trendLocations.add(item);
        }
    }

    public void addFavorite(TweetText item) {
        logger.debug("DataContainer favorites list add before %d", getFavorites().size());

        // getFavorites creates the list if needed, so the sort below always gets a list. TweetText
        // ordering puts the newest creation date first, and the whole list is then written to the
        // cache.
        this.getFavorites().add(item);
        Collections.sort(this.favorites);
        logger.debug("DataContainer favorites list add  %d", getFavorites().size());
        saveFavorites();
    }

    public void setCurrentUser(TwitterUser user) {
        this.currentUser = user;
    }

    public void addUser(TwitterUser user, boolean isTmp) {
        userListHelper.addUser(user, isTmp);
    }

    public void setTimeline(List<TweetText> timeline) {
        this.timeline = timeline;
    }

    public void saveUserList() {
        if (cache != null) {
            // An empty user map is not written, so an older stored map stays in the cache.
            if (userListHelper != null && !userListHelper.getUserCache().isEmpty()) {
                cache.put(USER_LIST_KEY, (Serializable) userListHelper.getUserCache());
            }
        }
    }

    public void setSelectedLocation(TrendLocation selectedLocation) {
        this.selectedLocation = selectedLocation;
        cache.put(SELECTED_LOCATION_KEY, this.selectedLocation);
    }

    public void removeFavorite(TweetText item) {

        logger.debug("DataContainer favorites list remove before  %d", getFavorites().size());

        // Removal matches by online id through TweetText.equals, so another instance with the same
        // id is removed too; only the first match is removed.
        this.getFavorites().remove(item);
        logger.debug("DataContainer favorites list remove  %d", getFavorites().size());
        saveFavorites();
    }

    public void setMainUser(TwitterUser user) {
        // Persists the new main user at once; a null user is set in memory but not written.
        userListHelper.setMainUser(user);
        saveMainUser();
    }

    public void setFavorites(List<TweetText> favorites) {
        this.favorites = favorites;
    }

    public void saveLocations() {
        if (cache != null) {
            if (defaultLocation != null) {
                cache.put(DEFAULT_LOCATION_KEY, defaultLocation);
            }
            if (selectedLocation != null) {
                cache.put(SELECTED_LOCATION_KEY, selectedLocation);
            }
        }
    }

    public void removeUser(TwitterUser user) {
        // Hands the user to updateUserInCache, which sets a main-flagged user as the main user or
        // replaces entries with the same id; no entry is deleted.
        userListHelper.updateUserInCache(user);
    }

    public void setMentions(List<TweetText> mentions) {
        this.mentions = mentions;
    }

    public void saveFavorites() {
        if (cache != null) {
            // An empty list is saved as well, so the cache follows removal of the last favorite.
            if (favorites != null) {

                cache.put(FAVORITES_KEY, (Serializable) favorites);
            }
        }
    }

    public void setTrends(List<Trend> trends) {
        this.trends = trends;
    }

    public void saveTimeline() {
        if (cache != null) {
            if (timeline != null && !timeline.isEmpty()) {

                // Copying into a new ArrayList gives the cache a Serializable list that later adds
                // or removals on the live list do not reach. An empty timeline writes nothing, not
                // even the time or the user list.
                List<TweetText> tmpTimeline = new ArrayList<TweetText>();
                tmpTimeline.addAll(timeline);

                cache.put(TIMELINE_KEY, (Serializable) tmpTimeline);
                logger.debug("//cacheLoggedInUserTimeline date set %s", tmpTimeline);

                // The update time records the moment of saving, and the user list is saved in the
                // same step.
                this.timelineUpdateTime  = new Date();
                cache.put(TIMELINE_UPDATE_TIME_KEY, timelineUpdateTime);
                saveUserList();
            }
        }
    }

    public void setTrendLocations(List<TrendLocation> trendLocations) {
        this.trendLocations = trendLocations;
    }

    public void setSearchResults(List<TweetText> searchResults) {
        this.searchResults = searchResults;
    }

    public boolean loadCache() {

        // The main user is loaded before the user list. The result is true only if a main user and
        // a user map are present and a timeline is held, whether stored or set earlier; favorites
        // and locations are loaded but do not affect the result.
        loadMainUserFromCache();
        loadUserListFromCache();
        loadTimelineFromCache();
        loadFavoritesFromCache();
        loadDefaultLocationFromCache();
        loadSelectedLocationFromCache();

        boolean valid = true;
        if (userListHelper.isMissingData()) {
            valid = false;
        }

        if (timeline == null) {
            valid = false;
        }

        return valid;
    }

    public boolean loadCachedTimeline() {
        // Unlike loadCache, this does not load the main user, so validity also depends on a main
        // user set earlier. It further requires an update time, either stored or left by an
        // earlier save.
        loadUserListFromCache();
        loadTimelineFromCache();

        boolean valid = true;
        if (userListHelper.isMissingData()) {
            valid = false;
        }

        if (timeline == null || timelineUpdateTime == null) {
            valid = false;
        }
        logger.debug("loadCachedLoggedInUserTimeLIne : %s", valid);
        return valid;
    }

    public TwitterUser getMainUser() {
        // Falls back to the cache only while no main user is in memory; if nothing is stored
        // there, the result stays null.
        if (userListHelper.getMainUser() == null) {
            loadMainUserFromCache();
        }

        return userListHelper.getMainUser();
    }

    public TwitterUser getCurrentUser() {
        return currentUser;
    }

    public List<TweetText> getTimeline() {
        // The new empty list is kept in the field, so items added to the returned list persist for
        // later calls; mentions and favorites behave the same way.
        if (timeline == null) {
            timeline = new ArrayList<TweetText>();
        }
        return timeline;
    }

    public List<TweetText> getMentions() {
        if (mentions == null) {
            mentions = new ArrayList<TweetText>();
        }
        return mentions;
    }

    public List<TweetText> getFavorites() {
        if (favorites == null) {
            favorites = new ArrayList<TweetText>();
        }
        return favorites;
    }

    public void clearCache() {
        // Clears the in-memory users and the whole stored cache; the timeline, favorites and
        // locations held in fields stay.
        userListHelper.clear();

        cache.clear();

    }

    public List<Trend> getTrends() {
        return trends;
    }

    public List<TrendLocation> getTrendLocations() {
        return trendLocations;
    }

    public TrendLocation getDefaultLocation() {
        return defaultLocation;
    }

    public List<TweetText> getSearchResults() {
        return searchResults;
    }

    public Date getTimelineUpdateTime() {
        return timelineUpdateTime;
    }

    public TrendLocation getSelectedLocation() {
        return selectedLocation;
    }

}
