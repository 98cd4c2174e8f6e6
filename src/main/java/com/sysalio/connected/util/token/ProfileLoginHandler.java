package com.sysalio.connected.util.token;

/**
 * Callbacks for the token login flow. TokenDownloader calls only onLoginFailed and
 * onTokenReceived.
 */
public interface ProfileLoginHandler {
	/**
	 * Login starting.
	 */
	public void onLoginStarted();

	/**
	 * Login failed.
	 */
	public void onLoginFailed();

	/**
	 * Login cancelled by User.
	 */
	public void onLoginCancelled();

	/**
	 * Token received
	 */
	public void onTokenReceived(String theToken);

}
