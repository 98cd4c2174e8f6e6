package com.sysalio.connected.twitter.business;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.business.TwitterManager.RequestType;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import twitter4j.Location;
import twitter4j.Paging;
import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.StatusUpdate;
import twitter4j.Trend;
import twitter4j.Trends;
import twitter4j.Twitter;
import twitter4j.TwitterException;

/**
 * 
 * This helper should be used to execute asyncron requests by using the AsyncTasks.
 * 
 */
class TwitterAsyncHelper {

    /**
     * Shares the same logger name as LocationHelper, so output from both ends up in one category.
     */
    static final Logger logger = Logger.getLogger("connected.twitter");

    /**
     * Has to be set before any request runs, because the task callbacks call it without a null
     * check.
     */
    private RequestDataProgressListener listener;



    /**
     * Retweet a tweet with a given online id
     * 
     * @param onlineTweetId
     *            the online id of the {@link TweetText}
     * @param twitter
     *            the {@link Twitter} data reference
     */
    void retweetStatus(final long onlineTweetId, final Twitter twitter) {

        assert twitter != null;
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.POST_STATUS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                twitter.retweetStatus(onlineTweetId);
            }
        }.execute();

    }

    /**
     * @param listener
     *            the listener which will called after the background job is finished
     */
    public void setProgressListener(RequestDataProgressListener listener) {
        this.listener = listener;
    }


    /**
     * Toggles the status by the given {@link TweetText}, favorite ( on <> off)
     * 
     * @param text
     *            the {@link TweetText} , where the new status is available
     * @param twitter
     *            the twitter data instance
     */
    void toggleFavorite(final TweetText text, final Twitter twitter) {
        assert twitter != null;
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.MARK_FAVORITES;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {

                // The flag is read on the background thread. Two toggles queued before the first
                // finishes can both take the same branch.
                if (!text.isFavorit()) { // is ! favorit => set as favorit
                    logger.error("doInBackground while markUnmarkFavorit isFavorit() nein, %s ", text.getName());
                    twitter.createFavorite(text.getOnlineId());
                    // The local flag and the manager's favorites change only after the server call
                    // returns. A TwitterException leaves both as they were.
                    text.setFavorit(true);
                    TwitterManager.INSTANCE.addFavorite(text);
                } else {
                    logger.error("doInBackground while markUnmarkFavorit isFavorit() ja, %s ", text.getName());
                    twitter.destroyFavorite(text.getOnlineId());
                    text.setFavorit(false);
                    TwitterManager.INSTANCE.removeFavorite(text);
                }

            }
        }.execute();
    }

    /**
     * Posts a status (message) to the twitter server
     * 
     * @param statusTweet
     *            the message to post to the server
     * @param twitter
     *            the twitter data instance
     */
    void postStatus(final String statusTweet, final Twitter twitter) {
        
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.POST_STATUS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                twitter.updateStatus(statusTweet);
            }

        }.execute();

    }

    /**
     * Posts a status (message) including an attached image to the twitter server
     * 
     * @param statusTweet
     *            the message to post to the server
     * @param twitter
     *            the twitter data instance
     */
    void postStatusWithPicture(final String statusTweet, final Twitter twitter, final byte[] image) {
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.POST_STATUS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {

                // The media is sent under the name "picture", read from a stream over the byte
                // array. A null array fails here and is reported as ERROR_APPLICATION.
                StatusUpdate status = new StatusUpdate(statusTweet);

                status.setMedia("picture", new ByteArrayInputStream(image));

                twitter.updateStatus(status);

            }
        }.execute();
    }


    /**
     * The query is read on the calling thread, so a null trend fails at once and not inside the
     * task.
     */
    void searchTrendTweets(Trend trend, final Twitter twitter) {
        assert trend != null;

        final String query = trend.getQuery();

        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.TREND_TWEETS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                Query searchQuery = new Query(query);

                QueryResult queryResult = twitter.search(searchQuery);

                // TODO check response codes

                List<Status> toList = new ArrayList<Status>();

                logger.debug("doInBackgroundImpl queryResult null %s", queryResult == null);

                // Every hit is fetched again one by one with showStatus. That makes one extra
                // request per tweet, and one failure aborts the whole list. A null result throws
                // and is reported as ERROR_APPLICATION.
                for (Status status : queryResult.getTweets()) {

                    toList.add(twitter.showStatus(status.getId()));

                }

            
                TwitterManager.INSTANCE.createTrendTimelineFromStatusList(toList);
            }
        }.execute();
    }

    void retrieveHomeTimeline(final Twitter twitter) {
        
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.NEWS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                ResponseList<Status> statusList;
                // get home timeline
                Paging paging = new Paging(1, 25);
                statusList = twitter.getHomeTimeline(paging);
                // TODO check response codes
                TwitterManager.INSTANCE.updateLoggedInUserTimelineFromStatusList(statusList);
            }
 
        }.execute();
    }
 
    /**
     * Requests the available trend tags for the location by the given w hereOnEarthIdentifier. This results in an
     * async call
     * 
     * @param twitter
     *            the twitter data instance
     * @param woeid
     *            the {@link Integer} which can also called {@link Location#getWoeid()}. This value represents a given
     *            country, city, ..
     */
    void retrieveTrendTags(final Twitter twitter, final Integer woeid) {
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.TREND_TAGS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                logger.debug("retrieveTrendsBySelectedLocatioin", new Object[0]);
                // A null woeid cannot be unboxed to the int parameter and ends up as
                // ERROR_APPLICATION.
                Trends localTrends = twitter.getPlaceTrends(woeid);
               
                TwitterManager.INSTANCE.saveTrendTags(Arrays.asList(localTrends.getTrends()));

            }
        }.execute();

    }

    /**
     * Retrieves the timeline of a selected user.
     * 
     * @param twitter
     *            the twitter data instance
     * @param userId
     *            the onlineId of the off the selected user.
     */
    void retrieveSelectedUserTimeline(final Twitter twitter, final Long userId) {
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.SELECTED_USER_TIMELINE;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                // Uses the same 25-entry first page as the home timeline.
                List<Status> userTimeline = twitter.getUserTimeline(userId, new Paging(1, 25));
                logger.debug("retrieveSelectedUserTimeline sucess, listsize %d", userTimeline.size());
                TwitterManager.INSTANCE.updateSelectedUserTimelineFromStatusList(userTimeline);
            }
        }.execute();
    }

    
    void retrieveTrendLocations(final Twitter twitter) {
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.TREND_LOCATIONS;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {
                logger.debug("retrieveTrendLocations %s", "doInBackground");
                List<Location> trendsLocatiopns = twitter.getAvailableTrends();
                logger.debug("retrieveTrendLocations country size %d", trendsLocatiopns.size());
                // Sorts in place by country name before storing. A location with a null country
                // name on the left side throws here.
                Collections.sort(trendsLocatiopns, new LocationComparator());

                TwitterManager.INSTANCE.setRetrievedTrendLocationList(trendsLocatiopns);

            }
        }.execute();
    }

    class LocationComparator implements Comparator<Location> {
        @Override
        public int compare(Location lhs, Location rhs) {
            // Compares by natural String order, so it is case-sensitive and ignores locale.
            return lhs.getCountryName().compareTo(rhs.getCountryName());
        }
    }
    


    /**
     * Retrieves/updates the users favorites
     * 
     * @param twitter
     *            the twitter data instance
     */
    void retrieveFavorites(final Twitter twitter, final Long loggedInUserOnlineId) {
        assert loggedInUserOnlineId != null;
        assert twitter != null;
        new TwitterRunningAsyncTask() {

            @Override
            protected RequestType getRequestType() {
                return RequestType.FAVORITES;
            }

            @Override
            protected void doInBackgroundImpl() throws TwitterException {

                // Like the timelines, only the first 25 favorites are retrieved.
                ResponseList<Status> favorites = twitter.getFavorites(loggedInUserOnlineId, new Paging(1,
                        25));

                TwitterManager.INSTANCE.createUserFavoritesFromStatusList(favorites);

            }
        }.execute();

    }


    /**
     * Abstract AsyncTask, which is responsible for the default pre and post execution, to notice the
     * {@link RequestDataProgressListener}
     * 
     */
    abstract class TwitterRunningAsyncTask extends
            BaseAsyncTask<Void, Void, TwitterErrorHandler.RequestResultStatus> {

        @Override
        protected void onPreExecuteError(Exception e) {
            logger.error(e, "Error during onPreExecute().");
        }

        @Override
        protected void onCancelledError(Exception e) {
            logger.error(e, "Error during onCancelled().");
        }

        @Override
        protected void onBackgroundError(Exception e) {
            logger.error(e, "Error during doInBackground().");
        }

        @Override
        protected void onPreExecute2() {
            // Tells the listener about the request before the background work starts. For every
            // request, onRequestStarted is followed by either onRequestSucceeded or
            // onRequestFailed.
            listener.onRequestStarted(getRequestType());

        }

        @Override
        protected void onPostExecuteError(Exception e) {
            logger.error(e, "Error during onPostExecute().");
        }

        /**
         * Never throws. A TwitterException is mapped to a status by TwitterErrorHandler, and any
         * other exception becomes ERROR_APPLICATION.
         */
        @Override
        protected TwitterErrorHandler.RequestResultStatus computeInBackground(Void... params) {

            TwitterErrorHandler.RequestResultStatus doInBackground = TwitterErrorHandler.RequestResultStatus.SUCCESS;


            try {
                doInBackgroundImpl();

            } catch (TwitterException e) {
                
                logger.error("TwitterException while doInBackground for requstType  %s: %s", getRequestType().name(),
                        e.getMessage());
                doInBackground = TwitterErrorHandler.toResultStatus(e);

            } catch (Exception ex) {
                // The message falls back first to the cause's message and then to toString(), so
                // the log is never left with a bare "null".
                logger.error("Error while doInBackground for requstType %s: %s", getRequestType().name(),
                        ex.getMessage() != null ? ex.getMessage()
                                : (ex.getCause() != null ? ex.getCause().getMessage() : ex.toString()));

                doInBackground = TwitterErrorHandler.RequestResultStatus.ERROR_APPLICATION;
            }
            return doInBackground;
        }

        @Override
        protected void onPostExecute2(TwitterErrorHandler.RequestResultStatus status) {

            // Only SUCCESS counts as success; every other status goes to onRequestFailed. A null
            // status would throw here.
            if (status.equals(TwitterErrorHandler.RequestResultStatus.SUCCESS)) {
                listener.onRequestSucceeded(getRequestType());
            } else {
                listener.onRequestFailed(getRequestType(), status);
            }

        }

        /**
         * Does the blocking call and stores its result in the manager. It runs off the UI thread,
         * and anything it throws ends in a failed status.
         */
        protected abstract void doInBackgroundImpl() throws TwitterException;

        protected abstract RequestType getRequestType();
    }

    /**
     * Interface which is informing about the result of a given background job. If the job was successfully or not.
     * 
     * 
     */
    public interface RequestDataProgressListener {

        /**
         * Called before the background work starts for the given request type.
         */
        void onRequestStarted(RequestType previewRequested);

        /**
         * Successfully executes the background task for the given {@link RequestType}, and the new values were updated
         * within the logic
         * 
         * @param successfulRequestType
         *            the request type that succeeded
         */
        void onRequestSucceeded(RequestType successfulRequestType);

        /**
         * The background job failed with a given {@link TwitterErrorHandler.RequestResultStatus} status
         * 
         * @param requestType
         *            the request type that failed
         * @param failedStatus
         *            the failure status
         */
        void onRequestFailed(RequestType requestType, TwitterErrorHandler.RequestResultStatus failedStatus);
    }



}
