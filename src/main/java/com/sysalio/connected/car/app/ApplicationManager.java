/*
 * A singleton that ties one screen-SDK application to the car core over remoting. register takes
 * the application name from the connect action and, when brand, name and icon ids are given,
 * writes the description files. getApplication then builds the InternalApplication and its
 * remoting channel once per name, and reports the application only after the car core has
 * initialized it. Every public method synchronizes on the single enum instance, so appName and
 * application always change together, and getApplication relies on the name that register stored.
 */
package com.sysalio.connected.car.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Joins a screen-SDK application to the car core application (basecore) that shows its screens in the car.
 * The application is known by its name, the part of its connect action before ".ACTION_CONNECTED": basecore
 * broadcasts that action when the car connects, and the application then calls
 * {@link #getApplication(Context, PlayerApplicationListener)}. Registering leaves the application's brand, title,
 * category and icon in the folder sysalio/&lt;name&gt; of the external storage, where the car core's app query
 * (basecore) finds it.
 */
public enum ApplicationManager {
    INSTANCE;

    private static final Logger logger = Logger.getLogger("connected.car.sdk", "ApplicationManager");

    /**
     * Name from the last register call; a changed name drops the old application, so the next
     * getApplication builds a fresh one for it.
     */
    private String appName;

    private InternalApplication application;

    /**
     * Registers the application with its connect and disconnect actions.
     */
    public synchronized void register(Context context, String connectAction, String disconnectAction, ApplicationType type,
            int nameId, int iconId, BrandType brand) {
        String name = ActionStringsHelper.getAppName(connectAction);
        // Registering again under the same name keeps the existing application and its remoting;
        // only a new name discards it.
        if (!name.equals(appName)) {
            appName = name;
            application = null;
        }
        logger.debug("register(%s, %s, %s, %s)", appName, disconnectAction, type, brand);
        // The description files are written only when brand, title and icon are all given; a zero
        // resource id means none, and then nothing is written.
        if (brand != null && nameId != 0 && iconId != 0) {
            File dir = new File(Environment.getExternalStorageDirectory(), "sysalio/" + name);
            try {
                dir.mkdirs();
                write(new File(dir, "brand.txt"), brand.name().getBytes("UTF-8"));
                write(new File(dir, "title.txt"), context.getString(nameId).getBytes("UTF-8"));
                write(new File(dir, "category.txt"), type.name().getBytes("UTF-8"));
                OutputStream icon = new FileOutputStream(new File(dir, "icon.png"));
                try {
                    BitmapFactory.decodeResource(context.getResources(), iconId)
                            .compress(Bitmap.CompressFormat.PNG, 100, icon);
                } finally {
                    // Closed in finally, so the icon file is released even if decoding or
                    // compressing throws.
                    icon.close();
                }
            } catch (IOException e) {
                // Any write failure, including an unsupported encoding, is only logged. register
                // still returns normally, and files written before the failure stay.
                logger.error(e, "register(): cannot write %s", dir);
            }
        }
    }

    /**
     * Replaces any earlier contents of the file and closes the stream even when writing fails.
     */
    private static void write(File file, byte[] content) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content);
        } finally {
            out.close();
        }
    }

    /**
     * Joins the application to the car core's remoting and tells the car core that it is ready; the car core
     * then calls the listener's onInit.
     * 
     * @return the application, or null while the car core has not initialized it
     */
    public synchronized Application getApplication(Context context, PlayerApplicationListener listener) {
        // Creation happens once per name. Later calls, for example after a reconnect, reuse the
        // instance and its started remoting and only replace the listener.
        if (application == null) {
            application = new InternalApplication(appName);
            Remoting remoting = Remoting.create(context.getApplicationContext(), appName, null);
            remoting.registerReceiver(CarSdk.class, CarSdkReceiver.class, CarSdk.class, application, appName);
            remoting.registerSender(CarCore.class, CarCoreSender.class, appName);
            remoting.start();
        }
        application.setListener(listener);
        Remoting.setCurrent(appName);
        // The init broadcast goes out on every call, so the car core is told again after each
        // reconnect. Until it initializes the application, the return below is null.
        SyncBroadcaster.send(context, appName, "init", "EXTRA_REMOTING_INITIALIZATION", "success");
        return getApplication();
    }

    /** @return the current application, or null while the car is not connected */
    public synchronized Application getApplication() {
        return application != null && application.isInitialized() ? application : null;
    }

    /** Ends the application when the car disconnects; the next connection initializes it again. */
    public synchronized void terminateApplication() {
        // The instance stays in place, so getApplication after the next connection reuses it
        // rather than creating another.
        if (application != null) {
            application.terminate();
        }
    }
}
