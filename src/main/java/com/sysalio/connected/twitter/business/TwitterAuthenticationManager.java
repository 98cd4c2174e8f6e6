/*
 * Runs the OAuth handshake with Twitter and holds the resulting twitter4j client. initialize
 * stores the context, builds a signpost consumer and provider once, and opens the "twitter.auth"
 * preferences. loginUser then fetches a request token and hands back the authorization URL, and
 * retrieveAccessTokenFromServer trades the callback's verifier for an access token, saves it and
 * builds the client through setAccessTokens. Later, retrieveAccessTokenFromCache rebuilds the
 * client from the saved pair, refreshAccessToken replaces it, and clearTokens erases both. The
 * consumer carries the request token from loginUser to the verifier exchange, so both must use the
 * same instance.
 */
package com.sysalio.connected.twitter.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.Constants;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

import java.util.concurrent.ExecutionException;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthException;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Class for managing the twitter authentication process.
 * 
 */
public class TwitterAuthenticationManager {
    static final Logger logger = Logger.getLogger("connected.twitter");

    /**
     * Set by initialize; the consumer key and secret are read through it, so initialize must run
     * before setAccessTokens or loginUser.
     */
    Context context;
    private CommonsHttpOAuthConsumer consumer;
    CommonsHttpOAuthProvider provider;

    /**
     * Holds the "twitter.auth" store with the keys oauth_token and oauth_token_secret; it is null
     * until initialize or retrieveAccessTokenFromServer assigns it, so
     * retrieveAccessTokenFromCache and clearTokens depend on one of them running first.
     */
    SharedPreferences preferences;

    /**
     * Null until setAccessTokens succeeds and null again after clearTokens; getTwitter and
     * createUser use whatever instance is current.
     */
    Twitter twitter;

    private void setConsumer(CommonsHttpOAuthConsumer consumer) {
        this.consumer = consumer;
    }

    private void setProvider(CommonsHttpOAuthProvider provider) {
        this.provider = provider;
    }

    /**
     * Configure the Twitter instance using OAuth token and secret.
     * 
     * @param token
     *            The token.
     * @param tokenSecret
     *            The token secret.
     * @return <code>false</code> if the token or the secret is empty.
     */
    final boolean setAccessTokens(String token, String tokenSecret) {
        // Both values must be non-null; if either is empty nothing changes and any previous client
        // stays in place, which is what happens when retrieveAccessTokenFromCache finds no saved
        // pair and passes its defaults.
        if (token.length() > 0 && tokenSecret.length() > 0) {
            logger.info("Initializing twitter with tokens; a:%s", "***");
            final ConfigurationBuilder conf = new ConfigurationBuilder();
            conf.setOAuthConsumerKey(getConsumerKey2());
            conf.setOAuthConsumerSecret(getConsumerSecret2());
            conf.setOAuthAccessToken(token);
            conf.setOAuthAccessTokenSecret(tokenSecret);

            final Configuration config = conf.build();

            // Each call builds a new client from the app's consumer credentials plus the user's
            // token pair and replaces the old one.
            twitter = new TwitterFactory(config).getInstance();
            logger.debug("access token set");

            return true;
        } else {
            return false;
        }
    }

    private String getConsumerKey2() {
        String consumerKey = Constants.getConsumerKey(context);
        logger.debug("getConsumerKey() -> %s", consumerKey);

        return consumerKey;
    }

    private String getConsumerSecret2() {
        String consumerSecret = Constants.getConsumerSecret(context);
        logger.debug("getConsumerSecret() -> %s", "***");
        return consumerSecret;
    }

    /**
     * Return the OAuth provider.
     * 
     * @return The OAuth provider.
     */
    final OAuthProvider getProvider() {
        return provider;
    }

    /**
     * Return the OAuth consumer.
     * 
     * @return The OAuth consumer.
     */
    final OAuthConsumer getConsumer() {
        return consumer;
    }

