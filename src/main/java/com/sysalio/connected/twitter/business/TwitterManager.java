/*
 * Enum singleton that coordinates the Twitter client, the local data container, the async request
 * helper, the periodic update manager and the user image provider. The one-time setup runs on the
 * first initializeTwitterManager call, and most other methods need it to have run first. Public
 * request methods first call isAuthenticationVerified, which either returns true or reports an
 * error status to the listeners for the pending request type; on true, the work goes to the async
 * helper. The helper reports back through mDataProgressListener, which forwards results to
 * listeners registered per RequestType. Status lists coming back are turned into TweetText lists
 * and stored in the container by TimelineType, and their authors are cached on the way.
 */
package com.sysalio.connected.twitter.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.socialsettings.util.SocialPreferences;
import com.sysalio.connected.socialsettings.util.UpdateIntervalHelper;
import com.sysalio.connected.socialsettings.util.UpdateManager;
import com.sysalio.connected.twitter.DynTexts;
import com.sysalio.connected.twitter.business.TwitterAuthenticationManager.RefreshTokenResult;
import com.sysalio.connected.twitter.hmi.RHMIHelper;
import com.sysalio.connected.twitter.hmi.data.DataContainer;
import com.sysalio.connected.twitter.hmi.data.TrendLocation;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler.RequestResultStatus;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.DateTimeHelper;
import com.sysalio.connected.util.net.NetworkHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import twitter4j.Location;
import twitter4j.Status;
import twitter4j.Trend;
import twitter4j.Twitter;
import twitter4j.User;

/**
 * Central singleton for Twitter operations.
 */
public enum TwitterManager implements ITwitterManager {

    /**
     * The only constant, so every field below is a single state shared by all callers for the life
     * of the class loader.
     */
    INSTANCE;

    /**
     * Internal logger.
     */
    static final Logger sLogger = Logger.getLogger("connected.twitter");

    /**
     * Replaced on every initializeTwitterManager call and used for broadcasts, the service start
     * and the airplane-mode check.
     */
    private Context mContext;
    /**
     * Stays null until the first initializeTwitterManager call, and that null check is what guards
     * the one-time setup there.
     */
    private TwitterAuthenticationManager mAuthenticationManager;
    /**
     * Package-visible and created with the other managers during setup; the interval callback in
     * initUpdateManager dereferences it.
     */
    TwitterAsyncHelper mAsyncHelper = null;
    /**
     * Created once by initUpdateManager; later initialize calls only change its interval, and
     * pause, start and stop require it to exist.
     */
    UpdateManager mUpdateManager;
    private UserImageProvider mUserImageProvider;

    /** Progress listeners for the async operations. */
    private final UpdateProgressListeners mProgressListeners = new UpdateProgressListeners();

    /**
     * Backing store for timelines, favorites, users, trends and selections; most getters delegate
     * to it and fail if initialize never ran.
     */
    private DataContainer mDataContainer;

    /**
     * Raw locations kept from setRetrievedTrendLocationList until createTrendLocationList filters
     * them into the container.
     */
    private List<Location> mRetrievedTrendLocations;

    /**
     * Screen selection state: the list index here plus the timeline and TTS indexes below are only
     * stored and returned, never checked against list sizes.
     */
    private Integer mCurrentlySelectedTweetListIndex;
    private List<TweetText> mCurrentlySelectedTweetList;
    private TwitterConnectionListener mTwitterConnectionListener;
    private Integer mCurrentlySelectedTimelineIndex;
    private Integer mCurrentlySelectedTtsTweetIndex;
    private List<TweetText> mCurrentlySelectedTtsTweetList;

    /**
     * Makes sure the author of a status is in the container's user cache. For a retweet, the
     * original author is used instead of the retweeter. An unknown user is converted, marked
     * actual and added. For a known user, an image request goes out only when its picture date is
     * missing or older than yesterday, and the result comes back through mImageProviderListener.
     * Newly added users get no image request here.
     */
    private void createOrRetriveUserFromCacheByStatus(Status pStatus, boolean pIsTrendTimeline) {
        User user = pStatus.getUser();
        if (pStatus.getRetweetedStatus() != null) {
            sLogger.debug("Retweet status not null");
            user = pStatus.getRetweetedStatus().getUser();
        }

        if (user != null) {
            TwitterUser twitterUser = mDataContainer.getUser(user.getId(), pIsTrendTimeline);
            if (twitterUser == null) {
                twitterUser = RHMIHelper.toTwitterUser(user);
                twitterUser.setActual(true);
                mDataContainer.addUser(twitterUser, pIsTrendTimeline);
            } else {
                // Example: a cached user whose picture date is null, or older than yesterday,
                // triggers a download and is marked actual again; a user updated today is left
                // untouched.
                if (twitterUser.getPictureUpdate() == null || DateTimeHelper.isOlderThanYesterday(twitterUser.getPictureUpdate())) {
                    mUserImageProvider.requestImage(mContext, twitterUser, mImageProviderListener);
                    twitterUser.setActual(true);
                }
            }
        }
    }

