package com.sysalio.connected.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * An application can have multiple visual screens called activities. A screen represents a single
 * activity that provides the entry point for the user to interact with and is used to display and
 * retrieve information from the user.
 * </p>
 * Subclasses provide the state id of their screen and override the lifecycle callbacks
 * ({@link #onCreate()}, {@link #onStart(Bundle)}, {@link #onResume()}, {@link #onPause()},
 * {@link #onStop()}, {@link #onDestroy()}) as needed. Other car activities can be started with
 * {@link #startCarActivity(Class, Bundle)} or {@link #startCarActivityForResult(Class, int, Bundle)};
 * results are returned with {@link #setCarActivityResult(int, Bundle)} and received in
 * {@link #onCarActivityResult(int, int, Bundle)}.
 */

public abstract class CarActivity {

    /**
     * The logger tag is the runtime subclass name, so each concrete activity logs under its own
     * name rather than CarActivity.
     */
    private final Logger logger = Logger.getLogger("connected.library.ui", getClass().getSimpleName());
    /**
     * The state machine receives this before any subclass constructor has run, so its constructor
     * must not call back into subclass code that expects subclass fields to be set.
     */
    private final ActivityStatemachine statemachine = new ActivityStatemachine(this);
    private final String name = getClass().getName();

    /**
     * Null until setCarApplication is called; every method that reaches the application or its
     * services throws NullPointerException before then.
     */
    private CarApplication mCarApplication;

    /**
     * Flag for use with {@link CarActivity#setCarActivityResult(int, Bundle)} to indicate the
     * defined result has been successful.
     */
    public static final int RESULT_OK = -1;

    /**
     * Flag for use with {@link CarActivity#setCarActivityResult(int, Bundle)} to indicate the
     * defined result has been cancelled.
     */
    public static final int RESULT_CANCELED = 0;

    /**
     * General purpose default request code to initially start a new
     * {@link CarActivity#startCarActivityForResult(Class, int, Bundle)}.
     */
    public static final int REQUEST_DEFAULT = -1;

    protected CarActivity() {
    }

    /**
     * Returns the car application this activity belongs to.
     * 
     * @return the car application of this activity
     */
    public CarApplication getCarApplication() {
        return mCarApplication;
    }

    /**
     * Implemented internal application.
     * 
     * @return the internal application of the car application
     */
    private InternalApplication getInternal() {
        // Throws ClassCastException if the application's internal object is not an
        // InternalApplication.
        return (InternalApplication) mCarApplication.getInternal();
    }

    /**
     * Called to initialize the car activity.
     */
    public void onInitialize() {
        logger.debug("onInitialize()");
    }

    /**
     * Called when the car activity is created.
     */
    public void onCreate() {
        logger.debug("onCreate()");
    }

    /**
     * Called when the car activity is destroyed.
     */
    public void onDestroy() {
        logger.debug("onDestroy()");
    }

    /**
     * Called when the car activity is started.
     * 
     * @param data Bundle with optional passed data
     */
    public void onStart(Bundle data) {
        logger.debug("onStart(data = %s)", data == null ? "null" : data.toString());
    }

    /**
     * Called when the car activity is stopped.
     */
    public void onStop() {
        logger.debug("onStop()");
    }

    /**
     * Implemented to collect the car widgets and register listeners on them.
     */
    public void registerGuiListeners() {
    }

    /**
     * Called when the car activity is resumed. Announces the application via broadcast.
     */
    public void onResume() {
        logger.debug("onResume()");
        // The broadcast goes out on every resume, not only the first, so subclasses that override
        // onResume must call super to keep announcing the application.
        sendLumBroadcast();
    }

    /**
     * Called when the car activity is paused.
     */
    public void onPause() {
        logger.debug("onPause()");
    }

    /**
     * Called when a {@link CarActivity} started from this activity by calling
     * {@link #startCarActivityForResult(Class, int, Bundle)} provides a result.
     * 
     * @param requestCode the original request code
     * @param resultCode flag indicating if the {@link CarActivity} succeeded in its result or
     *            cancelled the result, e.g. {@link CarActivity#RESULT_OK} or
     *            {@link CarActivity#RESULT_CANCELED}.
     * @param data is the payload returned as result.
     */
    public void onCarActivityResult(final int requestCode, final int resultCode,
            final Bundle data) {
        logger.debug("onCarActivityResult(%d, %d)", requestCode, resultCode);
    }

    /**
     * Sets the application to which this activity belongs.
     * 
     * @param carApplication the car application to set.
     **/
    public void setCarApplication(final CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    /**
     * Sets the modal property of the state of this car activity.
     * 
     * @param flag whether the state is modal.
     */
    public void setModal(boolean flag) {
        // The adapter is looked up by application name on every call instead of being cached, so
        // it reflects the service registered at the time of the call.
        RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getService(
                mCarApplication.getApplicationName(),
                "RhmiAdapterWrapper");
        // Applies to the state returned by getStateId, so the state id must be valid before this
        // is called.
        adapter.setProperty2(getStateId(), RhmiPropertyType.MODAL, flag);
    }

    /**
     * Sets the result for the current {@link CarActivity} and returns it to the triggering
     * {@link CarActivity}.
     * 
     * @param flag the result to return to the calling activity, e.g.
     *            {@link CarActivity#RESULT_OK} or {@link CarActivity#RESULT_CANCELED}.
     * @param data the bundle containing the result data
     */
    public void setCarActivityResult(final int flag, final Bundle data) {
        ActivityManager manager = (ActivityManager) Services.getService(
                mCarApplication.getApplicationName(), "ActivityManager");
        // A null class leaves the manager to pick the activity that receives the result.
        manager.handleResult2(null, flag, data);
    }

    /**
     * Sets the result for the given {@link CarActivity} by the identifying class type.
     * 
     * @param clazz the car activity class to retrieve the result
     * @param flag the result to return, e.g. {@link CarActivity#RESULT_OK} or
     *            {@link CarActivity#RESULT_CANCELED}.
     * @param data the bundle containing the result data
     */
    public void setCarActivityResult(Class<? extends CarActivity> clazz, int flag, Bundle data) {
        ActivityManager manager = (ActivityManager) Services.getService(
                mCarApplication.getApplicationName(), "ActivityManager");
        // Both overloads pass the same flag and bundle; they differ only in whether a target class
        // is named.
        manager.handleResult2(clazz, flag, data);
    }

    /**
     * Starts a new CarActivity and waits for its result.
     * 
     * @param clazz the {@link CarActivity} to start
     * @param requestCode defines the request code which will be returned from the started
     *            {@link CarActivity}.
     * @param data is the optional bundle to pass to the new {@link CarActivity}.
     * @throws CarUiException if the {@link CarActivity} could not be displayed.
     */
    public void startCarActivityForResult(final Class<? extends CarActivity> clazz,
            final int requestCode, final Bundle data)
            throws CarUiException, NullPointerException {

        // The state machine is switched to waiting and the result request is recorded before the
        // target is shown, so a result arriving while the new activity opens finds a pending
        // request.
        statemachine.dispatchWaitForResult();
        // The request is recorded even when clazz is null, in which case no activity is shown but
        // this activity still waits for a result.
        getInternal().activityManager.pushResult(getStateId(), requestCode, data);

        if (clazz != null) {
            getInternal().showActivity(clazz);

            // the location input activity needs an extra enter event
            if (clazz.equals(LocationInputCarActivity.class))
            {
                RhmiEventDispatcher dispatcher =
                        (RhmiEventDispatcher)Services.getService(getCarApplication().getApplicationName(),
                                "RhmiEventDispatcher");
                // The event is dispatched only after showActivity has returned, so the location
                // input screen is already displayed when it arrives.
                dispatcher.dispatchEvent("LOCATION_INPUT_ENTER_WORKAROUND",
                        Integer.valueOf(0),
                        Integer.valueOf(0), null);
        }
        }
    }
    
    /**
     * Starts a new CarActivity.
     * 
     * @param clazz the {@link CarActivity} to start
     * @param data is the optional bundle to pass to the new {@link CarActivity}.
     * @throws CarUiException if the {@link CarActivity} could not be displayed.
     */
    public void startCarActivity(final Class<? extends CarActivity> clazz, final Bundle data)
        throws CarUiException, NullPointerException {
        
        // Unlike startCarActivityForResult, this leaves the state machine alone and records no
        // pending result.
        mCarApplication.startCarActivity(clazz, data);

        
    }
    
    /**
     * Returns the name of the car activity, which is its class name.
     * 
     * @return the name of the car activity.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the state machine of the car activity.
     */
    public ActivityStatemachine getStatemachine() {
        return statemachine;
    }

    /**
     * Returns the state id of the car activity.
     * 
     * @return the state id of the car activity.
     */
    public abstract int getStateId();

    /**
     * Find the car widget specified by the passed id.
     * 
     * @param id id of the widget
     * @return the widget with the specified id
     */
    public CarWidget findWidgetById(int id) {
        CarWidget widget = getInternal().getWidget(id, getStateId());
        return widget;
    }

    /**
     * Request focus on the widget specified by the passed id.
     * 
     * @param id id of the widget
     */
    public void selectWidget(int id) throws CarUiException {
        getInternal().focusWidget(id, getStateId());
    }

    private void sendLumBroadcast() {
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM");
        intent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        // Uses the application context held by the car application, so onResume fails if the
        // application has no Android context.
        getCarApplication().getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Sets a result without data.
     * 
     * @param flag the result to return
     * @see #setCarActivityResult(int, Bundle)
     */
    public void setCarActivityResult(int flag) {
        // Passes a null class and a null bundle, so the manager picks the target activity and the
        // result carries no data.
        setCarActivityResult(null, flag, null);
    }

}
