/*
 * Callback that receives the parameter string of each application-manager event.
 */
package com.sysalio.connected.internal.am;

public interface ApplicationManagerEventListener {
	void onEvent(String event);
}