    /**
     * Converts the statuses and stores the list in the container slot for the type: SELECTED goes
     * to mentions, NEWS to timeline, TRENDS to search results and FAVORITES to favorites. Only
     * TRENDS passes true as the trend flag to the user cache.
     */
    private void createTimelineFromStatusListByType(List<Status> pStatuses, TimelineType pTimelineType) {

        // Checked only when assertions are enabled; otherwise a null list fails with a
        // NullPointerException in the conversion loop.
        assert pStatuses != null;

        List<TweetText> list = createTweetTimelineFromStatusList(pStatuses,
                pTimelineType.equals(TimelineType.TRENDS));

        sLogger.debug("loaded timeline type %s, size: %d", pTimelineType, list.size());
        switch (pTimelineType) {
        case SELECTED:
            mDataContainer.setMentions(list);
            break;
        case NEWS:
            mDataContainer.setTimeline(list);
            break;
        case TRENDS:
            mDataContainer.setSearchResults(list);
            break;
        case FAVORITES:
            mDataContainer.setFavorites(list);
            break;
        default:
            sLogger.error("Something went wrong, unknown timelinetype: %s", pTimelineType);
            break;
        }
    }

    /**
     * The result keeps the input's order and size. Each status's author is cached before that
     * status is converted, so users exist in the container by the time the list is stored.
     */
    private List<TweetText> createTweetTimelineFromStatusList(List<Status> pStatuses,
            boolean pIsTrendTimeline) {
        List<TweetText> tweetListToReturn = new ArrayList<TweetText>();

        for (Status pStatus : pStatuses) {
            createOrRetriveUserFromCacheByStatus(pStatus, pIsTrendTimeline);
            TweetText tweet = RHMIHelper.toTweetText(pStatus);
            tweetListToReturn.add(tweet);
        }

        sLogger.debug("loaded tweet list size %d", tweetListToReturn.size());

        return tweetListToReturn;
    }

    /**
     * Can return null when the authentication manager holds no client; isAuthenticationVerified
     * tests for that case.
     */
    final Twitter getTwitter() {
        assert mAuthenticationManager != null;
        return mAuthenticationManager.getTwitter();
    }

    /**
     * Uses the country name that LocationHelper gives for the country code in the requested
     * language. When that lookup returns null, it falls back to the name carried by the location.
     * The WOEID and country code are copied unchanged either way.
     */
    private TrendLocation initTrendLocation(Location pLocationToHandle,
            String pCountryLanguage) {

        String countryName = LocationHelper.getCountryNameByCode2(
                pLocationToHandle.getCountryCode(), pCountryLanguage);
        if (countryName == null) {
            return new TrendLocation(pLocationToHandle.getCountryName(),
                    pLocationToHandle.getWoeid(), pLocationToHandle.getCountryCode());
        } else {
            return new TrendLocation(countryName,
                    pLocationToHandle.getWoeid(), pLocationToHandle.getCountryCode());
        }
    }

    /**
     * Each interval tick fetches the home timeline straight through the async helper, without
     * going through isAuthenticationVerified; results arrive through mDataProgressListener as NEWS
     * requests.
     */
    private void initUpdateManager(int pIntervalMinutes) {
        mUpdateManager = new UpdateManager(pIntervalMinutes);
        mUpdateManager.setIntervalListener(new UpdateManager.OnIntervalListener() {
            @Override
            public void onInterval() {
                mAsyncHelper.retrieveHomeTimeline(getTwitter());
            }
        });
    }

    /**
     * Without a registered connection listener, the success goes unreported.
     */
    private void notifyConnectionSuccess() {
        if (this.mTwitterConnectionListener != null) {
            sLogger.debug("notifyConnectionSuccess()");
            this.mTwitterConnectionListener.onConnectionSuccess();
        }
    }

    /**
     * Reports a result to every listener registered for the type. ERROR_NO_CREDENTIALS also sends
     * the login-error broadcast, even when no listener is registered.
     */
    final void notifyFinishedProgressListeners(RequestType pRequestType,
            RequestResultStatus pResultStatus) {

        sLogger.debug("notifyFinishedProgressListeners(%s)", pRequestType);
        // HashMap.get returns null for a type that never had a listener, so the key is checked
        // before iterating.
        if (mProgressListeners.containsKey(pRequestType)) {
            for (TwitterUpdateListener updateListener : mProgressListeners.get(pRequestType)) {
                updateListener.onUpdateFinished(pResultStatus);
            }
        }
        if (pResultStatus == RequestResultStatus.ERROR_NO_CREDENTIALS) {
            sendErrorNotification();
        }
    }

    /**
     * Reports ERROR_CACHING_DATA to the connection listener, if one is set, when loading cached
     * data fails.
     */
    private void notifyGettingLocalCachingDataError() {
        if (this.mTwitterConnectionListener != null) {
            sLogger.debug("notifyGettingLocalCachingDataError()");
            this.mTwitterConnectionListener
                    .onConnectionError(RequestResultStatus.ERROR_CACHING_DATA);
        }
    }

