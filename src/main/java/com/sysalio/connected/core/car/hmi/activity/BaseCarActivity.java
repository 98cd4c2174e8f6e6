package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.kju.remoting.Remoting;

/**
 * The base implementation for CarActivities.
 * 
 * <p>
 * Acts as base class for every CarActivity, providing tools and common
 * implementation for CoreCarActivity's.
 */
public abstract class BaseCarActivity extends CarActivity {

    /**
     * Not static, so each instance logs under the simple name of its concrete subclass rather than
     * this base class.
     */
    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    /** Reference to the CoreManager, allowing us to retrieve data specific for the current app */
    protected CoreManager mCoreManager;

    /** Reference to the CarSdkSender, used to send messages to the Car App */
    protected CarSdkSender mSender;

    /**
     * Ident that was current after the previous onStart of this instance; handed to pushActivity2
     * on the next start so the stack entry can carry it.
     */
    private String mLumPendingIdent;

    /**
     * Returns an instance of the {@link CoreManager} corresponding to the car app associated with this activity.
     * 
     * @return the {@link CoreManager}.
     */
    protected CoreManager getCoreManager() {
        // Resolved lazily from the application name on first use, then cached for the life of the
        // activity.
        if (mCoreManager == null) {
            mCoreManager = CoreManagerProvider.INSTANCE.getManager(getCarApplication().getApplicationName());
        }
        return mCoreManager;
    }

    /**
     * Return the ident for this scene.
     * 
     * @return the ident for this scene.
     */
    public abstract String getIdent();

    /**
     * Register all available {@link CarWidget}s.
     */
    protected abstract void registerWidgets();

    /**
     * returns the {@link CarView} used as layout for this {@link CarActivity}.
     */
    protected abstract CarView getLayoutView();

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Remoting.setCurrent(getCarApplication().getApplicationName());

