package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.LocationInputCarActivity;
import com.sysalio.connected.ui.widget.CarWidget;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the CarActivity life cycle.
 * 
 */
public class ActivityManager {

    /**
     * Shared by the nested listeners and the classes of this package.
     */
    static final Logger LOG = Logger
            .getLogger("connected.library.ui");

    private final String ownerId;

    private final Map<String, CarActivity> activitiesByName;
    private final TransferDataSynchronizer transferData;
    private final ResultDataSynchronizer resultData;
    /**
     * Keyed by state id; every dispatch method looks up the activity's state id here and throws a
     * NullPointerException if no statemachine was registered for it.
     */
    private final Map<Integer, ActivityStatemachine> statemachines;

    /**
     * Events for widgets with no matching activity are only logged, so unmapped states are
     * ignored.
     */
    private final RhmiEventDispatcher.OnFocusChangedListener focusListener = new RhmiEventDispatcher.OnFocusChangedListener() {
        @Override
        public void onFocusChanged(final CarWidget pCarWidget, boolean hasFocus) {
            CarActivity activity = findActivityByStateId(pCarWidget.getId());
            if (activity != null) {
                setActivityFocus(activity, hasFocus);
            } else {
                LOG.debug("No CarActivity class defined for state id = %d",
                        pCarWidget.getId());
            }
        }
    };
    private final RhmiEventDispatcher.OnVisibilityChangedListener visibilityListener = new RhmiEventDispatcher.OnVisibilityChangedListener() {

        @Override
        public void onVisibilityChanged(CarWidget pCarWidget,
                boolean visibility) {
            CarActivity activity = findActivityByStateId(pCarWidget.getId());
            if (activity != null) {
                setActivityVisibility(activity, visibility);
            } else {
                LOG.debug("No CarActivity class defined for state id = %d",
                        pCarWidget.getId());
            }
        }

    };

    /**
     * Constructor. Add the focus and visibility listeners to the
     * RhmiEventDispatcher.
     * 
     * @param ownerId
     *            owner id of this task.
     */
    public ActivityManager(String ownerId) {
        LOG.debug("Constructor");
        this.ownerId = ownerId;
        activitiesByName = new HashMap<String, CarActivity>();
        statemachines = new HashMap<Integer, ActivityStatemachine>();
        // Called before the synchronizers are created, so a listener that fires during
        // registration must not touch transferData or resultData.
        registerDispatcherListeners();
        transferData = new TransferDataSynchronizer();
        resultData = new ResultDataSynchronizer();
    }

    /**
     * Registers the list of defined activities.
     * 
     * @param names
     *            A list of class names of classes extending CarActivity.
     * @throws NullPointerException
     *             if the parameter given is null.
     */
    public void registerActivities(final List<String> names)
            throws NullPointerException {
        Preconditions.checkNotNull(names);

        // Declared outside the loop and never reset, so after a failed lookup the class from the
        // previous iteration is passed again; getOrCreateActivity ignores it because it is already
        // registered.
        Class<? extends CarActivity> carActivity = null;
        for (String name : names) {
            try {
                carActivity = Class.forName(name).asSubclass(CarActivity.class);
            } catch (ClassNotFoundException e) {
                LOG.error(e.getCause(),
                        "Class %s not found.", name);

            } catch (ClassCastException e) {
                LOG.error(e.getCause(),
                        "Class %s is not a CarActivity derived class.", name);
            }
            if (carActivity != null) {
                getOrCreateActivity(carActivity);
            }
        }

    }

    /**
     * Returns all registered activities.
     * 
     * @return {@link Collection} of {@link CarActivity}
     */
    public Collection<CarActivity> getActivities() {
        // A live view of the map, not a copy; changes to the registry show up in it.
        return activitiesByName.values();
    }

    /**
     * Destroys all registered activities and removes them from the manager.
     */
    public void destroyAll() {
        // Throws a NullPointerException at the first activity that has no registered statemachine,
        // leaving the map uncleared.
        for (CarActivity activity : activitiesByName.values()) {
            destroyActivity(activity);
        }
        activitiesByName.clear();
    }