    /**
     * Mirrors notifyFinishedProgressListeners for the start event, but has no broadcast side
     * effect.
     */
    final void notifyStartProgressListeners(RequestType pRequestType) {

        sLogger.debug("notifyStartProgressListeners(%s)", pRequestType);
        if (mProgressListeners.containsKey(pRequestType)) {
            for (TwitterUpdateListener updateListener : mProgressListeners.get(pRequestType)) {
                updateListener.onUpdateStarted();
            }
        }
    }

    private void sendErrorNotification() {
        Intent intentErrorNotif = new Intent("ACTION_LOGIN_ERROR");
        mContext.sendBroadcast(intentErrorNotif);
    }

    public void addFavorite(TweetText pTweetText) {
        this.mDataContainer.addFavorite(pTweetText);
    }

    /**
     * Duplicate registrations for the same type are ignored by UpdateProgressListeners.add.
     */
    public void addUpdateProgressListener(RequestType pRequestType,
            TwitterUpdateListener pListener) {
        mProgressListeners.add(pRequestType, pListener);
    }

    public void cacheUserFavorites() {
        sLogger.debug("cacheUserFavorites");
        this.mDataContainer.saveFavorites();
    }

    /**
     * Rebuilds the container's trend locations from mRetrievedTrendLocations. Only entries with no
     * country code, or with the place name "Country", are kept. Example: an entry with no code is
     * added and becomes the default; an entry with code and place name "Country" is added as a
     * normal entry; a city entry with a code is skipped. If several entries lack a code, the last
     * one processed stays the default. When nothing was retrieved, the list is left cleared.
     */
    public void createTrendLocationList(String pLanguage) {
        this.mDataContainer.setTrendLocations(null);

        if (mRetrievedTrendLocations != null) {

            for (Location pLocation : mRetrievedTrendLocations) {
                if (pLocation.getCountryCode() == null
                        || pLocation.getPlaceName().equals("Country")) {

                    TrendLocation trendLocation = initTrendLocation(pLocation, pLanguage);

                    if (pLocation.getCountryCode() == null) {
                        // an entry without country code becomes the default location
                        mDataContainer.addTrendLocation(trendLocation, true);
                        mDataContainer.setDefaultLocation(trendLocation);
                    } else {
                        mDataContainer.addTrendLocation(trendLocation, false);
                    }
                }
            }
        }
    }

    public void createTrendTimelineFromStatusList(List<Status> pStatuses) {
        this.createTimelineFromStatusListByType(pStatuses, TimelineType.TRENDS);
    }

    /**
     * The verifier URI is exchanged for an access token first, and the logged-in user is built
     * from the authentication manager only after that call returns.
     */
    public void createTwitter(Activity pActivity, Uri pVerfifierUri) {
        sLogger.debug("createTwitter %s", pVerfifierUri);
        mAuthenticationManager.retrieveAccessTokenFromServer(pActivity, pVerfifierUri,
                mTwitterConnectionListener);
        retrieveLoggedInUser();
    }

    /**
     * Favorites are stored under FAVORITES and then persisted right away, unlike search results,
     * which are only kept in the container.
     */
    public void createUserFavoritesFromStatusList(List<Status> pStatuses) {
        this.createTimelineFromStatusListByType(pStatuses, TimelineType.FAVORITES);
        this.mDataContainer.saveFavorites();
    }

    /**
     * Null checks let this run before initialization and from isTwitterAuthenticationRequired
     * after a cache error.
     */
    public void deleteLoginData() {
        sLogger.debug("deleteLoginData");

        if (mAuthenticationManager != null) {
            mAuthenticationManager.clearTokens();
        }

        if (mDataContainer != null) {
            mDataContainer.clearCache();
        }
    }

    public List<TweetText> getCachedTrendTweets() {
        return this.mDataContainer.getSearchResults();
    }

    public Integer getCurrentlySelectedListIndex() {
        return this.mCurrentlySelectedTweetListIndex;
    }

    public Integer getCurrentlySelectedTimelineIndex() {
        return mCurrentlySelectedTimelineIndex;
    }

    public Integer getCurrentlySelectedTtsTweetIndex() {
        return mCurrentlySelectedTtsTweetIndex;
    }

    /**
     * Created lazily and then reused, so the list returned is never null, and every caller shares
     * one instance that the setter refills in place.
     */
    public List<TweetText> getCurrentlySelectedTtsTweetList() {
        if (mCurrentlySelectedTtsTweetList == null) {
            mCurrentlySelectedTtsTweetList = new ArrayList<TweetText>();
        }
        return mCurrentlySelectedTtsTweetList;
    }

    public List<TweetText> getCurrentlySelectedTweetList() {
        if (mCurrentlySelectedTweetList == null) {
            mCurrentlySelectedTweetList = new ArrayList<TweetText>();
        }
        return mCurrentlySelectedTweetList;
    }

