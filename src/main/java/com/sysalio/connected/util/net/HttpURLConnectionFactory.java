package com.sysalio.connected.util.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>
 * A simple factory class to create {@link HttpURLConnection} instances.
 * </p>
 * 
 */
public class HttpURLConnectionFactory {

    /**
     * Opens and returns a new {@link HttpURLConnection} instance based on the
     * given {@link URL}.
     * 
     * @param url
     *            The {@link URL} to create the {@link HttpURLConnection} to.
     * @return A new {@link HttpURLConnection} instance.
     * @throws IOException
     *             If an I/O error occurs.
     * @see {@link URL#openConnection()}
     */
    public HttpURLConnection open(URL url) throws IOException {
        // The cast throws ClassCastException for a URL whose protocol does not yield an
        // HttpURLConnection. That exception is not an IOException, so the task's catch does not
        // handle it.
        return (HttpURLConnection) url.openConnection();
    }

}
