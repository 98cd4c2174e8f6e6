package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The RHMI action dispatcher collects all registered {@link OnActionListener}s
 * and sorts them by action id.
 */
public class RhmiActionDispatcher {

    /** Class logger. */
    private static final Logger logger = Logger.getLogger("connected.library.rhmi");

    /**
     * Mapping from action ids to lists of {@link OnActionListener}.
     * These listeners are triggered as soon as an action with that id is dispatched.
     */
    private final Map<Integer, List<OnActionListener>> listeners;

    /**
     * The name of the application
     */
    private final String applicationName;

    /**
     * The dispatcher is initialised from {@link Services}
     * @param applicationName
     *          the name of the application
     */
    public RhmiActionDispatcher(final String applicationName) {
        // Listeners are grouped per action id, and each list keeps registration order.
        this.listeners = new HashMap<Integer, List<OnActionListener>>();
        this.applicationName = applicationName;
    }

    /**
     * Use this method to register a new {@link OnActionListener} for a given action id.
     *
     * @param actionType
     *            the action id
     * @param listener
     *            the listener to register
     */
    public void addActionListener(int actionType, OnActionListener listener)
            throws IllegalStateException {

        WidgetManager widgetManager = (WidgetManager) Services.getService(applicationName,
                "WidgetManager");

        // Validation runs first, so an action id the widget manager rejects is never registered.
        widgetManager.validateActionCallback(actionType);

        List<OnActionListener> actionListeners = listeners.get(actionType);
        if (actionListeners == null) {
            actionListeners = new ArrayList<OnActionListener>();
            listeners.put(actionType, actionListeners);
        }

        // The same listener is registered at most once per action id.
        if (!actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    /**
     * Send the action arguments to all registered {@link OnActionListener}.
     *
     * @param modelId The model ID of the widget triggering the action
     * @param widgetType The widget type of the calling widget
     * @param actionType The action ID for this action
     * @param params The params for this action
     */
    public void dispatchAction(int modelId, String widgetType, int actionType,
            Map<Byte, Object> params) {
        // modelId and widgetType are not used; dispatch depends only on actionType.
        logger.debug("dispatchAction(%d, %s)", actionType, params);

        List<OnActionListener> actionListeners = listeners.get(actionType);

        // An action with no registered listeners is dropped without notice.
        if (actionListeners != null) {
            for (OnActionListener listener : actionListeners) {
                listener.onAction(actionType, params);
            }
        }
    }

}
