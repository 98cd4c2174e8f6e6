package com.sysalio.connected.internal.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the UI layer for one car application; registerServices() must run first, because
 * every other method uses the managers it fills in.
 */
public class InternalApplication {

    /**
     * Final logger for this class.
     */
    private static final Logger logger = Logger.getLogger("connected.library.ui");

    /** Adapter wrapper to interact with the RHMI adapter. */
    public RhmiAdapterWrapper adapterWrapper;

    /** the activity manager. */
    public ActivityManager activityManager;

    /** the application. */
    final CarApplication carApplication;

    /** the widget Manager. */
    public WidgetManager widgetManager;

    /** Cached result of isCarReady(): -1 not yet determined, 1 true, 0 false. */
    private int replayState = -1;

    /**
     * Creates a new instance of this class.
     *
     * @param application
     *            the car application.
     */
    public InternalApplication(CarApplication application) {
        this.carApplication = application;
    }

    /**
     * Leaves the state of the given car activity.
     *
     * @param activity
     *            the activity to leave the state from.
     */
    private void leaveState(CarActivity activity) {

        // A null activity is accepted here because showActivity() may pass one when the target
        // class was not found or was null and no action was active.
        if (activity != null) {
            ActivityStatemachine sm = activity.getStatemachine();
            sm.dispatchHide();
        }

    }

    /**
     * Gives the widget of the state of the given {@link CarActivity} and any of its children
     * a reference to that activity.
     *
     * @param activity
     *            the car activity to reference.
     */
    private void attachActivityToWidgets(CarActivity activity) {

        // The activity's state id doubles as the id of its root widget, so the lookup finds the
        // widget tree of that state.
        CarWidget widget = widgetManager.findWidgetById(activity.getStateId());

        if (widget != null) {

            widget.setActivity(activity);

            // Only direct children are given the activity; deeper descendants are not visited
            // here.
            if (widget.hasChildren()) {

                Map<Integer, CarWidget> widgetList = widget.getChildren();

                for (CarWidget carWidget : widgetList.values()) {
                    carWidget.setActivity(activity);
                }

            }

        }
    }

    /**
     * Initializes the activities.
     *
     * @throws CarUiException
     *             thrown if no manifest file is found.
     */
    private void initializeActivities() {

        try {
            ICarAssetManager assetManager = (ICarAssetManager) carApplication
                    .getCarAssetManager();

            List<String> activityNames = assetManager.getActivityNames();

            // With an empty activity list nothing is registered and the location input is not
            // initialised.
            if (activityNames.size() > 0) {

                activityManager.registerActivities(activityNames);
                // The location input must be handed over after the activities are registered and
                // before they are initialised.
                initLocationInput();

                for (CarActivity carActivity : activityManager.getActivities()) {

                    carActivity.setCarApplication(carApplication);

                    ActivityStatemachine stateMachine = carActivity.getStatemachine();
                    // The state machine is registered before onInitialize() so the activity can
                    // already be reached by its state id during its own initialisation.
                    activityManager.registerStatemachine(carActivity.getStateId(), stateMachine);

                    attachActivityToWidgets(carActivity);
                    carActivity.onInitialize();

                }

            }

        } catch (IOException e) {

            // Any IOException while reading the activity names is reported as a missing manifest,
            // and the cause is dropped.
            throw new CarUiException("No Manifest.xml file found.");

        }
    }

    /**
     * Passes the location input view, if one is defined, to the activity manager.
     */
    private void initLocationInput() {
        final CarLocationInputView locationInputView = widgetManager.findLocationInputView();
        if (locationInputView != null) {
            activityManager.updateLocationInputState(locationInputView);
        }
    }

    /**
     * Register the global (and default) {@link CarButton} entry button.
     */
    private void registerEntryButton() {

        // This local WidgetManager is fetched from Services and hides the field of the same name.
        final WidgetManager widgetManager = (WidgetManager) Services.getService(carApplication
                .getApplicationName(), "WidgetManager");

        CarButton entryButton = widgetManager.findEntryButton();

        if (entryButton != null) {

            // setOnClickListener may refuse callbacks with IllegalStateException; that case is
            // logged and the button stays without a listener.
            try {

                entryButton.setOnClickListener(new CarButton.OnClickListener() {

                    @Override
                    public void onClick(CarButton widget) {
                        carApplication.onEntryButtonClicked((CarEntryButton) widget);
                    }

                });

            } catch (IllegalStateException e) {
                logger.debug("No callbacks allowed for the Entry Button.");
            }

        } else {
            logger.debug("No Entry Button defined.");
        }
    }