    /**
     * Request the information of the currently authenticated user.
     * 
     * @return A <code>User</code> object containing information of this instance's user.
     */
    User createUser(final TwitterManager.TwitterConnectionListener listener) {
        // Runs verifyCredentials on a background task but waits for it with get(), so the caller
        // blocks until the request ends. It returns null on any failure: a TwitterException
        // reports its mapped status to the listener, other exceptions only log, and interruption
        // or a failed task report ERROR_NO_CONNECTION or ERROR_APPLICATION. The listener may be
        // null.
        User user = null;

        try {
            AsyncTask<Void, Void, User> retreiveTwitterUserTask = new AsyncTask<Void, Void, User>() {
                @Override
                protected User doInBackground(Void... params) {
                    User user = null;

                    try {
                        // Relies on setAccessTokens having built the client; with a null client
                        // the exception falls into the generic catch and null is returned.
                        user = twitter.verifyCredentials();
                    } catch (TwitterException e) {
                        logger.error("Error while retrieveTwitterUser %s", e.getMessage());
                        if (listener != null) {
                            listener.onConnectionError(TwitterErrorHandler.toResultStatus(e));
                        }
                    } catch (Exception e) {
                        logger.error("Error while retrieveTwitterUser %s", e.getMessage());
                    }
                    return user;
                }
            };

            user = retreiveTwitterUserTask.execute().get();
        } catch (InterruptedException e) {
            logger.error("##createUser %s", e);
            if (listener != null) {
                listener.onConnectionError(TwitterErrorHandler.RequestResultStatus.ERROR_NO_CONNECTION);
            }
        } catch (ExecutionException e) {
            logger.error("##createUser %s", e.getMessage());
            if (listener != null) {
                listener.onConnectionError(TwitterErrorHandler.RequestResultStatus.ERROR_APPLICATION);
            }
        }

        return user;
    }

    void initialize(Context context) {
        this.context = context;

        // The null checks keep an existing consumer, and the request token it holds, when
        // initialize runs again; context and preferences are reassigned every time.
        if (consumer == null) {
            setConsumer(new CommonsHttpOAuthConsumer(getConsumerKey2(), getConsumerSecret2()));
        }
        if (provider == null) {
            // the OAuth addresses come from twitter4j's configuration (default: api.twitter.com)
            final Configuration oauthUrls = new ConfigurationBuilder().build();
            setProvider(new CommonsHttpOAuthProvider(oauthUrls.getOAuthRequestTokenURL(),
                    oauthUrls.getOAuthAccessTokenURL(), oauthUrls.getOAuthAuthorizationURL()));
        }
        preferences = this.context.getSharedPreferences("twitter.auth",
                Context.MODE_PRIVATE);
    }

    void retrieveAccessTokenFromServer(Context context, Uri server,
            final TwitterManager.TwitterConnectionListener listener) {
        // The verifier arrives as the oauth_verifier query parameter of the callback Uri and is
        // passed to the task as its only argument.
        String verifierString = server
                .getQueryParameter("oauth_verifier");
        preferences = context.getSharedPreferences("twitter.auth",
                Context.MODE_PRIVATE);
        logger.debug("retrieveAccessTokenFromServer: %s", server);

        new BaseAsyncTask<String, Void, Integer>() {

            @Override
            protected Integer computeInBackground(String... params) {
                String verifierString = params[0];
                // 200 marks success and 7 marks an OAuthException; onPostExecute2 only compares
                // against 200, so any other value becomes ERROR_NO_CREDENTIALS.
                int result = 200;
                try {
                    // Exchanges the request token the consumer has held since loginUser, together
                    // with the verifier, for the user's access token, which signpost stores back
                    // on the same consumer.
                    provider.retrieveAccessToken(getConsumer(), verifierString);

                    final String token = getConsumer().getToken();
                    final String tokenSecret = getConsumer().getTokenSecret();

                    final SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("oauth_token", token);
                    editor.putString("oauth_token_secret",
                            tokenSecret);
                    // commit writes synchronously on this background thread, so the pair is stored
                    // before success is reported.
                    editor.commit();
                    getConsumer().setTokenWithSecret(token, tokenSecret);
                    setAccessTokens(token, tokenSecret);

                } catch (OAuthException e) {
                    logger.error("OAuthException while retrieveAccessTokenFromServer: %s", e);
                    result = 7;
                }

                return result;
            }

            @Override
            protected void onPreExecuteError(Exception exception) {
                logger.error(exception, "Error during onPreExecute().");

            }

            @Override
            protected void onPostExecute2(Integer result) {
                if (result == 200) {
                    listener.onConnectionSuccess();
                } else {
                    listener.onConnectionError(TwitterErrorHandler.RequestResultStatus.ERROR_NO_CREDENTIALS);
                }

            }

            @Override
            protected void onPostExecuteError(Exception exception) {
                logger.error(exception, "Error during onPostExecute().");

            }

            @Override
            protected void onCancelledError(Exception exception) {
                logger.error(exception, "Error during onCancelled().");

            }

            @Override
            protected void onBackgroundError(Exception exception) {
                logger.error(exception, "Error during doInBackground().");

            }
        }.execute(new String[] { verifierString });
    }