    /**
     * Linear search of the selected tweet list by online id. Returns -1 when the list is null,
     * empty or holds no match. Example: with ids 10, 20, 30, searching 20 returns 1 and searching
     * 40 returns -1.
     */
    public int getIndexOfTweetById(long pTweetId) {
        if (this.mCurrentlySelectedTweetList != null && !mCurrentlySelectedTweetList.isEmpty()) {
            for (int i = 0; i < mCurrentlySelectedTweetList.size(); i++) {
                if (mCurrentlySelectedTweetList.get(i).getOnlineId().longValue() == pTweetId) {
                    return i;
                }
            }
        }
        return -1;
    }

    public List<TweetText> getLoggedInUserFavorites() {
        return this.mDataContainer.getFavorites();
    }

    public Date getLoggedInUserTimeLineUpdateDate() {
        return mDataContainer.getTimelineUpdateTime();
    }

    @Override
    public List<TweetText> getLoggedInUserTimeline() {
        return this.mDataContainer.getTimeline();
    }

    public TwitterUser getLoggedinUser() {
        return this.mDataContainer.getMainUser();
    }

    /**
     * Resolution order: the user-selected location, then the stored default, then a new fallback.
     * The fallback uses localized text 296 as its name, WOEID 1 and no country code, and it is
     * saved as the default so later calls return the same object.
     */
    public TrendLocation getSelectedTrendLocation(String pUserLanguage) {

        TrendLocation selectedLocation;

        if (mDataContainer.getSelectedLocation() == null) {
            if (mDataContainer.getDefaultLocation() == null) {
                selectedLocation = new TrendLocation(
                        DynTexts.getLocalizedText(296, pUserLanguage), 1, null);
                mDataContainer.setDefaultLocation(selectedLocation);
            } else {
                selectedLocation = mDataContainer.getDefaultLocation();
            }

        } else {
            selectedLocation = this.mDataContainer.getSelectedLocation();
        }

        sLogger.debug("getSelectedTrendLocation result %d, %s",
                selectedLocation.getLocationWoeId(), selectedLocation.getName());
        return selectedLocation;
    }

    public TwitterUser getSelectedUser() {
        return this.mDataContainer.getCurrentUser();
    }

    public List<TweetText> getSelectedUserTimeline() {
        return this.mDataContainer.getMentions();
    }

    public List<TrendLocation> getTrendLocations() {
        return this.mDataContainer.getTrendLocations();
    }

    public List<Trend> getTrendsTags() {
        return this.mDataContainer.getTrends();
    }

    /**
     * Interface overload; it always looks up the non-trend user cache.
     */
    @Override
    public TwitterUser getUserFromCacheByUserId(Long pUserId) {
        return getUserFromCacheByUserId(pUserId, false);
    }

    public TwitterUser getUserFromCacheByUserId(Long pUserId, boolean pIsTrendTimeline) {
        return mDataContainer.getUser(pUserId, pIsTrendTimeline);
    }

    public UserImageProvider getUserImageProvider() {
        return mUserImageProvider;
    }

    /**
     * The context is replaced on every call. The one-time setup runs in a fixed order:
     * authentication manager, then data container, then async helper with its progress listener,
     * then the cached lists, then the image provider. The cached lists load during setup, so their
     * outcome reaches the connection listener only if setTwitterConnectionListener was called
     * before the first initialize.
     */
    public void initializeTwitterManager(Context ctx) {

        sLogger.debug("## initializeTwitterManager");

        mContext = ctx;

        if (mAuthenticationManager == null) {
            sLogger.debug("## initializeTwitterManager create new");

            mAuthenticationManager = new TwitterAuthenticationManager();
            mAuthenticationManager.initialize(mContext);
            mDataContainer = new DataContainer();
            mDataContainer.initialize(mContext);
            mAsyncHelper = new TwitterAsyncHelper();
            mAsyncHelper.setProgressListener(mDataProgressListener);
            loadCachedLists();

            mUserImageProvider = new UserImageProvider();

        }
        // Read on every call, so an interval chosen on the phone since the last call applies.
        int timelineUpdateInterval = new UpdateIntervalHelper(ctx, SocialPreferences.Type.TWITTER).getSelectedIntervalMinutes();
        if (mUpdateManager == null) {
            initUpdateManager(timelineUpdateInterval);
        } else {
            mUpdateManager.setIntervalMinutes(timelineUpdateInterval);
        }
    }

