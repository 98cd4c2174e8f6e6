package com.sysalio.connected.util.token;

import android.text.TextUtils;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * TokenDownloader class is to retrive the token from the token server
 * 
 */
public class TokenDownloader {
    private static final String EMPTY = "";
    private static final String GRANT_TYPE_KEY = "grant_type";
    private static final String AUTHORIZATION_HEADER = "Authorization";
    private static final String DEFAULT_VIN = "H007120";
    private static final String VIN_KEY = "vin";
    private static final String SCOPE_KEY = "scope";
    private static final String USERNAME_KEY = "username";
    private static final String PASSWORD_KEY = "password";

    protected static final Logger LOG = Logger.getLogger(TokenDownloader.class.getSimpleName());

    /**
     * This method will communicate with the account service for the authentication of user
     * credential and retrives the token.
     * 
     * @param url
     *            url of the account interface
     * @param user
     *            the user's account name
     * @param password
     *            the password the user entered
     * @param basicAuthToken
     *            the basic auth token
     * @param vin
     *            the vin number if the account has a single car.
     * @param handler
     *            receives the response body on success or the failure.
     */
    protected void requestToken(String url, String user, String password, String basicAuthToken,
            String vin, ProfileLoginHandler handler) {
        // Holds the whole body as one string; line breaks are dropped while reading.
        StringBuilder jsonTokens = new StringBuilder();
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
            httpPost.setHeader("Accept", "application/json");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            httpPost.setHeader(AUTHORIZATION_HEADER, "Basic " + basicAuthToken);
            nameValuePairs.add(new BasicNameValuePair(GRANT_TYPE_KEY, "password"));
            nameValuePairs.add(new BasicNameValuePair(USERNAME_KEY, user));
            nameValuePairs.add(new BasicNameValuePair(PASSWORD_KEY, password));
            nameValuePairs.add(new BasicNameValuePair(SCOPE_KEY, "journey_mate"));
            nameValuePairs
                    .add(new BasicNameValuePair(VIN_KEY, TextUtils.isEmpty(vin) ? DEFAULT_VIN : vin));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            LOG.debug("Request =%s", httpPost.getRequestLine());
            // A status code outside the 2xx range is reported as a login failure.
            HttpResponse response = httpClient.execute(httpPost);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response
                    .getEntity().getContent()));
            String nextLine;
            while ((nextLine = bufferedReader.readLine()) != null) {
                jsonTokens.append(nextLine);
            }
            bufferedReader.close();
            // An error status or an empty body is counted as failure.
            if (response.getStatusLine().getStatusCode() / 100 != 2
                    || jsonTokens.toString().equals(EMPTY)) {
                handler.onLoginFailed();
            } else {
                handler.onTokenReceived(jsonTokens.toString());
            }

        } catch (IOException io) {
            // Only IOException is caught; other runtime exceptions from the client reach the
            // caller with no handler call.
            LOG.error(io, io.getMessage());
            handler.onLoginFailed();
        }
    }

}
