package com.sysalio.connected.core.car.remoting;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.CarCoreCarApplication;
import com.sysalio.connected.ui.CarActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * This class handles the current state of the car application.
 *
 */
public class CoreManager {

    private static final Logger logger = Logger.getLogger("connected.car.core");

    private CarCoreCarApplication carApplication;
    /**
     * Empty, never null: pushActivity reads an empty ident as "no active ident".
     */
    private String currentIdent = "";
    /**
     * Null means nothing is pending. Every push and every pop clears it.
     */
    private String pendingIdent = null;
    private final Map<String, Class<? extends CarActivity>[]> activityClasses = new HashMap<String, Class<? extends CarActivity>[]>();
    private final Map<String, String> targetIdents = new HashMap<String, String>();
    private final Stack<CarActivity> activityStack = new Stack<CarActivity>();

    private final Map<String, Object> objects = new HashMap<String, Object>();

    /**
     * Creates a new CoreManager. This method should only be used internally.
     *
     * @see CoreManagerProvider#getManager(String)
     */
    CoreManager() {
    }

    /**
     * Selects the first {@link CarActivity} class from the given array that has no instance on
     * the activity stack.
     *
     * @param activityClasses
     *            the array to select the activity class from
     * @return the selected {@link CarActivity} class, or null if every class is on the stack
     */
    private Class<? extends CarActivity> selectUnshownActivityClass(final Class<? extends CarActivity>[] activityClasses) {
        // The first class in array order wins if the stack holds no instance of exactly that
        // class.
        for (final Class<? extends CarActivity> activityClass : activityClasses) {
            boolean foundOnStack = false;
            for (final CarActivity item : activityStack) {
                if (item.getClass() == activityClass) {
                    foundOnStack = true;
                    break;
                }
            }

            if (!foundOnStack) {
                return activityClass;
            }
        }

        return null;
    }

    private Class<? extends CarActivity> getObjectActivityClass(final String ident) {
        final Object content = getObject(ident);
        if (content instanceof CarActivity) {
            return ((CarActivity) content).getClass();
        }
        return null;
    }

    /**
     * Prefers the class of an activity stored under this exact ident. Otherwise it looks up the
     * name after the last '/' with any ':' suffix removed, e.g. "main/list:3" gives "list". A
     * single registered class is returned even if it is already shown. Returns null if nothing
     * fits.
     */
    public Class<? extends CarActivity> getActivityClass(final String ident) {
        Class<? extends CarActivity> activityClass = getObjectActivityClass(ident);

        if (activityClass == null) {
            logger.debug("getActivityClass(%s)", ident);
            int i = ident.lastIndexOf('/');
            logger.debug("getActivityClass(%s) i=%d", ident, i);

            String actualIdent = ident;
            if (i != -1) {
                actualIdent = ident.substring(i + 1);
                logger.debug("getActivityClass(%s) actualIdent=%s", ident, actualIdent);
            }

            int j = actualIdent.indexOf(':');

            logger.debug("getActivityClass(%s) actualIdent=%s j=%d", ident, actualIdent, j);

            if (j != -1) {
                actualIdent = actualIdent.substring(0, j);
            }

            logger.debug("getActivityClass(%s) actualIdent=%s i=%d, j=%d", ident, actualIdent, i, j);
            final Class<? extends CarActivity>[] classes = activityClasses.get(actualIdent);

            if (classes != null && classes.length > 0) {
                if (classes.length == 1) {
                    activityClass = classes[0];
                } else {
                    activityClass = selectUnshownActivityClass(classes);
                }
            }

            logger.debug("getActivityClass(%s) -> %s", ident, activityClass);
        }
        return activityClass;
    }

    /**
     * Returns the currently active ident
     *
     * @return the currently active ident
     */
    public String getCurrentIdent() {
        logger.debug("getCurrentIdent() -> %s", currentIdent);
        return currentIdent;
    }

    /**
     * Resets the CoreManager's state.
     */
    public void reset() {
        // Also clears the registered activity classes and target idents. The car application is
        // kept.
        currentIdent = "";
        pendingIdent = null;
        objects.clear();
        activityStack.clear();
        targetIdents.clear();
        activityClasses.clear();
    }

    /**
     * Sets the car application for the CoreManager.
     *
     * @param carApplication
     *            the car application
     */
    public void setCarApplication(final CarCoreCarApplication carApplication) {
        this.carApplication = carApplication;
    }