    public void pushResult(int resultCode, int requestCode, Bundle data) {
        // The result code fills the first constructor argument, which handleResult2 uses for the
        // state id, and the bundle is not stored in the result; it is pushed separately as
        // transfer data.
        resultData.push2(new ResultData(resultCode, null, requestCode,
                0, false));

        transferData.push2(new TransferData(data));
    }

    /**
     * Registers the statemachine of a state.
     * 
     * @param stateId
     *            int
     * @param statemachine
     *            ActivityStatemachine
     */
    public void registerStatemachine(int stateId,
            ActivityStatemachine statemachine) {
        statemachines.put(stateId, statemachine);
    }

    /**
     * Returns the activity with the given class name.
     * 
     * @param className
     *            The name of the class of the {@link CarActivity}
     * @return {@link CarActivity}
     */
    public CarActivity getActivity(String className) {
        return activitiesByName.get(className);
    }

    /**
     * Destroys an activity.
     * 
     * @param activity
     *            The activity to destroy.
     */
    private void destroyActivity(CarActivity activity) {
        statemachines.get(activity.getStateId()).dispatchDestroy();
    }

    /**
     * Find a CarActivity by state id. This allows to find a CarActivity by its
     * state id as implemented in the RHMI model.
     * 
     * @param stateId
     *            the state id associated to a CarActivity in the RHMI model.
     * @return the {@link CarActivity} with the given state id or null if no
     *         CarActivity can be found with the given state id.
     */
    private CarActivity findActivityByStateId(int stateId) {
        // Linear scan; if two activities share a state id, the one that iteration reaches first
        // wins.
        for (CarActivity activity : activitiesByName.values()) {
            if (stateId == activity.getStateId()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Pauses an activity.
     * 
     * @param activity
     *            activity to pause.
     */
    private void pauseActivity(CarActivity activity) {
        statemachines.get(activity.getStateId()).dispatchHide();
    }

    /**
     * Resumes an activity.
     * 
     * @param activity
     *            activity to resume.
     */
    private void resumeActivity(CarActivity activity) {
        statemachines.get(activity.getStateId()).dispatchShow();
    }

    /**
     * Sets the focus for an activity.
     * 
     * @param activity
     *            activity whose focus changes.
     * @param hasFocus
     *            Flag to set or lose the focus.
     */
    private void setActivityFocus(CarActivity activity, boolean hasFocus) {
        if (hasFocus) {
            statemachines.get(activity.getStateId()).dispatchFocus();
        } else {
            statemachines.get(activity.getStateId()).dispatchFocusLost();
        }
    }

    /**
     * Sets the visibility of an activity.
     * 
     * @param activity
     *            CarActivity
     * @param isVisible
     *            boolean
     */
    final void setActivityVisibility(CarActivity activity, boolean isVisible) {
        if (isVisible) {
            statemachines.get(activity.getStateId()).dispatchShow();
        } else {
            statemachines.get(activity.getStateId()).dispatchHide();
        }
    }

    /**
     * Creates and registers a CarActivity instance if none is registered for
     * the class name yet.
     * 
     * @param clazz
     *            Class of the activity.
     * @return the registered CarActivity, or null if it could not be
     *         created.
     */
    private CarActivity getOrCreateActivity(
            Class<? extends CarActivity> clazz) {
        String className;
        CarActivity activity = null;
        if (clazz != null) {
            className = clazz.getName();
            // Only one instance is kept per class name; a class that is already registered returns
            // the existing instance.
            if (!activitiesByName.containsKey(className)) {
                activity = instantiateActivity(clazz);
                if (activity != null) {
                    activitiesByName.put(className, activity);
                }
            } else {
                activity = activitiesByName.get(className);
            }
        }
        return activity;
    }

    /**
     * Instantiates a CarActivity.
     * 
     * @param activityClass
     *            Class<? extends CarActivity>
     * @return CarActivity
     */
    private CarActivity instantiateActivity(
            Class<? extends CarActivity> activityClass) {
        CarActivity res = null;
        try {
            // Needs an accessible constructor with no arguments; when creation fails the error is
            // logged and null is returned.
            res = activityClass.newInstance();
        } catch (InstantiationException e) {
            LOG.error(e.getCause(),
                    "Class %s not found.", activityClass.getName());

        } catch (IllegalAccessException e) {
            LOG.error(e.getCause(),
                    "Class %s not found.", activityClass.getName());
        }
        return res;
    }

    private void registerDispatcherListeners() {
        ((RhmiEventDispatcher) Services.getService(ownerId,
                "RhmiEventDispatcher"))
                .addFocusChangedListener(focusListener);
        ((RhmiEventDispatcher) Services.getService(ownerId,
                "RhmiEventDispatcher"))
                .addVisibilityChangedListener(visibilityListener);
    }

    /**
     * Removes the transfer data from the stack and returns its bundle.
     * 
     * @return a bundle or null if none was set.
     */
    public Bundle popTransferBundle() {
        TransferData transferBundle = transferData.pop2();
        return transferBundle != null ? transferBundle.getData() : null;
    }

    /**
     * Pops result data from the stack until the entry for the given state id
     * is found.
     * 
     * @param stateId
     *            An integer identifying the state id of a view
     * @return the result data for the given state id, or null if none.
     */
    public ResultData popResultData(int stateId) {
        LOG.debug("popResultDataFromStack(%d)", stateId);
        LOG.debug(resultData.toString());
        ResultData res = resultData.pop2();
        // Entries above the match are dropped for good; if no entry has this id, the whole stack
        // ends up empty.
        while (res != null
                && res.getStateId() != stateId) {
            res = resultData.pop2();
        }
        LOG.debug(resultData.toString());
        return res;
    }

    /**
     * Copies the result data for the given stateId.
     * 
     * @param stateId
     *            the state id to copy the result data for.
     */
    public void copyResultData(int stateId) {
        LOG.debug("copyResultDataForStateId(%d)", stateId);
        LOG.debug(resultData.toString());

        resultData.copyToId(stateId);

        LOG.debug(resultData.toString());
    }

    /**
     * Pushes transfer data onto the stack.
     * 
     * @param data
     *            Bundle
     */
    public void pushTransferData(Bundle data) {
        transferData.push2(new TransferData(data));
    }

    /**
     * Updates the state id for the LocationInputCarActivity.
     * 
     * @param widget
     *            {@link CarWidget} of the LocationInputCarActivity
     */
    void updateLocationInputState(CarWidget widget) {
        // Returns the registered instance, creating it if needed, or null if it could not be
        // created.
        LocationInputCarActivity activity = (LocationInputCarActivity) getOrCreateActivity(LocationInputCarActivity.class);
        // There may be no LocationInputCarActivity registered with the app.
        if (activity != null) {
            // set the id associated to the LocationInputCarActiviy, so the
            // system will dispatch focus and visibility events.
            activity.setStateId(widget.getId());
        }
    }

    /**
     * Stores the result and informs the activity.
     * 
     * @param name
     *            Class of the activity.
     * @param requestCode
     *            Request code for further identification of the result.
     * @param data
     *            Bundle with additional data.
     */
    public void handleResult2(Class<? extends CarActivity> name,
            int requestCode, Bundle data) {
        // first store the result data.
        storeResult(requestCode, data);

        CarActivity activity = null;
        if (name != null) {
            activity = getActivity(name.getName());
        }
        if (activity != null) {
            // setResult called during pause?
            if (!resultData.containsStateId(activity.getStateId())) {
                // Create new ResultData
                LOG.debug("handleResult(%s, %d) for an activity in pause state",
                        name.getName(),
                        requestCode);
                // The -1 fills the request code position and requestCode goes in the following
                // position, with the flag set to true.
                resultData.push2(new ResultData(activity.getStateId(),
                        data, -1, requestCode, true));
            } else {
                // Copy to existing ResultData
                copyResultData(activity.getStateId());
            }
            // inform the activity about the already copied data.
            activity.getStatemachine().dispatchSettingResult();
        }
    }

    /**
     * Stores the result for a requested state.
     * 
     * @param requestCode
     *            Result code
     * @param bundle
     *            Result {@link Bundle}
     */
    private void storeResult(int requestCode, Bundle bundle) {
        // Writes into the top stack entry only; when the stack is empty nothing is stored.
        resultData.setResultCode(requestCode);

        resultData.setData2(bundle);

        resultData.setReady(true);
    }

}