    /**
     * Checks run in a fixed order. First, airplane mode gives ERROR_AIRPLANE_MODE_ON. Next, a
     * token found in the cache sets the main user and returns true. A missing client gives
     * ERROR_NO_CREDENTIALS, which also sends the login-error broadcast. Otherwise the token is
     * refreshed: SUCCESS returns true, ERROR_OTHER gives ERROR_NO_CONNECTION, and any other result
     * gives ERROR_NO_CREDENTIALS. When this returns true, no listener is notified here; the async
     * helper's callbacks report the outcome later.
     */
    public boolean isAuthenticationVerified(RequestType pRequestTypePending) {
        sLogger.debug("isAuthenticationVerified: %s", pRequestTypePending);

        boolean result = false;

        if (NetworkHelper.isAirplaneModeOn(mContext)) {

            sLogger.debug("isAuthenticationVerified: air plane mode");
            notifyFinishedProgressListeners(pRequestTypePending,
                    RequestResultStatus.ERROR_AIRPLANE_MODE_ON);

        } else if (mAuthenticationManager.retrieveAccessTokenFromCache()) {

            sLogger.debug("isAuthenticationVerified: token retrieved from cache");
            setMainUser(mAuthenticationManager.createUser(mTwitterConnectionListener));
            result = true;

        } else if (getTwitter() == null) {

            sLogger.debug("isAuthenticationVerified: twitter is null");
            notifyFinishedProgressListeners(pRequestTypePending,
                    RequestResultStatus.ERROR_NO_CREDENTIALS);

        } else {
            sLogger.debug("isAuthenticationVerified: trying to refresh token");
            RefreshTokenResult refreshResult = mAuthenticationManager.refreshAccessToken();
            if (refreshResult == RefreshTokenResult.SUCCESS) {
                result = true;

            } else if (refreshResult == RefreshTokenResult.ERROR_OTHER) {

                notifyFinishedProgressListeners(pRequestTypePending,
                        RequestResultStatus.ERROR_NO_CONNECTION);

            } else {

                notifyFinishedProgressListeners(pRequestTypePending,
                        RequestResultStatus.ERROR_NO_CREDENTIALS);

            }
        }
        sLogger.debug("##isAuthenticationVerified %s", result);
        return result;
    }

    /**
     * Defaults to true. It returns false only when the container yields a main user; if reading it
     * throws IllegalStateException, the stored login data is wiped and true is returned.
     */
    public boolean isTwitterAuthenticationRequired() {
        boolean requiredAuthentication = true;

        try {
            requiredAuthentication = mDataContainer.getMainUser() == null;
        } catch (IllegalStateException e) {
            // cache error: force logout
            sLogger.warn(e, "Forcing logout due to ISE (cache error)");
            deleteLoginData();
        }

        return requiredAuthentication;
    }

    /**
     * Loads the container cache and reports the result to the connection listener: failure as
     * ERROR_CACHING_DATA, success as onConnectionSuccess.
     */
    public void loadCachedLists() {
        sLogger.debug("loadCachedLists");

        if (!mDataContainer.loadCache()) {

            this.notifyGettingLocalCachingDataError();
        } else {

            this.notifyConnectionSuccess();
        }

    }

    /**
     * Same reporting as loadCachedLists, but only the cached timeline is loaded.
     */
    public void loadCachedUserTimeline() {
        sLogger.debug("loadCachedUserTimeline");

        if (!mDataContainer.loadCachedTimeline()) {

            this.notifyGettingLocalCachingDataError();
        } else {

            this.notifyConnectionSuccess();
        }

    }

    public void loginUser(TwitterAuthenticationListener pListener) {
        sLogger.debug("loginUser");

        mAuthenticationManager.loginUser(pListener);
    }

    /**
     * Whether the tweet gets marked or unmarked is left to the async helper; authentication
     * failures are reported under MARK_FAVORITES.
     */
    public void markUnmarkFavorit(TweetText pTweetTextToHandle) {
        if (isAuthenticationVerified(RequestType.MARK_FAVORITES)) {
            this.mAsyncHelper.toggleFavorite(pTweetTextToHandle, this.getTwitter());
        }
    }

    /**
     * Sends the status text to the app-update service as an extra, together with the fixed
     * application id "twitter", using the action this package supplies.
     */
    public void notifyAppStatusChanged(String pTheNotification) {
        sLogger.debug("notifyAppStatusChanged: %s", pTheNotification);

        Intent intent = new Intent(ConnectedAppHelper.getApplicationUpdateAction(mContext));
        intent.putExtra("EXTRA_APPLICATION_ID", "twitter");
        intent.putExtra("EXTRA_APPLICATION_STATUS", pTheNotification);
        // the update service is this package's own: a service intent must name its package
        intent.setPackage(ConnectedAppHelper.getPackageName(mContext));
        mContext.startService(intent);
    }

    /**
     * Requires initializeTwitterManager to have run, because mUpdateManager is used without a null
     * check.
     */
    public void pausePeriodicalUpdate() {
        sLogger.debug("##pausePeriodicalUpdate at %s", new Date().toString());
        mUpdateManager.pause();
    }

    /**
     * A null or empty status is dropped silently; no listener is told about it.
     */
    public void postTwitterStatus(String pStatusToUpdate) {
        sLogger.debug("postTwitterStatus %s", pStatusToUpdate);

        if (pStatusToUpdate != null && pStatusToUpdate.length() > 0) {
            if (isAuthenticationVerified(RequestType.POST_STATUS)) {
                this.mAsyncHelper.postStatus(pStatusToUpdate, this.getTwitter());
            }
        }
    }

