package com.sysalio.connected.util.threadpool;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.HttpStatusCodeClass;
import com.sysalio.connected.util.net.HttpURLConnectionFactory;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each download as a task on a fixed pool of five threads. Subclasses supply parseResponse to
 * turn a response body into T; results go to the handler on a pool thread.
 */
public abstract class AsyncDownloadThreadPool<T> {

    private static final Logger LOG = Logger.getLogger("connected.util.net");

    private static final String USER_AGENT = "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6";

    /**
     * The default connection timeout of 30 seconds.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    /**
     * The default read timeout of 30 seconds.
     */
    public static final int DEFAULT_READ_TIMEOUT = 30000;

    /**
     * Thread Pool size in AsyncDownloadThreadPool
     */
    private static final int THREAD_POOL_SIZE = 5;

    /**
     * Stores any additional request headers.
     */
    private final Multimap<String, String> headers = HashMultimap.create();

    /**
     * The factory to create the connections.
     */
    private HttpURLConnectionFactory connectionFactory;

    /**
     * The connection timeout used for future download requests.
     */
    private int connectTimeout;

    /**
     * The read timeout used for future download requests.
     */
    private int readTimeout;

    /**
     * The future download request will use this Authenticator.
     */
    private Authenticator authenticator;

    /**
     * The hosts of the download requests made with credentials, the only hosts they go to.
     */
    private final Set<String> credentialHosts = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Used to create a new Download Thread
     */
    private ExecutorService executor;

    /**
     * Create a new AsyncDownload instance.
     */
    public AsyncDownloadThreadPool() {
        connectTimeout = DEFAULT_CONNECT_TIMEOUT;
        readTimeout = DEFAULT_READ_TIMEOUT;
        connectionFactory = new HttpURLConnectionFactory();
        // The pool is created once here, so at most five downloads run at the same time and
        // further ones wait in the executor queue.
        executor = Executors.newFixedThreadPool(THREAD_POOL_SIZE);
    }

    /**
     * Set the timeout until a connection is established. A timeout value of
     * zero is interpreted as an infinite timeout.
     * <p>
     * Note: This setting only affects future download requests.
     * </p>
     * 
     * @param connectTimeout
     *            an int that specifies the connect timeout value in
     *            milliseconds
     * @return this AsyncDownload to facilitate builder pattern.
     */
    public AsyncDownloadThreadPool<T> setConnectTimeout(int connectTimeout) {
        // Read when a task opens its connection, not when it is queued, so a change can still
        // reach tasks that have not started.
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Set the timeout to read data from an established connection. A timeout
     * value of zero is interpreted as an infinite timeout.
     * <p>
     * Note: This setting only affects future download requests.
     * </p>
     * 
     * @param readTimeout
     *            an int that specifies the read timeout value in
     *            milliseconds
     * @return this AsyncDownload to facilitate builder pattern.
     */
    public AsyncDownloadThreadPool<T> setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * Add an additional HTTP header field to any future download requests.
     * There may be several fields with the same name.
     * <p>
     * Note: This setting only affects future download requests.
     * </p>
     * 
     * @see #download(String url, AsyncDownloadHandler)
     * @param name
     *            A String specifying the header field name.
     * @param value
     *            A String specifying the header field value.
     * @return this AsyncDownload to facilitate builder pattern.
     */
    public AsyncDownloadThreadPool<T> addHeader(String name, String value) {
        // A multimap keeps every value, so adding the same name twice sends both headers; a pair
        // already present is stored once.
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        headers.put(name, value);
        return this;
    }

    /**
     * Shutdown the thread pool which is used to execute download of each URL
     * 
     * @return true if a thread pool was shut down, false if there was none.
     */
    public boolean shutdown() {
        if (executor != null) {
            // Queued downloads still run, but any later download call is rejected by the executor.
            executor.shutdown();
            return true;
        }
        return false;
    }

    /**
     * Set the credentials for any future download requests.
     * <p>
     * Note: This setting only affects future download requests.
     * </p>
     * 
     * @param userName
     *            the user name to use for authentication
     * @param password
     *            the password to use for authentication
     * @return this AsyncDownload to facilitate builder pattern.
     */
    public AsyncDownloadThreadPool<T> setCredentials(final String userName, final String password) {
        Preconditions.checkNotNull(userName, "userName may not be null.");
        Preconditions.checkNotNull(password, "password may not be null.");

        // The anonymous class keeps references to both strings for as long as this authenticator
        // is in use.
        authenticator = new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // Another connection in the process, or a redirect to another host, gets none.
                if (!credentialHosts.contains(getRequestingHost())) {
                    return null;
                }
                return new PasswordAuthentication(userName, password.toCharArray());
            }
        };

