package com.sysalio.connected.util.net;

import java.io.IOException;

/**
 * This class provides default implementations of <code>AsyncDownloadHandler</code>
 * methods, for using as a base class in different handler implementations.
 *  
 */
public abstract class DefaultDownloadHandler<T> implements AsyncDownloadHandler<T> {

	/**
	 * Every callback is a no-op, so subclasses override only the outcomes they care about.
	 */
	@Override
	public void onCancelled() {
		// nothing to do
	}

	@Override
	public void onFailed(int statusCode) {
		// nothing to do
	}

	@Override
	public void onException(IOException exception) {
		// nothing to do
	}

	@Override
	public void onSucceeded(T response) {
		// nothing to do
	}

}
