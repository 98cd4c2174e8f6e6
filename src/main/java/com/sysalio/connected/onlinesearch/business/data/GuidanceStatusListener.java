/*
 * Declares one callback whose flag says whether guidance is now active.
 */
package com.sysalio.connected.onlinesearch.business.data;

/**
 * Is told when route guidance starts or ends.
 */
public interface GuidanceStatusListener {

    void onGuidanceStatusChanged(boolean active);
}
