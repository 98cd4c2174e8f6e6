/*
 * Drives the player through the car's remoting without a head unit. carCore registers a proxy
 * CarCore receiver that records every call by name and arguments, and returns a CarSdk sender
 * through which the test acts as the car. Each test installs the fake store and sends the connect
 * broadcast. It then starts the player service with the intent that broadcast queued, and issues
 * onInit and the single-letter CarSdk calls on list paths. Finally it checks the recorded setTitle
 * and setItems calls. played reads the started-service queue to see what the playback service was
 * asked to do.
 */
package com.sysalio.connected.car.playerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.playerapp.business.MediaPlayerService;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.kju.remoting.Remoting;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The player in the car: the car connects, the search lists browse the library, and the player stops when the car
 * disconnects. The car core is a recording stand-in on the remoting (the player's screen and the car's keys through
 * basecore and the head unit: mini.MainAppCarTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerCarTest {

    /**
     * Serves both as the remoting name and as the prefix of the connect and disconnect actions.
     */
    private static final String APP = "com.sysalio.connected.car.playerapp.mini";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Filled by the proxy receiver with method name plus Arrays.deepToString of the arguments,
     * e.g. "setTitle[P, title]".
     */
    private final List<String> calls = new ArrayList<String>();

    @Before
    @After
    public void reset() throws Exception {
        FakeMediaStore.resetLibrary();
    }

    @After
    public void stopPlayer() {
        PlayerManager.INSTANCE.stop();
    }

    /**
     * Runs the tasks queued on the main looper, so posted work is done before the next step or
     * assertion.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the whole started-service queue and keeps the last intent aimed at
     * MediaPlayerService, as its action plus the track name when one is attached. For example,
     * this gives "Audioplayer.startMediaplayerService Two", or null when no such intent was
     * started. Because it drains the queue, a later call sees only newer intents.
     */
    private String played(Application app) {
        String played = null;
        for (Intent sent; (sent = Shadows.shadowOf(app).getNextStartedService()) != null;) {
            if (sent.getComponent().getClassName().equals(MediaPlayerService.class.getName())) {
                Track track = sent.getParcelableExtra("AudioPlayer.CurrentTrack");
                played = sent.getAction() + (track != null ? " " + track.getName() : "");
            }
        }
        return played;
    }

    /** The recording car core on the remoting, with the channels and the player's application made anew. */
    private CarSdk carCore(Application app) {
        // the remoting channels and the player's application, bound to an earlier test's app
        ReflectionHelpers.<Map<?, ?>>getStaticField(Remoting.class, "instances").clear();
        ReflectionHelpers.setField(ApplicationManager.INSTANCE, "application", null);
        // Remoting is created under the player's id. The CarCore receiver is a dynamic proxy whose
        // every method records itself in calls and returns null.
        Remoting core = Remoting.create(app, APP, null);
        core.registerReceiver(CarCore.class, CarCoreReceiver.class, CarCore.class, Proxy.newProxyInstance(
                CarCore.class.getClassLoader(), new Class<?>[] { CarCore.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.deepToString(args));
                    return null;
                }), APP);
        // The CarSdk sender is what the test calls to act as the car toward the player.
        core.registerSender(CarSdk.class, CarSdkSender.class, APP);
        return (CarSdk) core.getSender(CarSdk.class);
    }

    @Test
    public void searchListsBrowseTheLibraryAndTheDisconnectStopsThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaStore store = FakeMediaStore.install();
        store.addTrack(dir.getRoot(), 1, "One", "Ann", 10, "First", 100, "Rock", false, null);
        store.addTrack(dir.getRoot(), 2, "Two", "Bob", 20, "Second", 100, "Rock", false, null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 64L << 20;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        CarSdk car = carCore(app);

        // the car core's connect broadcast starts the player, which joins the car core
        app.sendBroadcast(new Intent(APP + ".ACTION_CONNECTED"));
        idle();
        // The connect broadcast leaves a player-service start queued. Robolectric does not run
        // started services, so the test builds the service with that intent and calls
        // onStartCommand itself.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        AudioPlayerApplicationService player =
                Robolectric.buildService(AudioPlayerApplicationService.class, start).create().get();
        player.onStartCommand(start, 0, 1);
        idle();
        // onInit with empty arrays, then a and b on "P", should make the player set its title to
        // the app's string resource p.
        car.onInit(new String[0], new String[0]);
        car.a("P");
        car.b("P");
        idle();
        assertTrue(calls.contains("setTitle[P, " + app.getString(R.string.p) + "]"));

        // the search hub, then its genres
        car.f("P:1");
        car.a("P:1/L");
        car.b("P:1/L");
        car.f("P:1/L:0:0");
        car.a("P:1/L:0:0/L");
        car.b("P:1/L:0:0/L");
        idle();
        // Both tracks are in genre 100, so Rock is listed once.
        assertTrue(calls.contains("setItems[P:1/L:0:0/L:2:0, [Rock], null, null, null, null]"));
        // its albums and tracks; a picked track plays
        car.f("P:1/L:0:2");
        car.a("P:1/L:0:2/L");
        car.b("P:1/L:0:2/L");
        car.f("P:1/L:0:3");
        car.a("P:1/L:0:3/L");
        car.b("P:1/L:0:3/L");
        idle();
        assertTrue(calls.contains("setItems[P:1/L:0:2/L:2:0, [First, Second], null, null, null, null]"));
        // Tracks are listed as One, Two. The pick on the track list below ends with Two being
        // started.
        assertTrue(calls.contains("setItems[P:1/L:0:3/L:1:0, [One, Two], null, null, null, null]"));
        car.f("P:1/L:0:3/L:1:1");
        idle();
        assertEquals("Audioplayer.startMediaplayerService Two", played(app));

        // the car disconnects: the player stops
        app.sendBroadcast(new Intent(APP + ".ACTION_DISCONNECTED"));
        idle();
        player.onStartCommand(Shadows.shadowOf(app).getNextStartedService(), 0, 2);
        assertEquals("Audioplayer.stopPlayerService", played(app));
    }

    /** A playlist that holds a track twice lists all its entries in the car, in the playlist's order. */
    @Test
    public void playlistListsAllItsEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaStore store = FakeMediaStore.install();
        store.addTrack(dir.getRoot(), 1, "One", "Ann", 10, "First", 100, "Rock", false, null);
        store.addTrack(dir.getRoot(), 2, "Two", "Bob", 20, "Second", 100, "Rock", false, null);
        // Track 2 appears twice. The expected list keeps every entry in play_order, giving Two,
        // One, Two.
        store.addPlaylist(7, "Mix", 2, 1, 2);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CarSdk car = carCore(app);
        app.sendBroadcast(new Intent(APP + ".ACTION_CONNECTED"));
        idle();
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        Robolectric.buildService(AudioPlayerApplicationService.class, start).create().get().onStartCommand(start, 0, 1);
        idle();
        car.onInit(new String[0], new String[0]);
        car.a("P");
        car.b("P");
        // the playlists, then the playlist's tracks
        car.f("P:2");
        car.a("P:2/L");
        car.b("P:2/L");
        car.f("P:2/L:0:0");
        car.a("P:2/L:0:0/L");
        car.b("P:2/L:0:0/L");
        idle();
        // The prefix match ignores the rest of the list path; contains checks both the names and
        // their order.
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("setItems[P:2/L:0:0/L:") && c.contains("[Two, One, Two]")));
    }
}