        sLogger.b("onCreate() - %s", getCarApplication().getApplicationName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        Remoting.setCurrent(getCarApplication().getApplicationName());

        sLogger.b("onDestroy() - %s", getCarApplication().getApplicationName());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitialize() {
        super.onInitialize();

        sLogger.b("onInitialize() - %s", getCarApplication().getApplicationName());

        // Every concrete subclass of this one must register itself.
        registerActivityClasses();

        // Initialize instance for the RemoteService
        mSender = (CarSdkSender) Remoting.getInstance(getCarApplication().getApplicationName()).getSender(CarSdk.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();

        Remoting.setCurrent(getCarApplication().getApplicationName());

        sLogger.b("onPause() - %s", getCarApplication().getApplicationName());

        // Reads mSender, which is only assigned in onInitialize; pausing before initialization
        // would throw a NullPointerException. Covered by the activity started over it, this one pauses under its
        // own ident, as in onStop.
        mSender.c(getCoreManager().getTopActivity() != this ? mLumPendingIdent : getCoreManager().getCurrentIdent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();

        Remoting.setCurrent(getCarApplication().getApplicationName());

        sLogger.b("onResume() - %s", getCarApplication().getApplicationName());

        // Uses the current ident from the CoreManager stack, not getIdent(), so the notification
        // matches whatever onStart pushed.
        mSender.b(getCoreManager().getCurrentIdent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        Remoting.setCurrent(getCarApplication().getApplicationName());

        sLogger.b("onStart(%s) - %s", savedInstanceState, getCarApplication().getApplicationName());

        // Push the current ident together with the last pending ident
        getCoreManager().pushActivity(getIdent(), this, mLumPendingIdent);

        /*
         * Note that we save this after pushing the current ident, because we want to set this in the (same) activity
         * that will be popped
         */
        mLumPendingIdent = getCoreManager().getCurrentIdent();

        // Register all CarWidget's.
        // Note: done before notifying the start, since the app
        // may update the WidgetModels in response to that.
        registerWidgets();

        // Notify the Car App that we're open and ready
        sLogger.b("notifying on Start(%s)", getCoreManager().getCurrentIdent());

        // Must come after pushActivity2 and registerWidgets so the Car App sees the new ident and
        // can already address its widgets.
        mSender.a(getCoreManager().getCurrentIdent());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        super.onStop();

        Remoting.setCurrent(getCarApplication().getApplicationName());

        // The ident is logged before popActivity2 runs; the end log shows what is current after
        // the pop.
        sLogger.b("onStop() - begin: ident=%s -%s", getCoreManager().getCurrentIdent(), getCarApplication().getApplicationName());

        if (getCoreManager().getTopActivity() != this) {
            // Covered by the activity started over it (the car hides this state after showing the next one): only
            // this activity leaves, under its own ident, and the current ident stays the one on top.
            mSender.d(mLumPendingIdent);
            getCoreManager().removeActivity(this, mLumPendingIdent);
            return;
        }

        // Notify the Car App that we're closing down
        mSender.d(getCoreManager().getCurrentIdent());

        // Pop the stack
        getCoreManager().popActivity();

        sLogger.b("onStop() - end: ident=%s", getCoreManager().getCurrentIdent());
    }

    /**
     * Call the {@link CoreManager} to register the concrete {@link CarActivity} class to it with the ident the CoreApp
     * refers to. The {@link CoreManager} will remember this mapping so when the app asks what class is the target for
     * a particular ident it can provide this info to the framework.
     */
    protected void registerActivityClasses() {
        sLogger.b("registerActivityClasses() ident = %s, classes = [ %s ]", getIdent(), this.getClass().getName());

        // Keyed by getIdent(), so two activity classes returning the same ident would overwrite
        // each other's mapping.
        getCoreManager().putActivityClasses(this.getIdent(), this.getClass());
    }

    /**
     * Starts the {@link CarActivity} representing the target scene of the app.
     * 
     * @param activityClass
     *            , The {@link CarActivity} class to start.
     * @param ident
     *            , OnClick ident id of the current activity starting the next activity.
     */
    protected void startTargetActivity(Class<? extends CarActivity> activityClass, final String ident) {
        // retrieve the ident for the selected object (list/item) to find the corresponding class
        String targetIdent = mCoreManager.getTargetIdent(ident);

        // retrieve the class to start
        Class<? extends CarActivity> clazz = mCoreManager.getTargetActivity(targetIdent);

        // If we find a match, start the activity.
        sLogger.b("startTargetActivity(ident = %s) -> targetIdent=%s -> clazz=%s", ident, targetIdent, clazz);

        // A target equal to the calling class falls through to restarting activityClass, the same
        // as having no target.
        if (clazz != null && clazz != activityClass) {
            if (clazz == PopupCarActivity.class) {
                // For a popup target the current activity is restarted and the popup is raised
                // through the HMI manager instead of starting PopupCarActivity directly.
                startCarActivity(activityClass, null);
                getCarApplication().getHmiManager().setViewModeWithData(2, null);
            } else {
                startCarActivity(clazz, null);
            }
            // The pending ident is only recorded when a distinct target was found; the restart
            // path leaves it unchanged.
            mCoreManager.setPendingIdent(ident);
        } else {
            // no other target: start the given activity again
            startCarActivity(activityClass, null);
        }
        // Uses mCoreManager directly rather than getCoreManager(), so it relies on an earlier
        // lifecycle call having filled the field.
        mSender.f(ident);
    }

    /**
     * Hides the waiting animation overlay. Does nothing by default.
     */
    public void hideWaitingAnimation() {
    }

    /**
     * Shows an error message in the scene's data part. Does nothing by default.
     * 
     * @param text
     *            the error message
     */
    public void showError(String text) {
    }

    /**
     * Shows a waiting animation overlay with the given text in the data part. Does nothing by default.
     * 
     * @param title
     *            the animation title
     * @param text
     *            the animation text
     */
    public void showWaitingAnimation(String title, String text) {
    }

    /**
     * Set the title for this BaseCarActivity. The update of the layout view runs on the car thread.
     * 
     * @param title
     *            Title to be set.
     */
    public void setTitle(final String title) {
        sLogger.b("setTitle(%s)", title);

        // The layout view is looked up on the caller's thread; only the title update is posted to
        // the car thread.
        final CarView carView = getLayoutView();
        if (carView != null) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    carView.setText(title);
                }
            });
        }
    }

    /**
     * Run the target as a runnable on the car thread.
     * 
     * @param target
     *            Target to be run.
     */
    public void runOnCarThread(Runnable target) {
        getCarApplication().runOnCarThread(target);
    }
}
