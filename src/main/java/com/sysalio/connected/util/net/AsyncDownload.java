package com.sysalio.connected.util.net;

import android.os.AsyncTask;

import com.sysalio.connected.internal.util.Logger;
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
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

/**
 * This class provides asynchronous downloads of content.<br/>
 * The class should be subclassed to parse the downloaded data.<br/>
 * To configure a download after its instantiation and prior to calling
 * {@link #execute()}, chaining can be used.<br/>
 * The generic type parameter T defines the type of the downloaded data.<br/>
 * Supports Basic-Authentication for HTTP.<br/>
 * Caching can be deactivated.<br/>
 * Default values for connection and read timeouts can be modified.<br/>
 * 
 * Example usage:
 * 
 * <pre>
 * <code>
 * AsyncDownload download1 = new TextDownload("http://www.google.com", new DefaultDownloadHandler() {});
 * download1.setReadTimeout(5000).setConnectTimeout(20000).disableCache().execute();
 * </code>
 * </pre>
 */
public abstract class AsyncDownload<T> {

    /**
     * Outcome of a background run, mapped in onPostExecute to exactly one handler callback per
     * registered handler.
     */
    private static enum Result {
        SUCCEEDED, FAILED, EXCEPTION
    }

    private static final Logger logger = Logger.getLogger("connected.util.net");
    /**
     * Shared across all instances: every handler waiting on a URL, keyed by URL. Guard all access
     * with synchronized on this map, since execute and the task callbacks use it together. Being a
     * set multimap, the same handler registered twice for one URL is kept once and notified once.
     */
    private static final Multimap<URL, AsyncDownloadHandler> pendingHandlers = HashMultimap
            .create();

    private static final String userAgent = "Mozilla/5.0 (Windows; U; Windows NT 6.1; en-US; rv:1.9.2.6) Gecko/20100625 Firefox/3.6.6";
    public static final int defaultConnectTimeout = 20000;
    public static final int defaultReadTimeout = 20000;

    private Authenticator authenticator;
    /**
     * Set multimap, so repeating an identical name and value pair adds only one request header,
     * while distinct values for one name are all sent.
     */
    private final Multimap<String, String> headers = HashMultimap.create();
    protected URL url;
    private int connectTimeout = defaultConnectTimeout;
    protected AsyncDownloadHandler<T> handler;
    private int readTimeout = defaultReadTimeout;
    private HttpURLConnectionFactory connectionFactory = new HttpURLConnectionFactory();

    /**
     * Stays null until execute starts a task, so cancel returns false before that and also on a
     * call that joined an already pending download.
     */
    private AsyncTask<Void, Void, Result> task;

