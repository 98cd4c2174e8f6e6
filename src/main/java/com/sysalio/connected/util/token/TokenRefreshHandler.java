/*
 * Callback pair reporting a token refresh's result or its failure.
 */
package com.sysalio.connected.util.token;

public interface TokenRefreshHandler {

    void onTokenRefreshed(String response);

    void onRefreshFailed();

}