    /** Lum listener. */
    private final RhmiEventDispatcher.OnLumListener lumListener = new RhmiEventDispatcher.OnLumListener() {

        @Override
        public void onLumChanged(Integer[] newLum) {
            // An empty array is ignored; only the first entry is used as the state id to show.
            if (newLum.length > 0) {
                showState(newLum[0]);
            }
        }
    };

    /**
     * Registers the lum listener.
     */
    private void registerLumListener() {

        RhmiEventDispatcher eventDispatcher = (RhmiEventDispatcher) Services.getService(
                carApplication.getApplicationName(), "RhmiEventDispatcher");
        eventDispatcher.setLumListener(lumListener);
    }

    /**
     * @return the boolean car data value with id 0, or false if it can't be read.
     */
    private boolean isCarReady() {
        try {
            CarDataManager dataManager = (CarDataManager) carApplication
                    .getService("CAR_DATA_SERVICE");
            // Car data id 0 is read with a 500 timeout argument; a null value counts as not ready.
            Object carReady = dataManager.getValue(0, 500);
            return (carReady != null) ? (Boolean) carReady : false;
        } catch (Exception e) { // NOPMD
            return false;
        }
    }

    /**
     * @return Returns the {@link CarInstrumentCluster}.
     */
    public CarInstrumentCluster getInstrumentCluster() {
        final CarInstrumentCluster cluster = widgetManager.findInstrumentCluster();
        if (cluster == null) {
            throw new CarUiException("CarInstrumentCluster could not be found!");
        }
        return cluster;
    }

    /**
     * Retrieve a widget from an activity with a given id. Note that this WONT trigger the setFocus
     * command.
     *
     * @param widgetId
     *            the id of the widget.
     * @param activityId
     *            the id of the activity the widget is defined in.
     * @return the car widget
     * @throws CarUiException
     *             if anything goes wrong.
     */
    public CarWidget getWidget(int widgetId, int activityId) throws CarUiException {
        return widgetManager.findNestedWidget(widgetId, activityId);
    }

    /**
     * @param id
     *            the target HMI state ID.
     * @throws CarUiException
     *             thrown if state id doesn't exist.
     */
    public void showState(int id) throws CarUiException {

        if (adapterWrapper != null) {

            // The state id is passed as both activity id and widget id, since a state is looked up
            // as its own root widget.
            CarWidget target = getWidget(id, id);

            if (target != null) {
                adapterWrapper.triggerFocusEvent(id);
            } else {
                throw new CarUiException("No HMI state found with id = " + id);
            }

        }
    }

    /**
     * Sets an icon in the notification area.
     *
     * @param iconId
     *            the id of the icon to show.
     * @param enable
     *            the value passed with the notification icon event.
     * @throws IllegalStateException
     *             if no notificationIconEvent is defined.
     */
    public void setNotificationIcon(int iconId, boolean enable) throws IllegalStateException {

        // Without a connected adapter this method does nothing and does not throw.
        if (adapterWrapper != null) {

            NotificationIconEvent iconEvent = widgetManager.findNotificationIconEvent();

            if (iconEvent != null) {

                int imageId = iconEvent.getIconId();
                // The icon image is updated before the event fires so the car shows the new icon.
                adapterWrapper.updateImageId(imageId, iconId);
                adapterWrapper.triggerEvent(iconEvent.getId(), enable);

            } else {
                throw new IllegalStateException(
                        "No notificationIconEvent defined in the UI description file");
            }
        }

    }

    /**
     * Sends a popup state to the car.
     *
     * @param popupId
     *            the popup to be shown.
     * @param hidePopup
     *            the value passed with the popup event.
     * @param data
     *            the data to be transfered to the targetActivity.
     * @throws IllegalStateException
     *             if something goes wrong during the action.
     */
    public void showPopup(int popupId, boolean hidePopup, Bundle data) throws IllegalStateException {

        if (adapterWrapper != null) {

            // validateEvent is called before any data is queued, so an invalid popup id fails
            // before transfer data is pushed.
            widgetManager.validateEvent(popupId, PopupEvent.class);

            if (data != null) {
                activityManager.pushTransferData(data);
            }

            adapterWrapper.triggerEvent(popupId, hidePopup);
        }
    }