        return this;
    }

    /**
     * Shuts the thread pool down immediately, interrupting running downloads.
     */
    public void cancel() {
        if (executor != null) {
            // Queued downloads are dropped without any handler call, and running ones are
            // interrupted.
            executor.shutdownNow();
        }
    }

    /**
     * Parse a HTTP response.
     * 
     * @param inputStream
     *            The input stream containing the body of the HTTP response.
     * @param contentType
     *            The content type of the HTTP response.
     * @return The parsed response body as typed object.
     */
    protected abstract T parseResponse(InputStream inputStream, String contentType)
            throws IOException;

    /**
     * Initiates an asynchronous download request and invokes the specified
     * {@link AsyncDownloadHandler} methods upon completion. Any additional
     * headers added via {@link #addHeader(String, String)} are included in the
     * download request.
     * 
     * @see #addHeader(String, String)
     * @param url
     *            The url to download.
     * @param handler
     *            The handler to handle the download result.
     */
    public void download(String url, AsyncDownloadHandler<T> handler) {
        // Throws if the pool was shut down or cancelled. A malformed or null url throws here in
        // the caller thread, before anything is queued.
        executor.submit(new DownloadThread(url, handler));
    }

    private enum Result {
        SUCCEEDED, FAILED, EXCEPTION
    }

    /**
     * Each download keeps its own status, result and exception, so the five pool threads never
     * share request state.
     */
    private class DownloadThread extends BaseThread {
        private final AsyncDownloadHandler<T> handler;
        private URL url;

        private int statusCode;

        private IOException exception;
        private T result;

        public DownloadThread(String url, AsyncDownloadHandler<T> handler) {
            Preconditions.checkNotNull(url, "url may not be null");
            Preconditions.checkNotNull(handler, "handler may not be null");

            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                // A malformed address is reported as IllegalArgumentException, so download callers
                // need not catch a checked exception.
                throw new IllegalArgumentException(e);
            }

            this.handler = handler;
        }

        protected Result doRequest() {
            LOG.debug("Sending HTTP GET request for URL '%s'", url);

            HttpURLConnection urlConnection = null;
            InputStream in = null;

            try {
                // Open connection.
                urlConnection = connectionFactory.open(url);
                urlConnection.setConnectTimeout(connectTimeout);
                urlConnection.setReadTimeout(readTimeout);

                for (Map.Entry<String, String> entry : headers.entries()) {
                    urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }

                if (authenticator != null) {
                    // Authenticator.setDefault is process-wide, so the authenticator answers only
                    // the hosts of these downloads.
                    credentialHosts.add(url.getHost());
                    Authenticator.setDefault(authenticator);
                    // Caching is turned off when credentials are set, so the response is fetched
                    // again with authentication each time.
                    urlConnection.setUseCaches(false);
                }

                // Added after the custom headers, so a User-Agent given through addHeader is sent
                // together with this one rather than replaced.
                urlConnection.addRequestProperty("User-Agent", USER_AGENT);

                // Get response data.

                // The status is read first, as getInputStream throws on an error status.
                statusCode = urlConnection.getResponseCode();
                LOG.debug("Received response with status code %d", statusCode);

                // A non-success code is reported by its number only; the body is not parsed.
                if (!HttpStatusCodeClass.isSuccess(statusCode)) {
                    return Result.FAILED;
                }

                in = new BufferedInputStream(urlConnection.getInputStream());
                String contentType = urlConnection.getContentType();
                result = parseResponse(in, contentType);
                return Result.SUCCEEDED;
            } catch (IOException e) {
                LOG.warn(e, "Error during HTTP GET request for URL '%s'", url);
                exception = e;
                return Result.EXCEPTION;
            } finally {
                // Close streams and connections.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        LOG.error("Error during closing input stream %s", e);
                    }
                }

                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        @Override
        protected void onRunError(Exception e) {
            LOG.error("Error occur when dowaload for URL: '%s', %s", url, e);
        }

        @Override
        public void run() {
            // The request finishes before any handler call, so each handler runs outside the try
            // and a handler exception is not reported as a download error.
            Result statuc = doRequest();
            switch (statuc) {
                case SUCCEEDED:
                    handler.onSucceeded(result);
                    break;
                case FAILED:
                    handler.onFailed(statusCode);
                    break;
                case EXCEPTION:
                    handler.onException(exception);
                    break;
                default:
                    // Unreachable while Result has only these three values; it guards against a
                    // new value being added without a case.
                    throw new AssertionError();
            }
        }

    }
}
