/*
 * Keeps an access token, its refresh token and a refresh schedule in one private preferences file,
 * and fetches or renews them on single-thread executors. Login stores the caller's base64 data and
 * then runs a TokenDownloader task, but only when no access token is stored; saveTokenResponse
 * checks and stores the response. Each save sets a next-refresh time at half the token lifetime.
 * ensureValidToken compares that time with the clock and, once it has passed, starts one refresh
 * that posts the stored refresh token through TokenRefresher and rewrites the stored values.
 * setAndroidContext must be called before ensureValidToken or refreshAccessToken, because both
 * read that static context instead of taking one.
 */
package com.sysalio.connected.util.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenHelper {

    /**
     * Name of the private preferences file that every method here reads and writes, so all token
     * values share one store.
     */
    private static final String PREFS_NAME = "Onlinesearch";

    private static final String BASE64_KEY = "base64";
    
    private static final String KEY_ACCESS_TOKEN = "access_token";
    
    private static final String KEY_REFRESH_TOKEN = "refresh_token";

    private static final String KEY_EXPIRES_IN = "expires_in";
    
    /**
     * Holds the raw expires_in value in seconds as received, not an absolute time; the absolute
     * time is kept under KEY_NEXT_REFRESH.
     */
    private static final String KEY_EXPIRES = "expires";

    /**
     * Epoch milliseconds after which ensureValidToken starts a refresh; when absent it reads as
     * -1, which disables refreshing.
     */
    private static final String KEY_NEXT_REFRESH = "next_refresh"; 
    
    private static final String KEY_EMAIL = "email";

    /** Setting in the token preferences: base URL of the token server (a local one in tests). */
    public static final String KEY_BASE_URL = "base_url";

    private static final int MILLIS_PER_SECOND = 1000;
    
    /**
     * Executor of the latest login download only; refreshes use their own local executor, so
     * shutdownExecutor does not reach them.
     */
    private static ExecutorService executor;

    /** Handlers waiting for the refresh that is currently running; empty when none runs. */
    private static final List<TokenRefreshHandler> pendingRefreshHandlers = new ArrayList<TokenRefreshHandler>();

    protected static final Logger LOG = Logger.getLogger(TokenHelper.class.getSimpleName());

    /**
     * Static context used by ensureValidToken and refreshAccessToken, which take no context
     * parameter.
     */
    private static Context appContext;

    public static void setAndroidContext(Context context) {
        appContext = context;
    }

    /**
     * Returns the current access token. This might return <code>null</code> if no token is available, i. e. prior or during
     * login and if the user has been logged out.
     */
    public static String getAccessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Null when no token has been saved or after deleteAccessToken removed it.
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public static void shutdownExecutor() {
        if (executor != null) {
            // shutdownNow interrupts a running login download and drops a queued one, unlike the
            // plain shutdown used right after submitting it.
            executor.shutdownNow();
        }
    }

    public static void login(Context context, TokenData tokenData) {
        loginWithHandler(context, tokenData, null);
    }

    /**
     * The handler may be null, and every callback checks for that. When an access token is already
     * stored, nothing is downloaded and the handler gets no callback, so a caller wanting a fresh
     * login must call deleteAccessToken first.
     */
    public static void loginWithHandler(final Context context, final TokenData tokenData, final ProfileLoginHandler handler) {
        // save the base 64 data to preferences, as it will be necessary to refresh the token
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Editor edit = prefs.edit();
        edit.putString(BASE64_KEY, tokenData.getBase64());
        // commit writes synchronously, so a refresh triggered right after login already finds the
        // base64 value that it sends as authorization.
        edit.commit();

        final TokenDownloader downloader = new TokenDownloader();

        // if no access token is already there, request a new one
        String accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        if (TextUtils.isEmpty(accessToken)) {

            String tokenUrl = tokenData.getTokenUrl();

            if (TextUtils.isEmpty(tokenUrl)) {
                // An empty token URL from the caller falls back to the configured base URL plus
                // the token path, the same endpoint refreshToken posts to.
                tokenUrl = getBaseUrl(context) + "/nlp/oauth/token";
            }

            executor = null;
            // Wraps the caller's handler so the response is validated and stored before the caller
            // hears about it.
            final ProfileLoginHandler loginHandler = new ProfileLoginHandler() {

                @Override
                public void onLoginStarted() {
                    if (handler != null) {
                        handler.onLoginStarted();
                    }
                }

                @Override
                public void onTokenReceived(String response) {
                    // A response that is not JSON, or that carries an error key, counts as a
                    // failed login and is not saved.
                    boolean hasError = hasError(response);
                    if (!hasError) {
                        // remember email address
                        saveTokenResponse(context, response, tokenData.getEmail());

                        if (handler != null) {
                            handler.onTokenReceived(response);
                        }
                    } else {
                        LOG.debug("Login failed -->", new Object[]{});

                        if (handler != null) {
                            handler.onLoginFailed();
                        }
                    }
                }

                @Override
                public void onLoginFailed() {
                    if (handler != null) {
                        handler.onLoginFailed();
                    }
                }

                @Override
                public void onLoginCancelled() {
                    if (handler != null) {
                        handler.onLoginCancelled();
                    }
                }
            };

            // Scope is passed as null; the downloader receives the email and password together
            // with the base64 data.
            final TokenDownloadTask task = new TokenDownloadTask(tokenUrl, tokenData.getEmail(), tokenData.getPassword(), tokenData.getBase64(), null, loginHandler, downloader);
            FutureTask<Void> futureTask = new FutureTask<Void>(task);
            executor = Executors.newFixedThreadPool(1);
            executor.execute(futureTask);
            // shutdown only stops new submissions; the single queued download still runs to
            // completion, and the pool thread ends afterwards.
            shutdownService(executor);

        } // access token already available
    }

    /**
     * The accessToken argument reaches TokenRefresher, which sends it as the value of a Basic
     * authorization header; ensureValidToken passes the stored base64 data here. The handler
     * receives the new access token, not the raw response, and must not be null.
     */
    public static void refreshToken(final Context context, String accessToken, final TokenRefreshHandler handler) {

        String url = getBaseUrl(context) + "/nlp/oauth/token";

        final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An empty default makes TokenRefresher return null without sending a request, which the
        // task reports as onRefreshFailed.
        String refreshToken = prefs.getString(KEY_REFRESH_TOKEN, "");
        TokenRefresher downloader = new TokenRefresher();
        downloader.setRefreshToken(refreshToken);

        TokenRefreshTask task = new TokenRefreshTask(url, accessToken, downloader, new TokenRefreshHandler() {

            @Override
            public void onRefreshFailed() {
                handler.onRefreshFailed();
            }

            @Override
            public void onTokenRefreshed(String response) {
                try {
                    // If any of the three keys is missing, getString or getLong throws
                    // JSONException, so nothing is stored and the failure path runs.
                    JSONObject responseJson = new JSONObject(response);
                    String accessToken = responseJson.getString(KEY_ACCESS_TOKEN);
                    long expires = responseJson.getLong(KEY_EXPIRES_IN);
                    String refreshToken = responseJson.getString(KEY_REFRESH_TOKEN);
                    Editor edit = prefs.edit();
                    edit.putString(KEY_ACCESS_TOKEN, accessToken);
                    edit.putLong(KEY_EXPIRES, expires);
                    LOG.debug("Expires %d", expires);

                    // Like saveTokenResponse, a refresh schedules the next refresh at half the
                    // lifetime. Example: expires_in 3600 gives now + 1,800,000 ms.
                    long nextRefresh = System.currentTimeMillis() + expires * MILLIS_PER_SECOND / 2;
                    edit.putLong(KEY_NEXT_REFRESH, nextRefresh);
                    LOG.debug("Next refresh %d", nextRefresh);
                    LOG.debug("Next refresh %s", new Date(nextRefresh).toString());

                    edit.putString(KEY_REFRESH_TOKEN, refreshToken);

                    // apply writes asynchronously; the in-memory preferences already hold the new
                    // values when the handler is called below.
                    edit.apply();

                    // Passes the parsed access token, unlike the raw JSON that the task hands to
                    // this wrapper.
                    handler.onTokenRefreshed(accessToken);
                } catch (NumberFormatException e) {
                    LOG.error(e, e.getMessage());
                    onRefreshFailed();
                } catch (JSONException e) {
                    LOG.error(e, e.getMessage());
                    onRefreshFailed();
                }
            }
        });
        FutureTask<Void> futureTask = new FutureTask<Void>(task);

        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(futureTask);
        // A new one-thread pool for each refresh; shutdown lets the task finish and then releases
        // the thread.
        executor.shutdown();
    }

    /**
     * This Method saves the Token/Date information received from Download tasks.
     * 
     * @param context
     *            Application context
     * @param response
     *            The response received.
     */
    public static void saveTokenResponse(Context context, String response,
            String email) {
        // On a parse failure it only logs; the editor is never applied, so the previously stored
        // token stays in place.
        try {
            JSONObject responseJson = new JSONObject(response);
            String accessToken = responseJson.getString(KEY_ACCESS_TOKEN);
            long expires = responseJson.getLong(KEY_EXPIRES_IN);
            String refreshToken = responseJson.getString(KEY_REFRESH_TOKEN);

            SharedPreferences prefs = context.getSharedPreferences(
                    TokenHelper.PREFS_NAME, Context.MODE_PRIVATE);
            Editor edit = prefs.edit();
            edit.putString(KEY_ACCESS_TOKEN, accessToken);
            edit.putLong(KEY_EXPIRES, expires);
            LOG.debug("Expires %d", expires);

            // Same half-lifetime schedule as a refresh: expires_in 600 gives now plus 300,000 ms.
            long nextRefresh = System.currentTimeMillis() + expires * MILLIS_PER_SECOND / 2;
            edit.putLong(KEY_NEXT_REFRESH, nextRefresh);
            LOG.debug("Next refresh %d", nextRefresh);
            LOG.debug("Next refresh %s", new Date(nextRefresh).toString());

            edit.putString(KEY_REFRESH_TOKEN, refreshToken);
            
            // Only login stores the email; refreshes leave it unchanged.
            edit.putString(KEY_EMAIL, email);

            edit.apply();
        } catch (NumberFormatException e) {
            LOG.error(e, e.getMessage());
        } catch (JSONException e) {
            LOG.error(e, e.getMessage());
        }

    }

    /**
     * Synchronized on the class lock together with takePendingRefreshHandlers, so adding a handler
     * and draining the list never interleave. When no context is set, it only logs and the handler
     * is not called.
     */
    public synchronized static void ensureValidToken(final TokenRefreshHandler handler) {
        // check if the token needs to be refreshed
        if (getAndroidContext() == null) {
            LOG.debug(
                    "Please set the Android context first (via TokenHelper.setAndroidContext(final Context context))",
                    new Object[] {});
        } else {
            SharedPreferences prefs = getAndroidContext().getSharedPreferences(PREFS_NAME,
                    Context.MODE_PRIVATE);
            long next_refresh = prefs.getLong(KEY_NEXT_REFRESH, -1);
            String base64 = prefs.getString(BASE64_KEY, null);

            // A stored time of -1 or 0 means no token response was ever saved, so the current
            // token is handed out directly.
            if (next_refresh > 0 && System.currentTimeMillis() >= next_refresh) {
                if (!TextUtils.isEmpty(base64)) {
                    pendingRefreshHandlers.add(handler);
                    // Only the first waiting handler starts a request. For example, three calls
                    // made while a refresh is running leave three handlers and one request; its
                    // result reaches all three and empties the list, so the next expiry starts a
                    // new refresh.
                    if (pendingRefreshHandlers.size() == 1) {
                        LOG.debug("Token has to be refreshed ...", new Object[] {});
                        // The callbacks below run on the refresh executor's thread, not on the
                        // caller's.
                        refreshAccessToken(base64, new TokenRefreshHandler() {

                            @Override
                            public void onRefreshFailed() {
                                for (TokenRefreshHandler waiting : takePendingRefreshHandlers()) {
                                    waiting.onRefreshFailed();
                                }
                            }

                            @Override
                            public void onTokenRefreshed(String response) {
                                for (TokenRefreshHandler waiting : takePendingRefreshHandlers()) {
                                    waiting.onTokenRefreshed(response);
                                }
                            }
                        });
                    }
                }
            } else {
                // When a refresh is not yet due, the stored token is returned at once on the
                // calling thread, and it may be null.
                handler.onTokenRefreshed(getAccessToken(getAndroidContext()));
            }
        }
    }

    /**
     * Uses the static context; when it is not set, only a debug line is logged and the handler is
     * not called.
     */
    public static void refreshAccessToken(final String base64, final TokenRefreshHandler handler) {
        if (getAndroidContext() == null) {
            LOG.debug(
                    "Please set the Android context first (via TokenHelper.setAndroidContext(final Context context))",
                    new Object[] {});
        } else {
            refreshToken(getAndroidContext(), base64, handler);
        }
    }

    /**
     * Runs a login download on the executor thread; the downloader reports through the handler
     * instead of a return value, so call returns null.
     */
    private static class TokenDownloadTask implements Callable {

        private final String url;
        private final String username;
        private final String password;
        private final String base64Data;
        private final String scope;
        private final ProfileLoginHandler handler;
        private final TokenDownloader downloader;

        public TokenDownloadTask(String url, String username, String password, String base64Data,
                String scope, ProfileLoginHandler handler, TokenDownloader downloader) {

            this.url = url;
            this.username = username;
            this.password = password;
            this.base64Data = base64Data;
            this.downloader = downloader;
            this.scope = scope;
            this.handler = handler;
        }

        @Override
        public Void call() throws Exception {
            return download();
        }

        public Void download() throws Exception {
            this.downloader.requestToken(this.url, this.username, this.password, this.base64Data,
                    this.scope, this.handler);
            return null;
        }
    }
    
    /**
     * Runs one refresh request and turns a null answer into onRefreshFailed; a null answer means
     * there was no refresh token or all three attempts failed.
     */
    private static class TokenRefreshTask implements Callable {

        private final String url;
        private final String token;
        private final TokenRefresher refresher;
        private final TokenRefreshHandler handler;

        public TokenRefreshTask(String url, String token, TokenRefresher refresher, TokenRefreshHandler handler) {

            this.url = url;
            this.token = token;
            this.refresher = refresher;
            this.handler = handler;
        }

        @Override
        public Void call() throws Exception {
            return execute();
        }

        public Void execute() throws Exception {
            String answer = this.refresher.requestToken(this.url, this.token);
            if (answer == null) {
                this.handler.onRefreshFailed();
            } else {
                this.handler.onTokenRefreshed(answer);
            }
            return null;
        }
    }

    private static void shutdownService(ExecutorService executor) {
        executor.shutdown();
    }

    private static List<TokenRefreshHandler> takePendingRefreshHandlers() {
        synchronized (TokenHelper.class) {
            // The list is copied before it is cleared, so the callbacks run outside the lock on a
            // snapshot, and a handler that calls ensureValidToken again starts a fresh refresh
            // instead of joining a finished one.
            List<TokenRefreshHandler> handlers = new ArrayList<TokenRefreshHandler>(pendingRefreshHandlers);
            pendingRefreshHandlers.clear();
            return handlers;
        }
    }

    /**
     * Returns true unless the response parses as a JSON object without an error key, so malformed
     * text also counts as an error.
     */
    public static boolean hasError(String response) {

        boolean hasError = true;
        try {

            JSONObject json = new JSONObject(response);
            if (!json.has("error")) {
                hasError = false;
            } else {
                LOG.debug("--> Error ", new Object[] {});
            }
        } catch (JSONException e) {
            LOG.debug(e, e.getMessage());
        }

        return hasError;

    }

    /**
     * Returns -1 when no token response was ever saved.
     */
    public static long getNextRefreshTime (Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return prefs.getLong(KEY_NEXT_REFRESH, -1);
    }

    /**
     * The token server's base URL: the setting {@link #KEY_BASE_URL} in the token preferences, else
     * {@link TokenConstants#getBaseUrl()}.
     */
    static String getBaseUrl(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_BASE_URL,
                TokenConstants.getBaseUrl());
    }

    private static Context getAndroidContext() {
        return appContext;
    }

    public static void deleteAccessToken(Context context) {

        LOG.debug("deleteAccessToken", new Object [] {} );
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        // Only the access token is removed; the refresh token, base64 data and next-refresh time
        // stay, so ensureValidToken can still trigger a refresh and the next login downloads a new
        // token.
        if (prefs.contains(KEY_ACCESS_TOKEN)) {
            Editor edit = prefs.edit();
            edit.remove(KEY_ACCESS_TOKEN);
            edit.apply();
        }
    }
    
}