    /**
     * <p>
     * Creates a new <code>AsyncDownload</code> object with the specified
     * parameters.
     * </p>
     * 
     * @param url
     *            the url to download data from.
     * @param handler
     *            an implementation of download handler.
     */
    public AsyncDownload(String url, AsyncDownloadHandler<T> handler) {
        Preconditions.checkNotNull(url, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {
            this.url = new URL(url);
        } catch (MalformedURLException exception) {
            throw new IllegalArgumentException(exception);
        }

        this.handler = handler;
    }

    /**
     * <p>
     * Creates a new <code>AsyncDownload</code> object with the specified
     * parameters.
     * </p>
     * 
     * @param uri
     *            the uri to download data from.
     * @param handler
     *            an implementation of download handler.
     */
    public AsyncDownload(URI uri, AsyncDownloadHandler<T> handler) {
        Preconditions.checkNotNull(uri, "url may not be null");
        Preconditions.checkNotNull(handler, "handler may not be null");

        try {
            this.url = uri.toURL();
        } catch (MalformedURLException exception) {
            throw new IllegalArgumentException(exception);
        }

        this.handler = handler;
    }

    private void addNoCacheHeader() {
        // Disable caching of HTTP responses
        headers.put("Cache-Control", "no-cache");
    }

    /**
     * Configures the download to use the specified timeout for connecting to
     * the server.
     * 
     * @param connectTimeout
     *            the connect timeout in milliseconds.
     */
    public AsyncDownload<T> setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Adds an HTTP Request Header.
     * 
     * @param name
     *            The name of the Header
     * @param value
     *            The value of the Header
     */
    public AsyncDownload<T> addHeader(String name, String value) {
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        headers.put(name, value);
        return this;
    }

    /**
     * Runs on the background thread and only for a status code in the 2xx range; contentType may
     * be null. An IOException thrown here is reported through onException.
     */
    protected abstract T parseResponse(InputStream stream, String contentType)
            throws IOException;

    /**
     * Executes the download.
     */
    public void execute() {
        logger.verbose("execute()");

        // The check and the put share one lock so that only the first caller for a URL starts a
        // task; later callers only add their handler and are notified by that task.
        boolean alreadyPending;

        synchronized (pendingHandlers) {
            // Check if download is already pending
            alreadyPending = pendingHandlers.containsKey(url);

            // Add current handler
            pendingHandlers.put(url, handler);
        }

        // A pending download notifies all handlers added for its URL
        if (!alreadyPending) {
            task = new DownloadTask();
            // Thread pool executor lets downloads for different URLs run in parallel rather than
            // one after another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Sets instance of {@code HttpURLConnectionFactory}.
     * 
     * @param connectionFactory
     *            {@code HttpURLConnectionFactory} instance.
     */
    void setConnectionFactory(HttpURLConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    /**
     * Configures the download to use the specified timeout for reading
     * responses from the server.
     * 
     * @param readTimeout
     *            the read timeout in milliseconds.
     */
    public AsyncDownload<T> setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * HTTP: Enables Basic-Authentication for the download. If the server
     * requires Basic-Authentication and none has been specified, the download
     * fails.
     * 
     * @param userName
     *            The username used for authentication.
     * @param password
     *            The password used for authentication.
     */
    public AsyncDownload<T> setCredentials(final String userName,
            final String password) {
        Preconditions.checkNotNull(userName, "userName may not be null.");
        Preconditions.checkNotNull(password, "password may not be null.");

        // Only stored here; the task installs it as the process-wide default authenticator while
        // its request runs, and it answers only the download's own host.
        authenticator = new Authenticator() {

            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                if (!url.getHost().equals(getRequestingHost())) {
                    return null;
                }
                return new PasswordAuthentication(userName, password
                        .toCharArray());
            }

        };

        return this;
    }

    /**
     * Cancels the asynchronous execution of the download.
     * 
     * @return True if the task could be cancelled, false otherwise.
     */
    public boolean cancel() {
        logger.verbose("cancel()");
        if (task != null) {
            // Only cancels the task this instance started. Handlers of every instance registered
            // for the same URL get onCancelled, because the removal in onCancelled is keyed by
            // URL.
            return task.cancel(true);
        }
        return false;
    }

    /**
     * <p>
     * Disables caching for this download.
     * </p>
     * 
     * @return this download instance.
     */
    public AsyncDownload<T> disableCache() {
        addNoCacheHeader();

        return this;
    }

    private class DownloadTask extends
            AsyncTask<Void, Void, AsyncDownload.Result> {
        private IOException exception;
        private int statusCode;
        private T content;

        @Override
        protected AsyncDownload.Result doInBackground(Void... params) {
            BufferedInputStream stream = null;
            HttpURLConnection connection = null;
            Result result;

            logger.debug("Sending HTTP GET request for URL '%s'", url);

            try {
                connection = connectionFactory.open(url);

                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);

                // Headers are copied to the connection here, before the authenticator check below.
                // The no-cache header added there therefore reaches only later downloads from this
                // instance, not this request.
                for (Map.Entry<String, String> header : headers.entries()) {
                    connection.addRequestProperty(header.getKey(), header
                            .getValue());
                }

                if (authenticator != null) {
                    // Process-wide side effect, cleared again in the finally block.
                    Authenticator.setDefault(authenticator);

                    addNoCacheHeader();
                }

                connection.addRequestProperty("User-Agent", userAgent);

                // Reading the status code performs the request. Timeouts, headers and User-Agent
                // must all be set before this line.
                statusCode = connection.getResponseCode();

                // Check if the task was cancelled after connecting
                if (isCancelled()) {
                    // A null result makes AsyncTask call onCancelled, not onPostExecute. The
                    // finally block still disconnects.
                    return null;
                }

                logger.debug(
                        "Received response with status code %d",
                        statusCode);

                // Only 2xx counts as success. Any other code, 3xx included, gives onFailed with
                // that code; the body is read only on success.
                if (HttpStatusCodeClass.isSuccess(statusCode)) {
                    stream = new BufferedInputStream(connection.getInputStream());
                    String contentType = connection.getContentType();
                    content = parseResponse(stream, contentType);
                    result = Result.SUCCEEDED;
                } else {
                    result = Result.FAILED;
                }

            } catch (IOException exception) {
                logger.warn(exception,
                        "Error during HTTP GET request for URL '%s'", url);

                this.exception = exception;
                result = Result.EXCEPTION;

            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ex) {
                        // Ignore
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }

                if (authenticator != null) {
                    Authenticator.setDefault(null);
                }
            }

            return result;
        }

        @Override
        protected void onCancelled(AsyncDownload.Result result) {
            logger.verbose("DownloadTask.onCancelled()");

            Collection<AsyncDownloadHandler> handlers;

            synchronized (pendingHandlers) {
                // Get all pending handlers for the URL
                handlers = pendingHandlers.removeAll(url);
            }

            for (AsyncDownloadHandler handler : handlers) {

                handler.onCancelled();

            }
        }

        @Override
        protected void onPostExecute(AsyncDownload.Result result) {
            logger.verbose("DownloadTask.onPostExecute() with result: %s", result);

            Collection<AsyncDownloadHandler> handlers;

            synchronized (pendingHandlers) {
                // Get all pending handlers for the URL
                handlers = pendingHandlers.removeAll(url);
            }

            // Runs on the main thread. All handlers for the URL receive the same parsed object and
            // the same exception instance.
            for (AsyncDownloadHandler handler : handlers) {
                switch (result) {
                case EXCEPTION:
                    handler.onException(exception);
                    break;
                case FAILED:
                    handler.onFailed(statusCode);
                    break;
                case SUCCEEDED:
                    handler.onSucceeded(content);
                    break;
                default:
                    throw new AssertionError();
                }
            }
        }
    }
}
