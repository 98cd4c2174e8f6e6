/*
 * Drives the built-in car apps through the TestCar rule. Each test first puts apps into the shared
 * application store or registers a broadcast receiver. It then launches an app with
 * car.startIntent and polls with await until the expected started service or broadcast shows up.
 * setUp clears the store singleton by reflection before every test, so apps stored in one test
 * never reach the next. Started services are read from the Robolectric shadow of the application
 * context, which queues them in order. The loops here drain that queue and keep only what they
 * check.
 */
package com.sysalio.connected.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.sysalio.connected.testing.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.core.services.selfdiagnose.DiagnoseSoundService;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.testing.TestCar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The built-in car apps (assets carapplications/applicationmanager, audiomanager, selfdiagnose) against the head-unit stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuiltInCarAppsTest {

    /**
     * TestCar is a JUnit rule, so the car connection is set up before each test and torn down
     * after it; the tests read its context, port and headUnit.
     */
    @Rule
    public final TestCar car = new TestCar();
    /**
     * Read from the rule when the test object is built; this works because fields initialise in
     * declaration order, after car.
     */
    private final Application context = car.context;

    @Before
    public void setUp() throws Exception {
        // Gives the shadow Bluetooth adapter a fixed address for the whole test.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
        // Fixes the app's version code at 3 in the shadow package manager before the store is
        // built.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 3;
        // Clears the static singleton so getInstance builds a new store for this test; set(null,
        // null) writes a static field, and setAccessible lets reflection write it even when it is
        // not public.
        Field instance = CarApplicationStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The application manager starts the activated apps of the store through their launchers (again when picked in
     * the car) and caches the car values the phone shows. */
    @Test
    public void applicationManagerStartsActivatedApps() throws Exception {
        CarApplicationStore store = CarApplicationStore.getInstance(context);
        // Stored as ACTIVATED with a launch action. Calendar below has the same shape but is
        // DEACTIVATED, so only news may be launched.
        store.updateApp2("news", "v2", "com.example.news", "{\"name\":\"News\"}", "ACTIVATED", null, null, null, null,
                "com.example.news.LAUNCH", null, 1);
        store.updateApp2("calendar", "v2", "com.example.calendar", "{\"name\":\"Calendar\"}", "DEACTIVATED", null,
                null, null, null, "com.example.calendar.LAUNCH", null, 1);
        // launch returns without waiting for the app; the results are polled below.
        TestCar.launch(car.startIntent("applicationmanager"));

        // Keyed by action, so a service started twice keeps only its latest intent.
        final Map<String, Intent> launched = new HashMap<String, Intent>();
        // await retries the lambda until it returns non-null. Each try drains every service
        // started so far into launched, so the check does not depend on the order of the starts.
        Intent news = await(() -> {
            for (Intent i; (i = shadowOf(context).getNextStartedService()) != null;) {
                launched.put(i.getAction(), i);
            }
            return launched.get("com.example.news.LAUNCH");
        });
        assertNotNull("news launched", news);
        // The component pairs the stored package name with the CarApplicationLauncher class.
        assertEquals(new ComponentName("com.example.news", "com.sysalio.connected.app.CarApplicationLauncher"),
                news.getComponent());
        assertEquals("news", news.getStringExtra("EXTRA_APPLICATION_ID"));
        assertEquals("start", news.getStringExtra("EXTRA_COMMAND"));
        // The port extra must equal the rule's car port; a missing extra reads as 0 and fails the
        // check.
        assertEquals(car.port, news.getIntExtra("port", 0));
        assertNull("deactivated app not launched", launched.get("com.example.calendar.LAUNCH"));

        // picked in the car after it stopped: started again
        Intent stopped = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED");
        // Marks news as stopped, so the app event sent next from the car has to start it again.
        context.sendBroadcast(stopped.putExtra("EXTRA_APPLICATION_ID", "news"));
        // Runs the queued broadcast on the main looper before any app event is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents of the first launch, so only a new launch satisfies the check below.
        launched.clear();
        assertNotNull("news launched again", await(() -> {
            // The event is sent again on every retry, so the test does not rely on any single
            // event being handled.
            car.headUnit.sendAppEvent("news");
            for (Intent i; (i = shadowOf(context).getNextStartedService()) != null;) {
                launched.put(i.getAction(), i);
            }
            return launched.get("com.example.news.LAUNCH");
        }));

        // the car values the phone shows are cached while connected
        assertEquals("1234", await(() -> {
            // Set again on every poll. The cached value read under key 3 must become 1234 while
            // the car is connected.
            car.headUnit.setCarData("driving.odometer", "{\"odometer\":1234}");
            return CacheHelper.getCdsValue(context, 3);
        }));
    }

    /** The audio manager asks the car for the source of the app that requests the focus, then grants it. */
    @Test
    public void audioManagerGrantsFocusToTheAppThatAsks() throws Exception {
        final AtomicReference<Intent> focus = new AtomicReference<Intent>();
        // The filter action ends in the app id player, so only focus notifications for that app
        // are stored.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                focus.set(intent);
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION_player"));
        // A broadcast sent before the audio manager's receiver exists would be lost, so the test
        // waits for the launch.
        assertNotNull("audiomanager started", car.launchAndWait(car.startIntent("audiomanager")));

        // Puts the app id, stream type and focus into intent extras; the same class parses them
        // back at the end of the test.
        Intent request = new AudioFocusHolder("player", CarAudioManager.StreamType.ENTERTAINMENT,
                CarAudioManager.AudioFocus.GAIN).toIntent();
        // The action is set after toIntent so the broadcast reaches the focus request receiver.
        request.setAction(CarAudioManager.ACTION_CAR_AUDIO_FOCUS_REQUEST);
        context.sendBroadcast(request);

        // focus::get returns null until the receiver has stored the notification.
        assertNotNull("focus notified", await(focus::get));
        // Parses the notification back into a holder so its focus and stream can be compared with
        // the request.
        AudioFocusHolder granted = new AudioFocusHolder(focus.get());
        assertEquals(CarAudioManager.AudioFocus.GAIN, granted.getAudioFocus());
        assertEquals(CarAudioManager.StreamType.ENTERTAINMENT, granted.getStreamType());
    }

    /** The self diagnosis reports its progress and plays the test sound once the audio manager grants the focus. */
    @Test
    public void selfDiagnosisPlaysTheSoundOnFocus() throws Exception {
        // Copy-on-write, so reading the list while broadcasts append to it never throws.
        final List<Integer> progress = new CopyOnWriteArrayList<Integer>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Broadcasts without the state extra are ignored rather than recorded as -1.
                if (intent.hasExtra("EXTRA_DIAGNOSE_STATE")) {
                    progress.add(intent.getIntExtra("EXTRA_DIAGNOSE_STATE", -1));
                }
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE"));
        // The audio manager must be running first, since the diagnosis plays its sound only after
        // focus is granted.
        assertNotNull("audiomanager started", car.launchAndWait(car.startIntent("audiomanager")));
        TestCar.launch(car.startIntent("selfdiagnose"));

        // Finished once 100 is recorded; the list itself is returned so that await gets a non-null
        // result.
        assertNotNull("diagnosis done", await(() -> progress.contains(100) ? progress : null));
        // Exactly three steps, in this order and without repeats.
        assertEquals(List.of(20, 60, 100), progress);
        Intent sound;
        // Skips started services until it reaches DiagnoseSoundService. If that service never
        // started, the loop ends with null and the check below fails.
        while ((sound = shadowOf(context).getNextStartedService()) != null
                && !DiagnoseSoundService.class.getName().equals(sound.getComponent().getClassName())) {
        }
        assertNotNull("diagnose sound played", sound);
    }
}