    /**
     * Fetches a request token in the background and passes the authorization URL to the listener;
     * the app's callback Uri from ConnectedAppHelper is where Twitter sends the verifier. Both
     * listener calls run on the background thread, an OAuthException is reported as code 8, and
     * initialize must have created the consumer and provider.
     */
    void loginUser(final TwitterManager.TwitterAuthenticationListener listener) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final OAuthConsumer consumer = getConsumer();
                final OAuthProvider provider = getProvider();
                try {
                    logger.debug("loginUser task");
                    final String authUrl = provider.retrieveRequestToken(consumer,
                            ConnectedAppHelper.getTwitterAppUri(context));
                    listener.onAuthenticationSuccess(authUrl);
                } catch (OAuthException e) {
                    logger.error("Exception while retrieving request token %s", e);
                    listener.onAuthenticationError(8);
                }

                return null;
            }
        }.execute();
    }

    /**
     * Rebuilds the client from the saved pair; a missing key reads as an empty string, so the
     * result is false and the client is left as it was.
     */
    boolean retrieveAccessTokenFromCache() {
        logger.debug("retrieveAccessTokenFromCache");
        return setAccessTokens(
                preferences.getString("oauth_token", ""),
                preferences.getString("oauth_token_secret", ""));

    }

    enum RefreshTokenResult {
        SUCCESS,
        ERROR_INVALID_CREDENTIALS,
        ERROR_ACCESS_TOKEN_AVAILABLE,
        ERROR_OTHER
    };

    /**
     * Needs an existing client; the assert only checks this when assertions are enabled. It asks
     * twitter4j for a new request token, exchanges it for an access token and rebuilds the client
     * from that. An IllegalStateException from twitter4j is reported as
     * ERROR_ACCESS_TOKEN_AVAILABLE.
     */
    RefreshTokenResult refreshAccessToken() {
        assert this.twitter != null;
        RefreshTokenResult result;
        try {
            logger.info("Refreshing access token");
            RequestToken requestToken = this.twitter.getOAuthRequestToken();
            AccessToken newAccessToken = this.twitter.getOAuthAccessToken(requestToken);
            logger.info("Access token refresh success; a:%s", "***");
            // A new token with an empty part is reported as ERROR_INVALID_CREDENTIALS and leaves
            // the old client in place.
            if (setAccessTokens(newAccessToken.getToken(), newAccessToken.getTokenSecret())) {
                result = RefreshTokenResult.SUCCESS;
            } else {
                result = RefreshTokenResult.ERROR_INVALID_CREDENTIALS;
            }
        } catch (TwitterException e) {
            logger.error(e, "Refresh access token failed");
            // Delete user data if authentication failed
            if (401 == e.getStatusCode()) {
                logger.error("Erasing token data due to 401 during refresh");
                TwitterManager.INSTANCE.deleteLoginData();
                result = RefreshTokenResult.ERROR_INVALID_CREDENTIALS;
            } else {
                result = RefreshTokenResult.ERROR_OTHER;
            }
        } catch (IllegalStateException e) {
            logger.error(e, "Refresh access token failed");
            result = RefreshTokenResult.ERROR_ACCESS_TOKEN_AVAILABLE;
        }
        return result;
    }

    /**
     * Removes both keys and drops the client, so getTwitter returns null until tokens are set
     * again; this needs the preferences opened by initialize.
     */
    void clearTokens() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove("oauth_token");
        editor.remove("oauth_token_secret");
        editor.commit();
        twitter = null;
    }

    Twitter getTwitter() {
        logger.debug("##getTwitter %s", twitter);
        return twitter;
    }

    public static final int STATE_IDLE = 0;

    public static final int STATE_ACTIVE = 1;

}