    /**
     * Only the text is checked; the media bytes are passed on as given, null included.
     */
    public void postTwitterStatusWithMedia(String pStatusToUpdate, byte[] pMediaToUpload) {
        sLogger.debug("postTwitterStatusWithMedia %s", pStatusToUpdate);

        if (pStatusToUpdate != null && pStatusToUpdate.length() > 0) {
            if (isAuthenticationVerified(RequestType.POST_STATUS)) {
                this.mAsyncHelper.postStatusWithPicture(pStatusToUpdate, this.getTwitter(),
                        pMediaToUpload);
            }
        }
    }

    /**
     * Retweets share the POST_STATUS request type with posts, so their listeners hear about both.
     */
    public void reTweetTwitterStatus(long pStatusId) {
        sLogger.debug("reTweetTwitterStatus %d", pStatusId);

        if (isAuthenticationVerified(RequestType.POST_STATUS)) {
            this.mAsyncHelper.retweetStatus(pStatusId, this.getTwitter());
        }

    }

    public void removeFavorite(TweetText pTweetText) {
        this.mDataContainer.removeFavorite(pTweetText);
    }

    public void removeUpdateProgressListener(RequestType pRequestType,
            TwitterUpdateListener pListener) {
        mProgressListeners.remove(pRequestType, pListener);
    }

    /**
     * Requires a connection listener to be set: unlike the notify helpers, this calls
     * onUserRetrieved without a null check.
     */
    public void retrieveLoggedInUser() {
        sLogger.debug("retrieveLoggedInUser");

        assert this.mAuthenticationManager != null;
        this.setMainUser(this.mAuthenticationManager.createUser(mTwitterConnectionListener));
        mTwitterConnectionListener.onUserRetrieved();

    }

    /**
     * Needs a main user in the container, because its id is read after authentication succeeds.
     */
    public void retrieveLoggedInUserFavorites() {
        if (isAuthenticationVerified(RequestType.FAVORITES)) {
            this.mAsyncHelper.retrieveFavorites(this.getTwitter(),
                    (mDataContainer.getMainUser()).getId());
        }
    }

    public void retrieveLoggedinUserTimeline() {
        if (isAuthenticationVerified(RequestType.NEWS)) {
            this.mAsyncHelper.retrieveHomeTimeline(this.getTwitter());
        }
    }

    /**
     * Needs a current user, set through setSelectedOnlineUserFromUserId, otherwise reading its id
     * throws.
     */
    public void retrieveSelectedUserTimeline() {
        if (isAuthenticationVerified(RequestType.SELECTED_USER_TIMELINE)) {
            this.mAsyncHelper.retrieveSelectedUserTimeline(this.getTwitter(), this.mDataContainer
                    .getCurrentUser().getId());
        }
    }

    public void retrieveTrendLocations() {
        if (isAuthenticationVerified(RequestType.TREND_LOCATIONS)) {
            sLogger.debug("retrieveTrendLocations %s", "in manager");
            assert this.mAsyncHelper != null;
            this.mAsyncHelper.retrieveTrendLocations(this.getTwitter());
        }
    }

    /**
     * The WOEID comes from getSelectedTrendLocation, which may create and store the fallback
     * default as a side effect.
     */
    public void retrieveTrendsBySelectedLocation(String pUserSelectedLanguage) {
        if (isAuthenticationVerified(RequestType.TREND_TAGS)) {
            this.mAsyncHelper.retrieveTrendTags(this.getTwitter(),
                    this.getSelectedTrendLocation(pUserSelectedLanguage).getLocationWoeId());
        }
    }

    public void retrieveTweetsForSelectedTrend(Trend pTrendToHandle) {
        if (isAuthenticationVerified(RequestType.TREND_TWEETS)) {
            this.mAsyncHelper.searchTrendTweets(pTrendToHandle, this.getTwitter());
        }
    }

    /**
     * Trend tags are only stored in the container here; nothing is persisted.
     */
    public void saveTrendTags(List<Trend> pTrendsToSave) {
        mDataContainer.setTrends(pTrendsToSave);
    }

    public void setCurrentlySelectedListIndex(Integer pListIndex) {
        sLogger.debug("## setCurrentlySelectedListIndex " + pListIndex);
        this.mCurrentlySelectedTweetListIndex = pListIndex;
    }

    public void setCurrentlySelectedTimelineIndex(Integer pCurrentlySelectedTimelineIndex) {
        this.mCurrentlySelectedTimelineIndex = pCurrentlySelectedTimelineIndex;
    }

    public void setCurrentlySelectedTtsTweetIndex(Integer pCurrentlySelectedTtsTweetIndex) {
        this.mCurrentlySelectedTtsTweetIndex = pCurrentlySelectedTtsTweetIndex;
    }

    /**
     * Copies the contents into the shared list instead of keeping the argument. Passing the list
     * returned by the getter leaves it empty, because clear runs before addAll on the same
     * instance.
     */
    public void setCurrentlySelectedTtsTweetList(List<TweetText> pCurrentlySelectedTtsTweetList) {
        this.getCurrentlySelectedTtsTweetList().clear();
        this.getCurrentlySelectedTtsTweetList().addAll(pCurrentlySelectedTtsTweetList);
    }

