/*
 * Sorts an integer HTTP status code into one of six classes by its hundreds range, and offers one
 * boolean test per class built on that sorting, such as the isSuccess check that the download task
 * uses to decide whether a response body is read.
 */
package com.sysalio.connected.util.net;

/**
 * Enumeration to classify HTTP status codes. 
 */
public enum HttpStatusCodeClass {
	
	INFORMATIONAL, 
	SUCCESS, 
	REDIRECTION, 
	CLIENT_ERROR, 
	SERVER_ERROR, 
	INVALID;
	
	/**
	 * Classifies through valueOf(int), not the enum's built-in valueOf(String); the int argument
	 * selects this overload.
	 */
	private static boolean belongsToHttpStatusCodeClass(
			int statusCode, HttpStatusCodeClass statusCodeClass) {
		return (HttpStatusCodeClass.valueOf(statusCode).equals(statusCodeClass));
	}
	
	public static boolean isClientError(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, CLIENT_ERROR);
	}
	
	public static boolean isInformational(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, INFORMATIONAL);
	}
	
	public static boolean isInvalid(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, INVALID);
	}
	
	public static boolean isRedirection(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, REDIRECTION);
	}
	
	public static boolean isServerError(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, SERVER_ERROR);
	}
	
	public static boolean isSuccess(int statusCode) {
		return belongsToHttpStatusCodeClass(statusCode, SUCCESS);
	}
	
	/**
	 * Returns the {@link HttpStatusCodeClass} that corresponds to the specified status code. 
	 * @param statusCode the HTTP status code.
	 * @return the corresponding {@link HttpStatusCodeClass}.
	 */
	public static HttpStatusCodeClass valueOf(int statusCode) {
		// Each range is half-open: 200 and 299 give SUCCESS, while 300 already gives REDIRECTION.
		if (statusCode >= 100 && statusCode < 200) {
			return INFORMATIONAL;
		} else if (statusCode >= 200 && statusCode < 300) {
			return SUCCESS;
		} else if (statusCode >= 300 && statusCode < 400) {
			return REDIRECTION;
		} else if (statusCode >= 400 && statusCode < 500) {
			return CLIENT_ERROR;
		} else if (statusCode >= 500 && statusCode < 600) {
			return SERVER_ERROR;
		} else {
			// Anything below 100 or from 600 up, including 0 and negatives, lands here, so
			// isSuccess(600) is false.
			return INVALID;
		}
	}
}
