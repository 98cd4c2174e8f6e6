package com.sysalio.connected.internal.ui;

import java.util.Map;

/**
 * Callback for RHMI actions registered with RhmiActionDispatcher for a specific action id.
 */
public interface OnActionListener {
    /**
     * Callback for a dispatched RHMI action.
     *
     * @param carAppKeyEventId - ID of the action
     * @param arguments - the action arguments
     */
    void onAction(int carAppKeyEventId, Map<Byte, Object> arguments);

}
