package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * Defines generic operations that are invoked asynchronously during the
 * lifetime of a download.<br/>
 * The generic type parameter T corresponds to the type in which the content of
 * the download response is converted.
 * 
 */
public interface AsyncDownloadHandler<T> {

	/**
	 * The download has been cancelled.
	 */
	void onCancelled();

	/**
	 * The download has failed.<br/>
	 * This method is invoked if the server responded with a status code
	 * outside the success range.
	 * 
	 * @param statusCode
	 *            Status code of the download attempt.
	 */
	void onFailed(int statusCode);

	/**
	 * An IOException occurred during the download.
	 * 
	 * @param exception
	 *            The exception that occurred.
	 */
	void onException(IOException exception);

	/**
	 * The download has succeeded and the download result was successfully
	 * converted into response.<br/>
	 * 
	 * @param response
	 *            The download result converted into the result type.
	 */
	void onSucceeded(T response);
}