    public void setCurrentlySelectedTweetList(List<TweetText> pCurrentlySelectedTweetList) {
        this.getCurrentlySelectedTweetList().clear();
        this.getCurrentlySelectedTweetList().addAll(pCurrentlySelectedTweetList);
    }

    /**
     * If the conversion returns null, the container's main user is left unchanged. Otherwise the
     * user is flagged as the main user and stamped with the current time.
     */
    public void setMainUser(User pUser) {
        sLogger.debug("main user set: %s", pUser);

        TwitterUser loggedInUser = RHMIHelper.toTwitterUser(pUser);
        if (loggedInUser != null) {
            loggedInUser.setMainUser(true);
            loggedInUser.setUpdateTime(new Date());
            this.mDataContainer.setMainUser(loggedInUser);
        }
    }

    public void setRetrievedTrendLocationList(List<Location> pTrendLocations) {
        mRetrievedTrendLocations = pTrendLocations;
    }

    /**
     * Flags every tweet with the matching online id in both the timeline and the favorites, so a
     * tweet present in both lists is marked twice.
     */
    public void setRetweetByMeStatus(long pRetweetId) {

        for (TweetText tweetInTimeline : this.getLoggedInUserTimeline()) {
            if (tweetInTimeline.getOnlineId().longValue() == pRetweetId) {
                tweetInTimeline.setRetweetedByMe(true);
            }
        }

        for (TweetText tweetInFavorites : this.getLoggedInUserFavorites()) {
            if (tweetInFavorites.getOnlineId().longValue() == pRetweetId) {
                tweetInFavorites.setRetweetedByMe(true);
            }
        }
    }

    /**
     * Looks only in the non-trend cache; an unknown id stores null as the current user, and later
     * calls that read its id then fail.
     */
    public void setSelectedOnlineUserFromUserId(Long pUserId) {
        TwitterUser selectedUser = this.getUserFromCacheByUserId(pUserId);
        this.mDataContainer.setCurrentUser(selectedUser);
    }

    public void setSelectedTrendLocation(TrendLocation pTrendLocationToHandle) {
        this.mDataContainer.setSelectedLocation(pTrendLocationToHandle);
    }

    public void setTwitterConnectionListener(TwitterConnectionListener pConnectionListener) {
        mTwitterConnectionListener = pConnectionListener;
    }

    /**
     * The update manager starts only after authentication passes; a failure is reported to NEWS
     * listeners instead.
     */
    public void startPeriodicalUpdate(boolean notify) {
        sLogger.debug("##startPeriodicalUpdate at %s", new Date().toString());
        if (isAuthenticationVerified(RequestType.NEWS)) {
            mUpdateManager.start(notify);
        }
    }

    public void stopUpdates() {
        sLogger.debug("stopUpdates");
        mUpdateManager.stop();
    }

    /**
     * Only stops updates. The managers and data stay in place, so a later initializeTwitterManager
     * skips the one-time setup and only refreshes the context and the interval.
     */
    public void uninitializeTwitterManager() {
        sLogger.debug("uninitializeTwitterManager");
        this.stopUpdates();
    }

    /**
     * The new home timeline is stored as NEWS and then saved, so loadCachedUserTimeline can
     * restore it later.
     */
    void updateLoggedInUserTimelineFromStatusList(List<Status> pStatuses) {
        this.createTimelineFromStatusListByType(pStatuses, TimelineType.NEWS);
        this.mDataContainer.saveTimeline();

        sLogger.debug("// cache timeline news");

    }

    /**
     * Needs a current user in the container; its update time is set after the new timeline is
     * stored.
     */
    void updateSelectedUserTimelineFromStatusList(List<Status> pStatuses) {

        this.createTimelineFromStatusListByType(pStatuses, TimelineType.SELECTED);
        this.mDataContainer.getCurrentUser().setUpdateTime(new Date());
    }

    /**
     * Called when a user's image arrives. The user goes to the container's removeUser, and if that
     * drops it, the next status by that user rebuilds it in createOrRetriveUserFromCacheByStatus.
     */
    public void updateUserInCache(TwitterUser user) {
        this.mDataContainer.removeUser(user);
    }

    /**
     * Chooses the container slot in createTimelineFromStatusListByType; only TRENDS also selects
     * the trend user cache.
     */
    public static enum TimelineType {
        NEWS, FAVORITES, TRENDS, SELECTED;
    }

    /**
     * The progress listener of the image provider.
     */
    private final UserImageProvider.UserImageProviderListener mImageProviderListener = new UserImageProvider.UserImageProviderListener() {

        // Failures are only logged; the user keeps the actual flag set before the request.
        @Override
        public void onImageError(SocialUser pUser, int statusCode) {
            sLogger.error("Error while image download, error code %d", statusCode);
        }

        @Override
        public void onImageAvailable(SocialUser pUser) {
            updateUserInCache((TwitterUser) pUser);
        }
    };

