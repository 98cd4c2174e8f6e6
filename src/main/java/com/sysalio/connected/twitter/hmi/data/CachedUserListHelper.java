/*
 * Keeps users in memory by numeric id: one main user plus a regular map and a temporary map.
 * Lookups check the main user first, then the maps. getUser tries the map that matches the temp
 * flag, otherwise searches both, and copies a hit into the requested map. Inserting into a map
 * that already holds 50 entries first evicts the one created earliest.
 */
package com.sysalio.connected.twitter.hmi.data;

import com.sysalio.connected.internal.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CachedUserListHelper {

    private static final Logger logger = Logger.getLogger("connected.twitter");

    private TwitterUser mainUser;
    private volatile Map<Long, TwitterUser> userCache = new HashMap<Long, TwitterUser>();
    /**
     * Filled only by inserts with the temp flag set; setUserCache replaces the regular map but
     * never this one.
     */
    private volatile Map<Long, TwitterUser> tempUserCache = new HashMap<Long, TwitterUser>();

    private void insertUser(TwitterUser user, boolean temp) {
        Map<Long, TwitterUser> cacheTmp = userCache;
        if (temp) {
            cacheTmp = tempUserCache;
        }
        // evict the user with the oldest creation date when the cache is full
        if (cacheTmp.size() >= 50) {
            // The scan starts from the current time, so only entries created before now can be
            // evicted; if none is, nothing is removed and the map grows past 50. Example: with 50
            // users created on days 1 to 50, a 51st insert removes the day-1 user.
            Long removeId = null;
            Date oldestDate = new Date();
            for (Long id : cacheTmp.keySet()) {
                TwitterUser tmpUser = cacheTmp.get(id);
                if (tmpUser.getCreatedAt().before(oldestDate)) {
                    oldestDate = tmpUser.getCreatedAt();
                    removeId = id;
                }
            }

            if (removeId != null) {
                cacheTmp.remove(removeId);
            }
        }
        cacheTmp.put(user.getId(), user);
        logger.debug("//mCacheUserList size %d temp %s", cacheTmp.size(), temp);

    }

    protected TwitterUser getMainUser() {
        return mainUser;
    }

    /**
     * finds a user in the cache list by the twitterId
     *
     * @return user - if available, otherwise null
     */
    protected TwitterUser findUser(Long id) {
        assert id != null;

        TwitterUser user = null;
        // The main user is matched before either map, so a main-user id never reads a map entry,
        // even if one exists.
        if (this.mainUser != null && id.equals(mainUser.getId())) {
            user = this.mainUser;
        } else if (userCache.containsKey(id)) {
            user = userCache.get(id);
        } else if (tempUserCache.containsKey(id)) {
            user = tempUserCache.get(id);
        }
        return user;
    }

    protected TwitterUser getUser(Long id, boolean isTmp) {
        // Example: with isTmp false and the user only in the temporary map, the first lookup
        // misses, findUser finds it there, and addUser copies it into the regular map, so it sits
        // in both.
        TwitterUser user = findUserInCache(id, isTmp);
        if (user == null) {
            user = findUser(id);
            if (user != null) {
                addUser(user, isTmp);
            }
        }
        return user;
    }

    protected void updateUserInCache(TwitterUser user) {
        logger.debug("updateUserInCacheUserList %s", user.getName());

        assert userCache != null;
        assert user != null;
        // A user flagged as main replaces the main user outright. Other users replace only entries
        // already present in either map, and a user found in neither map is not added.
        if (user.isMainUser()) {
            this.setMainUser(user);
        } else {
            if (userCache.containsKey(user.getId())) {
                logger.debug("updateUserInCacheUserList in cache %s", user.getName());

                userCache.remove(user.getId());

                userCache.put(user.getId(), user);
            }
            if (tempUserCache.containsKey(user.getId())) {
                logger.debug("updateUserInCacheUserList in temp cache %s", user.getName());

                tempUserCache.remove(user.getId());
                tempUserCache.put(user.getId(), user);
            }

        }

    }

    /**
     * add the user to the cache
     */
    protected void addUser(TwitterUser user, boolean temp) {
        assert userCache != null;
        logger.debug("//addUserToCacheUserList");

        // findUserInCache also returns the main user for its id, so the main user is never
        // inserted into a map here. Without the temp flag the temporary map is not checked, so the
        // same id can end up in both maps.
        TwitterUser userFromCache = findUserInCache(user.getId(), temp);
        if (userFromCache == null) {
            logger.debug("//addUserToCacheUserList inside");

            insertUser(user, temp);
        }
    }

    public void setUserCache(HashMap<Long, TwitterUser> userCache) {
        this.userCache = userCache;
    }

    /**
     * returns user from cache
     *
     * @return user if cache not null and contains user, otherwise null
     */
    protected TwitterUser findUserInCache(Long id, boolean temp) {
        assert id != null;

        TwitterUser user = null;
        if (this.mainUser != null && id.equals(mainUser.getId())) {
            user = this.mainUser;
        } else if (temp && tempUserCache.containsKey(id)) {
            user = tempUserCache.get(id);
        } else if (userCache.containsKey(id)) {
            user = userCache.get(id);
        }

        return user;
    }

    protected Map<Long, TwitterUser> getUserCache() {
        if (userCache == null) {
            userCache = new HashMap<Long, TwitterUser>();
        }
        return userCache;
    }

    protected void setMainUser(TwitterUser user) {
        this.mainUser = user;
    }

    /**
     * An empty regular map counts as present; only a null map or no main user reports missing
     * data.
     */
    public boolean isMissingData() {
        if (this.mainUser == null || this.userCache == null) {
            return true;
        }
        return false;
    }

    public void clear() {
        this.mainUser = null;
        this.userCache.clear();
        this.tempUserCache.clear();
    }

}
