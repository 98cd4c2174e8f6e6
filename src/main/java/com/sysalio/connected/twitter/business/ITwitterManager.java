package com.sysalio.connected.twitter.business;

import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;

import java.util.List;

/**
 * 
 * Provides the functionality of the {@link TwitterManager}.
 * 
 * @see TwitterManager
 * 
 */
public interface ITwitterManager {

    /**
     * Retrieves the list of the tweet text for the logged in user.
     * 
     * @return the tweet text list for the logged in user.
     */
    List<TweetText> getLoggedInUserTimeline();

    /**
     * Looks up a cached user by its online id.
     */
    TwitterUser getUserFromCacheByUserId(Long onlineId);

}