    /**
     * Creates an actionType of the given type and sets the given value.
     *
     * @param actionType
     *            the action type enumeration.
     * @param value
     *            the actionEvent value.
     * @throws CarUiException
     *             if actionEvent is not defined in the UI description.
     */
    public void triggerAction(ActionType actionType, String value) throws CarUiException {

        // The action event is looked up even when the adapter is null; in that case it is then
        // ignored.
        ActionEvent actionEvent = widgetManager.findActionEvent(actionType);

        if (adapterWrapper != null) {

            if (actionEvent != null) {

                // The value is written into the text model linked to the action before the action
                // event fires.
                int textId = actionEvent.getLinkAction().getModelId();
                adapterWrapper.updateValue(textId, value);
                adapterWrapper.triggerEvent(actionEvent.getId(), null);

            } else {
                throw new CarUiException("No actionEvent defined for actionType = "
                        + actionType.toString());
            }
        }
    }

    /**
     * Fills the record action with the given adapter and triggers it.
     *
     * @param adapter
     *            the adapter to fill.
     */
    public void setRecordAdapter(TextCarListAdapter adapter) {

        ActionEvent actionEvent = widgetManager.findActionEvent(ActionType.RECORD);

        if (adapterWrapper != null) {

            if (actionEvent != null) {

                int textId = actionEvent.getLinkAction().getModelId();
                // The list is written into the record action's text model with the fixed arguments
                // 0, 2 and false before the event fires.
                adapterWrapper.updateListModel(textId, adapter, 0, 2, false);
                adapterWrapper.triggerEvent(actionEvent.getId(), null);

            } else {
                throw new CarUiException("No actionEvent defined for actionType = "
                        + ActionType.RECORD);
            }
        }
    }

    /**
     * Shows the given target activity and leaves its state.
     *
     * @param targetActivity
     *            the target CarActivity.
     * @throws NullPointerException
     *             if the targetActivity is null.
     * @throws CarUiException
     *             if the activity is not found.
     */
    public void showActivity(Class<? extends CarActivity> targetActivity)
            throws CarUiException, NullPointerException {

        if (adapterWrapper != null) {

            CarActivity carActivity = null;

            if (targetActivity != null) {
                carActivity = activityManager.getActivity(targetActivity.getName());
            }

            // The target is only checked and the action triggered while an action is active;
            // otherwise the method just leaves the state.
            if (adapterWrapper.isActionActive()) {

                if (targetActivity != null) {

                    if (carActivity != null) {

                        int stateId = carActivity.getStateId();

                        try {
                            adapterWrapper.triggerAction(stateId);
                        } catch (ConnectionException e) {
                            // A connection failure is logged only, and the state is still left
                            // below.
                            logger.error(e, "An exception occurred");
                        }

                    } else {
                        throw new CarUiException("Target class not found: "
                                + targetActivity.getName());
                    }

                } else {
                    throw new NullPointerException("Target CarActivity shouldn't be null");
                }
            }

            // Runs whether or not an action was active; when carActivity is null, leaveState does
            // nothing.
            leaveState(carActivity);

        }

    }

    /**
     * Starts the target CarActivity, transferring the given data.
     *
     * @param targetActivityClass
     *            the target class to be launched.
     * @param data
     *            the data to transfer.
     */
    public void showActivityWithBundle(final Class<? extends CarActivity> targetActivityClass,
            final Bundle data) throws CarUiException, NullPointerException {

        // Data is pushed before showActivity, so it stays queued even when showActivity throws or
        // the adapter is null.
        activityManager.pushTransferData(data);
        showActivity(targetActivityClass);
    }

    /**
     * Shows the given string or text id in the statusbar.
     *
     * @param data
     *            the string or text id to be shown in the statusbar.
     * @throws IllegalStateException
     *             if statusbarEvent is not defined in the UI description.
     * @throws IllegalArgumentException
     *             if the data is neither a String nor an Integer.
     */
    public void showStatusbarText(final Object data) throws IllegalStateException,
            IllegalArgumentException {

        if (adapterWrapper != null) {

            StatusbarEvent statusbarEvent;

            if (data instanceof String) {
                statusbarEvent = widgetManager.findStatusbarEvent(DataModel.class);
            } else if (data instanceof Integer) {
                statusbarEvent = widgetManager.findStatusbarEvent(TextIdModel.class);
            } else {
                throw new IllegalArgumentException("Argument should be String or integer value");
            }

            if (statusbarEvent != null) {

                int statusbarId = statusbarEvent.getStatusbarId();

                // The car state is only queried once and then cached.
                if (replayState == -1) {
                    if (isCarReady()) {
                        replayState = 1;
                    } else {
                        replayState = 0;
                    }
                }

                // String values are replaced by "Replaying" in that state
                if ((data instanceof String) && (replayState == 1)) {
                    adapterWrapper.updateValue(statusbarId, "Replaying");
                } else {
                    adapterWrapper.updateValue(statusbarId, data);
                }
                adapterWrapper.triggerEvent(statusbarEvent.getId(), null);

            } else {
                throw new IllegalStateException(
                        "No statusbarEvent defined in the UI description file");
            }
        }
    }