    /**
     * With no current ident, the pending ident (or else ident) becomes current. Otherwise
     * targetIdent replaces the path if nothing is pending. A pending ident gets "/ident" appended,
     * e.g. "main:1" plus "list" gives "main:1/list". With neither, ident replaces the path.
     */
    public void pushActivity(final String ident, final CarActivity carActivity, final String targetIdent) {
        activityStack.push(carActivity);

        logger.debug("pushActivity(%s, %s, %s) - mCurrentIdent=%s, mPendingIdent=%s", ident, carActivity, targetIdent,
                currentIdent, pendingIdent);

        if (currentIdent.length() == 0) {
            currentIdent = pendingIdent != null ? pendingIdent : ident;
        } else if (pendingIdent == null && targetIdent != null) {
            currentIdent = targetIdent;
        } else if (pendingIdent != null) {
            currentIdent = String.format("%s/%s", pendingIdent, ident);
        } else {
            currentIdent = ident;
        }
        pendingIdent = null;

        // Keyed by the computed ident, so popActivity and getActivityClass find it by that path.
        putObject(currentIdent, carActivity);
        logger.debug("pushActivity(%s, %s) mCurrentIdent=%s", ident, carActivity, currentIdent);
    }

    public void putObject(final String ident, final Object object) {
        logger.debug("putObject(%s,  %s)", ident, object);
        objects.put(ident, object);
    }

    public void putTargetIdent(final String source, final String target) {
        logger.debug("putTargetIdent(%s, %s)", source, target);
        targetIdents.put(source, target);
    }

    public void putActivityClasses(final String ident, final Class<? extends CarActivity>... classes) {
        logger.debug("putActivityClasses(%s, %s)", ident, classes);
        activityClasses.put(ident, classes);
    }

    public String getTargetIdent(final String ident) {
        logger.debug("getTargetIdent(%s)", ident);
        return targetIdents.get(ident);
    }

    /**
     * Reverses one push. It drops the last '/' segment, then any ':' suffix of the new last
     * segment, e.g. "a/b:1/c" becomes "a/b". An empty stack throws EmptyStackException.
     */
    public void popActivity() {
        pendingIdent = null;

        activityStack.pop();

        // This must come before the trimming, because the object is keyed by the full ident.
        removeObject(currentIdent);

        int i = currentIdent.lastIndexOf('/');
        if (i == -1) {
            currentIdent = "";
        } else {
            currentIdent = currentIdent.substring(0, i);
        }

        String currentTail = currentIdent;
        i = currentIdent.lastIndexOf('/');
        if (i != -1) {
            // The tail keeps its '/', so i + j indexes the ':' within currentIdent. With no '/', i
            // becomes 0 for the same sum.
            currentTail = currentTail.substring(i);
        } else {
            i = 0;
        }
        int j = currentTail.indexOf(':');
        logger.debug("popActivity()  mCurrentIdent=%s currentTail=%s i=%d j=%d", currentIdent, currentTail, i, j);

        if (j != -1) {
            currentIdent = currentIdent.substring(0, i + j);
        }
        logger.debug("popActivity() end -> mCurrentIdent=%s", currentIdent);
    }

    /** Removes an activity below the top of the stack with the ident it was pushed under; the current ident stays. */
    public void removeActivity(final CarActivity carActivity, final String ident) {
        activityStack.remove(carActivity);
        removeObject(ident);
    }

    public CarActivity getTopActivity() {
        if (!activityStack.isEmpty()) {
            return activityStack.peek();
        } else {
            return null;
        }
    }

    public Class<? extends CarActivity> getTargetActivity(final String ident) {
        logger.debug("getTargetActivity(%s)", ident);
        if (ident != null) {
            return getActivityClass(ident);
        }

        return null;
    }

    public CarCoreCarApplication getCarApplication() {
        return carApplication;
    }

    public void removeObject(final String ident) {
        logger.debug("removeObject(%s)", ident);
        objects.remove(ident);
    }

    public Object getObject(final String ident) {
        return objects.get(ident);
    }

    /**
     * Gets the version of the car application or a default version if the car
     * application has no version.
     *
     * @return the version of the car application or "v2" as default
     */
    public String getAppVersionOrDefault() {
        // setCarApplication must have been called first, or this throws NullPointerException.
        if (carApplication.getAppVersion() == null || carApplication.getAppVersion().equals("")) {
            return "v2";
        } else {
            return carApplication.getAppVersion();
        }
    }

    /**
     * Sets the identifier for the next active activity. Null or empty values are ignored.
     *
     * @param pendingIdent
     *              the identifier of the next active activity.
     */
    public void setPendingIdent(final String pendingIdent) {
        logger.debug("setPendingIdent(%s)", pendingIdent);
        // So this call can never clear a pending ident.
        if ((pendingIdent != null) && !pendingIdent.isEmpty()) {
            this.pendingIdent = pendingIdent;
        }
    }
}
