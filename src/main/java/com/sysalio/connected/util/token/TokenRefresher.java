package com.sysalio.connected.util.token;

import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class TokenRefresher {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String HEADER_AUTHORIZATION = "Authorization";

    private static final String DEFAULT_VIN = "H007120";

    protected static final Logger LOG = Logger.getLogger(TokenHelper.class.getSimpleName());

    private String vin;
    private String refreshToken;
    private String lastResponse;
    private final int MAX_RETRIES = 3;

    /**
     * Returns the current vin to use for refreshing the token or 'H007120' if
     * nothing has been set so far.
     * 
     * @return The currently set VIN or 'H007120' if no VIN has been set so far.
     */
    private String getVin() {
        return TextUtils.isEmpty(vin) ? DEFAULT_VIN : vin;
    }

    public String requestToken(String... params) {
        String result = null;
        // params[0] is the URL; the optional params[1] is the value placed after "Basic " in the
        // Authorization header.
        if (params != null && params.length > 0) {

            // get params for the POST request
            final String url = params[0];

            LOG.debug("Url " + params[0], new Object[] {});

            // if no token is given, we can stop already
            if (TextUtils.isEmpty(refreshToken)) {
                LOG.debug("Refresh token is null !", new Object[] {});
                return result;
            }

            String authorization = "";
            if (params.length > 1) {
                authorization = params[1];
            }

            // Only reached if a reply arrives: success overwrites this with the body, and each
            // IOException sets it to null.
            lastResponse = "fail";

            // initialize reply
            StringBuilder contentData = new StringBuilder();

            // create HTTP request for POST operation
            HttpClient httpClient = new DefaultHttpClient();
            final HttpPost httpPost = new HttpPost(url);

            // this is the parameter data for the http request
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                httpPost.setHeader(HEADER_AUTHORIZATION, "Basic " + authorization);
                httpPost.setHeader(HEADER_CONTENT_TYPE, "application/x-www-form-urlencoded");
                nameValuePairs.add(new BasicNameValuePair("grant_type", "refresh_token"));
                nameValuePairs.add(new BasicNameValuePair("refresh_token", refreshToken));
                nameValuePairs.add(new BasicNameValuePair("vin", getVin()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (UnsupportedEncodingException ex) {
                // we shouldn't get any exception here ! We display a
                // message however, just to show any error that might occur
                // here
                LOG.error(ex, ex.getMessage());
            }
            LOG.debug("Request =%s", httpPost.getRequestLine());
            // execute the URI request - any results received are written to
            // 'contentData'
            int retry = 0;
            // Up to three attempts in total. The same request object and the same contentData
            // builder are reused across attempts; the builder is cleared at the start of each
            // attempt.
            while (retry < MAX_RETRIES) {
                try {
                    contentData.setLength(0);

                    HttpResponse response = httpClient.execute(httpPost);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response
                            .getEntity().getContent()));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        contentData.append(line);
                    }
                    // Skipped when readLine throws, so the reader is left open on that path.
                    reader.close();
                    lastResponse = contentData.toString();
                    break;

                } catch (IOException ex) {
                    LOG.error(ex, ex.getMessage());
                    // A null result after the last attempt makes the caller report a failed
                    // refresh.
                    lastResponse = null;
                    ++retry;
                }
            }

            result = lastResponse;
        } else {
            LOG.debug("Url is null !", new Object[] {});
        }

        return result;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
