package com.sysalio.connected.util.token;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class TokenConstants {

	/** Internal integration development URL */
	public static final String BASE_URL_INT = "https://int-api.example";
	/** Production URL */
	public static final String BASE_URL = "https://api.example";
	/** The associated token page */
	public static final String TOKEN_PATH = "/nlp/oauth/token";

	/** App ID */
	public static final String CLIENT_ID = "YOUR_CLIENT_ID";
	/** App secret */
	public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	/** App ID, same value as CLIENT_ID */
	public static final String CLIENT_ID_FALLBACK = "YOUR_CLIENT_ID";
	/** App ID alternative */
	public static final String CLIENT_ID_ALT = "YOUR_ALT_CLIENT_ID";

	/**
	 * Returns the base URL.
	 * 
	 * @return the production base URL
	 */
	public static String getBaseUrl() {
		// Always the production address; BASE_URL_INT is never returned here.
		return BASE_URL;
	}

	/**
	 * This method will generates the basic auth token
	 * 
	 * @return the basic auth token.
	 */
	public static String getBasicAuthToken() {
		// Stays null if UTF-8 encoding fails, and callers then send "Basic null".
		String basicAuthToken = null;
		try {
			String clientIDSecret = CLIENT_ID + ":" + CLIENT_SECRET;
			// Builds client id and secret joined by a colon, then Base64 with NO_WRAP so no line
			// breaks end up in the header value.
			basicAuthToken = Base64.encodeToString(clientIDSecret.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			// nothing to do
		}

		return basicAuthToken;

	}
}