    /**
     * The progress listener of the asynchronous data requests.
     */
    private final TwitterAsyncHelper.RequestDataProgressListener mDataProgressListener = new TwitterAsyncHelper.RequestDataProgressListener() {

        // Any failed request type, not only NEWS, signals onRequestFinished to the update manager
        // before listeners hear the error status.
        @Override
        public void onRequestFailed(RequestType pRequestType,
                RequestResultStatus pResultStatus) {
            if (mUpdateManager != null) {
                mUpdateManager.onRequestFinished();
            }
            notifyFinishedProgressListeners(pRequestType, pResultStatus);
        }

        // Only NEWS requests count as update-manager runs; every type is still forwarded to its
        // listeners.
        @Override
        public void onRequestStarted(RequestType pRequestType) {
            sLogger.debug("RequestDataProgressListener onRequestStart(%s)", pRequestType);
            if (mUpdateManager != null) {
                if (pRequestType.equals(RequestType.NEWS)) {
                    mUpdateManager.onRequestStart();
                }
            }
            notifyStartProgressListeners(pRequestType);
        }

        // Success is reported to listeners as RequestResultStatus.SUCCESS; the update manager
        // hears only about NEWS.
        @Override
        public void onRequestSucceeded(RequestType pRequestType) {
            sLogger.debug("RequestDataProgressListener onRequestFinished(%s)", pRequestType);
            if (mUpdateManager != null) {
                if (pRequestType.equals(RequestType.NEWS)) {
                    mUpdateManager.onRequestFinished();
                }
            }
            notifyFinishedProgressListeners(pRequestType, RequestResultStatus.SUCCESS);
        }
    };

    //**********************************************************************
    // Nested Types
    //**********************************************************************

    /**
     * Type of update request (used for different data).
     */
    public enum RequestType {
        /** Loading news for logged in user. */
        NEWS,
        /** Loading favorites for logged in user. */
        FAVORITES,
        /**
         * Mark favorite of selected tweet: set or unset favorite status
         * accordingly.
         */
        MARK_FAVORITES,
        /** Loading Twitter contents for selected user. */
        SELECTED_USER_TIMELINE,
        /** Loading available trend locations. */
        TREND_LOCATIONS,
        /** Loading of available trend tags (topics). */
        TREND_TAGS,
        /** Loading of tweets to selected trend tag. */
        TREND_TWEETS,
        /** Post status to Twitter (update or retweet). */
        POST_STATUS;
    }

    /**
     * Listener for update status changes (start / finish).
     */
    public interface TwitterUpdateListener {
        /** Called when a request started. */
        void onUpdateStarted();

        /** Called when a request finished. */
        void onUpdateFinished(RequestResultStatus pResultStatus);
    }

    /**
     * Map of registered update listeners. Each updatable item has a update type
     * (see RequestType enum) and the listeners mapped by this type to receive
     * status updates.
     */
    private class UpdateProgressListeners extends HashMap<RequestType, ArrayList<TwitterUpdateListener>> {

        /**
         * HashMap is Serializable, so the subclass declares its own version id.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Concrete putting of new listener object with a specific type by not
         * loosing previous listeners mapped to this type.
         * 
         * @param pRequestType
         *            Type of update request.
         * @param pListener
         *            Listener to notify for update requests of this type.
         */
        public void add(RequestType pRequestType, TwitterUpdateListener pListener) {
            // Each request type gets its own list on first registration, so the lookup that
            // follows never returns null.
            if (!this.containsKey(pRequestType)) {
                this.put(pRequestType, new ArrayList<TwitterUpdateListener>());
            }

            List<TwitterUpdateListener> listenersPerType = this.get(pRequestType);
            // The contains check uses equals, so registering the same listener twice for one type
            // still gives a single notification.
            if (!listenersPerType.contains(pListener)) {
                listenersPerType.add(pListener);
            }
        }

        /**
         * Removing a listener for update requests of a specific request type.
         * Removal happens by reference.
         * 
         * @param pRequestType
         *            Request type of listener to remove.
         * @param pListener
         *            Listener to remove.
         */
        public void remove(RequestType pRequestType, TwitterUpdateListener pListener) {
            if (this.containsKey(pRequestType)) {
                List<TwitterUpdateListener> listenersPerType = this.get(pRequestType);
                // An emptied list stays in the map, which the notify methods handle as a type with
                // no listeners.
                listenersPerType.remove(pListener);
            }
        }
    }

    /**
     * Listener for the Twitter connection state.
     */
    public interface TwitterConnectionListener {
        /**
         * Called on success.
         */
        void onConnectionSuccess();

        /**
         * Called if an error occurs.
         */
        void onConnectionError(RequestResultStatus pResultStatus);

        /**
         * Called if the user is retrieved.
         */
        void onUserRetrieved();
    }

    /**
     * Listener for image download results.
     */
    public interface TwitterImageDownloadListener_ {
        void onImageDownloaded(TwitterUser pUser);
    }

    /**
     * The Listener for a Twitter authentication callback.
     */
    public interface TwitterAuthenticationListener {
        /**
         * Called if an error occurs.
         */
        void onAuthenticationError(int pAuthErrorStatus);

        /**
         * Called on success.
         */
        void onAuthenticationSuccess(String pAuthorizationURL);
    }
}
