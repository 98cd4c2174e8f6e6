/*
 * Turns a twitter4j TwitterException into one of the RequestResultStatus values the HMI reports,
 * logging the exception's error code, HTTP status code and message first. Checks on the message
 * text run before the status-code switch, so they take priority over the code. A null exception is
 * not logged and yields null.
 */
package com.sysalio.connected.twitter.hmi.util;

import com.sysalio.connected.internal.util.Logger;

import twitter4j.TwitterException;

public class TwitterErrorHandler {

    private static final Logger logger = Logger.getLogger("connected.twitter");

    public enum RequestResultStatus {
        ERROR_NO_POSTING,
        ERROR_NO_CREDENTIALS,
        ERROR_NO_CONNECTION,
        ERROR_APPLICATION,
        ERROR_AIRPLANE_MODE_ON,
        ERROR_SERVER,
        ERROR_CACHING_DATA,
        ERROR_SEND_TWICE,
        SUCCESS
    }

    /**
     * Never returns SUCCESS; for example, a 401 whose message contains "Status is a duplicate"
     * becomes ERROR_SEND_TWICE, not ERROR_NO_CREDENTIALS, because the message test runs first.
     */
    public static RequestResultStatus toResultStatus(TwitterException te) {
        RequestResultStatus status = null;
        if (te != null) {
            logger.e("TwitterException: error code: %s, status code: %s, message: %s", te.getErrorCode(),
                    te.getStatusCode(), te.getMessage());
            final String message = te.getMessage();
            // duplicate statuses and 403 responses both count as a repeated send
            if (message.contains("Status is a duplicate") || te.getStatusCode() == 403) {
                status = RequestResultStatus.ERROR_SEND_TWICE;
            } else if (message.contains("No authentication challenges found")) {
                status = RequestResultStatus.ERROR_NO_CREDENTIALS;
            } else {

                // Only reached when neither message check matched, so a 403 never gets here.
                switch (te.getStatusCode()) {
                    case 400:// BAD_REQUEST
                        status = RequestResultStatus.ERROR_APPLICATION;
                        break;
                    case 401:// UNAUTHORIZED:
                        status = RequestResultStatus.ERROR_NO_CREDENTIALS;
                        break;

                    case 502: // BAD_GATEWAY
                    case 503: // SERVICE_UNAVAILABLE
                        status = RequestResultStatus.ERROR_SERVER;
                        break;

                    // Every unlisted code, such as 404 or 500, is reported as ERROR_NO_CONNECTION.
                    default:
                        status = RequestResultStatus.ERROR_NO_CONNECTION;
                        break;
                }

            }
        }

        return status;
    }

}
