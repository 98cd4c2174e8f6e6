package com.sysalio.connected.car.app;

import android.content.Context;

import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.internal.InternalApplication;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.SyncBroadcaster;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreSender;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkReceiver;
import com.sysalio.connected.car.internal.util.ActionStringsHelper;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.kju.remoting.Remoting;

/**
 * Joins a screen-SDK application to the car core application (basecore) that shows its screens in the car.
 * The application is known by its name, the part of its connect action before ".ACTION_CONNECTED": basecore
 * broadcasts that action when the car connects, and the application then calls
 * {@link #getApplication(Context, PlayerApplicationListener)}.
 */
public enum ApplicationManager {
    INSTANCE;

    private static final Logger logger = Logger.getLogger("connected.car.sdk", "ApplicationManager");

    private String appName;

    private InternalApplication application;

    /**
     * Registers the application with its connect and disconnect actions.
     */
    public synchronized void register(Context context, String connectAction, String disconnectAction, ApplicationType type,
            int nameId, int iconId, BrandType brand) {
        String name = ActionStringsHelper.getAppName(connectAction);
        if (!name.equals(appName)) {
            appName = name;
            application = null;
        }
        logger.debug("register(%s, %s, %s, %s)", appName, disconnectAction, type, brand);
    }

    /**
     * Joins the application to the car core's remoting and tells the car core that it is ready; the car core
     * then calls the listener's onInit.
     * 
     * @return the application, or null while the car core has not initialized it
     */
    public synchronized Application getApplication(Context context, PlayerApplicationListener listener) {
        if (application == null) {
            application = new InternalApplication(appName);
            Remoting remoting = Remoting.create(context.getApplicationContext(), appName, null);
            remoting.registerReceiver(CarSdk.class, CarSdkReceiver.class, CarSdk.class, application, appName);
            remoting.registerSender(CarCore.class, CarCoreSender.class, appName);
            remoting.start();
        }
        application.setListener(listener);
        Remoting.setCurrent(appName);
        SyncBroadcaster.send(context, appName, "init", "EXTRA_REMOTING_INITIALIZATION", "success");
        return getApplication();
    }

    /** @return the current application, or null while the car is not connected */
    public synchronized Application getApplication() {
        return application != null && application.isInitialized() ? application : null;
    }

    /** Ends the application when the car disconnects; the next connection initializes it again. */
    public synchronized void terminateApplication() {
        if (application != null) {
            application.terminate();
        }
    }
}
