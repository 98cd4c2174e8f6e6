/*
 * Starting an activity resolves the intent's component to a class and drives that class through
 * Robolectric's setup. Waiting alternates a check of a condition with idling the main looper,
 * which is what lets work posted to the main thread run between checks.
 */
package com.sysalio.connected.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Test helpers: the application's start as the device does it, and waiting on the main looper. */
public class TestApp {

    /** Creates and shows the package's launcher activity, as the device starts it. */
    public static Activity startLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and
        // start then fails on it.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates and shows the activity that the intent names. */
    public static Activity start(Intent intent) throws Exception {
        // The named class must be an Activity subclass, or asSubclass throws ClassCastException;
        // setup takes it to the resumed state.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper (service binding, broadcasts) for up to 20 s until the condition gives a value. */
    public static <T> T await(Callable<T> condition) throws Exception {
        return await(condition, 20000);
    }

    /**
     * The condition is checked first, so a value that is already there is returned at once;
     * between checks the loop idles the main looper and sleeps 20 ms. After the time is up it
     * returns the last value, which is null, so callers must check the result.
     */
    public static <T> T await(Callable<T> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        T value;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }
}