    /**
     * Set multimediaInfo title and artist name.
     *
     * @param title
     *            the title
     * @param artist
     *            the artist name
     */
    public void setMultimediaInfo(final Object title, final Object artist)
            throws IllegalStateException, IllegalArgumentException {

        if (adapterWrapper != null) {

            MultimediaInfoEvent multimediaInfoEvent = widgetManager.findMultimediaInfoEvent();
            if (multimediaInfoEvent != null) {

                int titleId = multimediaInfoEvent.getTitleId();
                int artistId = multimediaInfoEvent.getArtistId();

                // Title and artist are both written before the single event is fired.
                adapterWrapper.updateValue(titleId, title);
                adapterWrapper.updateValue(artistId, artist);

                adapterWrapper.triggerEvent(multimediaInfoEvent.getId(), null);

            } else {
                throw new IllegalStateException(
                        "No multimediaInfoEvent defined in the UI description file");
            }
        }

    }

    /**
     * Register any needed services.
     */
    public void registerServices() {

        // We create all services (providers) here
        Services.registerProvider(carApplication.getApplicationName(), "RhmiActionDispatcher",
                new RhmiActionDispatcherProvider());
        Services.registerProvider(carApplication.getApplicationName(), "RhmiEventDispatcher",
                new RhmiEventDispatcherProvider());
        Services.registerProvider(carApplication.getApplicationName(), "ActivityManager",
                new ActivityManagerProvider());
        Services.registerProvider(carApplication.getApplicationName(), "WidgetManager",
                new WidgetManagerProvider());
        Services.registerProvider(carApplication.getApplicationName(), "RhmiAdapterWrapper",
                new RhmiAdapterWrapperProvider());

        // We get the instances here
        activityManager = (ActivityManager) Services.getService(carApplication
                .getApplicationName(), "ActivityManager");
        widgetManager = (WidgetManager) Services.getService(carApplication.getApplicationName(),
                "WidgetManager");
        widgetManager.loadDescription(carApplication);
        adapterWrapper = (RhmiAdapterWrapper) Services.getService(carApplication
                .getApplicationName(), "RhmiAdapterWrapper");
        adapterWrapper.connect(carApplication);

        // Activities need the loaded description and the connected adapter, so this runs after
        // both.
        initializeActivities();

        registerEntryButton();

        registerLumListener();

    }

    /**
     * @param widgetId
     *            the id of the widget.
     * @param activityId
     *            the id of the activity the widget is defined in.
     *
     * @throws CarUiException
     *             thrown if widget id doesn't exist.
     */
    public void focusWidget(int widgetId, int activityId) throws CarUiException {

        if (adapterWrapper != null) {

            CarWidget target = getWidget(widgetId, activityId);

            if (target != null) {
                adapterWrapper.triggerFocusEvent(widgetId);
            } else {
                throw new CarUiException("No widget with id = " + widgetId
                        + " found on the HMI state with id = " + activityId);
            }
        }

    }

    /**
     * Gets rid of (internal) objects that need it.
     */
    public void shutdown() {
        if (activityManager != null) {
            try {
                activityManager.destroyAll();
            } catch (Exception e) {
                logger.error(e, "error during activity manager termination, ignoring");
            } finally {
                activityManager = null;
            }
        }

        if (adapterWrapper != null) {
            try {
                adapterWrapper.disconnect();
            } catch (Exception e) {
                logger.error(e, "error during rhmi adapter wrapper finalization, ignoring");
            } finally {
                adapterWrapper = null;
            }
        }
    }

    /**
     * Broadcasts an intent that this app has been started
     */
    public void broadcastAppStarted() {
        logger.debug("Sending broadcast intent %s %s", "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED",
                carApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED");
        intent.putExtra("EXTRA_APPLICATION_ID", carApplication.getApplicationName());
        carApplication.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Broadcasts an intent that this app has been stopped
     */
    public void broadcastAppStopped() {
        logger.debug("Sending broadcast intent %s %s", "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED",
                carApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED");
        intent.putExtra("EXTRA_APPLICATION_ID", carApplication.getApplicationName());
        carApplication.getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Simply get the version of library.
     *
     * @return the version object.
     */
    public Version getVersion() {
        return carApplication.getCarConnection().getVersion();
    }
}
