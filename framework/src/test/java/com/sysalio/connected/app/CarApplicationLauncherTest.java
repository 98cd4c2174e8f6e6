/*
 * Tests how the framework's launcher starts and runs the "runtimetest" car application on the test
 * head unit. It covers upload of the asset resources, action delivery, start failures, a stop
 * during connect, activity results, car data, navigation, speech and a version-specific
 * description. Most tests start through launch, which waits for the start and returns the
 * head-unit handle. They then run code on the application's car thread through
 * RuntimeTestApplication.last and poll with await for what the head unit receives. Failure tests
 * first register a receiver with received, so the broadcast's extra is kept for the assertion.
 */
package com.sysalio.connected.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static com.sysalio.connected.testing.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationLauncherTest {

    /**
     * The application id, used both in the start intent and as the asset folder under
     * carapplications.
     */
    static final String APP = "runtimetest";

    @Rule
    public final TestCar car = new TestCar();

    /**
     * Reads one asset of the test application byte for byte, for comparison with what the head
     * unit received. The stream is closed in finally even when the read fails.
     */
    static byte[] asset(String name) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open("carapplications/" + APP + "/" + name);
        try {
            return com.google.common.io.ByteStreams.toByteArray(in);
        } finally {
            in.close();
        }
    }

    /** Starts the car application as the main app does, and waits until it has started. */
    Integer launch(String version) throws Exception {
        // The version extra selects the description. Version "2" uploads the one under the "2/"
        // asset folder, as the version test below checks.
        Intent intent = car.startIntent(APP).putExtra("EXTRA_APPLICATION_VERSION", version);
        assertNotNull("application started", car.launchAndWait(intent));
        Integer handle = car.headUnit.getRhmiHandle(APP);
        // A null handle would mean the start finished without the application registering on the
        // head unit.
        assertNotNull("application registered on the head unit", handle);
        return handle;
    }

    @Test
    public void startsCarApplicationAndDeliversButtonClick() throws Exception {
        final Integer handle = launch("1");
        // description and databases uploaded as the assets hold them
        assertArrayEquals(asset("ui_description.xml"), car.headUnit.getResource(handle, RHMIResourceType.DESCRIPTION));
        assertArrayEquals(asset("textdb.txt"), car.headUnit.getResource(handle, RHMIResourceType.TEXTDB));
        assertArrayEquals(asset("imagedb.txt"), car.headUnit.getResource(handle, RHMIResourceType.IMAGEDB));

        // the button's action reaches its listener, which sets the label's model
        car.headUnit.sendActionEvent(handle, 20, Collections.emptyMap());
        // Action 20 goes to the button's listener, which sets model 30. await polls until the
        // model holds "pressed".
        assertEquals("pressed", await(() -> car.headUnit.getData(handle, 30)));
    }

    /** An id with neither assets nor a screen-SDK app that discovery knows cannot start. */
    @Test
    public void unknownApplicationCannotStart() throws Exception {
        // The receiver is registered before the launch, so the cannot-start broadcast can't be
        // missed.
        final AtomicReference<String> cannot = received(CarApplicationConstants.ACTION_CAR_APPLICATION_CANNOT_START, "EXTRA_APPLICATION_ID");
        TestCar.launch(car.startIntent("nosuchapp"));
        assertEquals("nosuchapp", await(cannot::get));
        // The failed start must leave no handle registered under the unknown id.
        assertNull(car.headUnit.getRhmiHandle("nosuchapp"));
    }

    /** A stop that comes while the application still connects (its login binds on the main thread) ends it. */
    @Test
    public void stopWhileConnectingStopsTheApplication() throws Exception {
        final AtomicReference<String> stopping = received(CarApplicationConstants.ACTION_CAR_APPLICATION_STOPPING, "EXTRA_APPLICATION_CAUSE");
        // The service is built directly, so both onStartCommand calls run back to back on the test
        // thread, and the stop comes before the connection can complete.
        CarApplicationLauncher launcher = Robolectric.buildService(CarApplicationLauncher.class).create().get();
        launcher.onStartCommand(car.startIntent(APP), 0, 1);
        launcher.onStartCommand(new Intent().putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_STOP)
                .putExtra("EXTRA_APPLICATION_ID", APP), 0, 1);
        assertEquals("CAUSE_REGULAR_STOP", await(stopping::get));
        // The lambda returns null while the last application still has a connection, so await
        // waits until it has been closed.
        assertNotNull("connection closed",
                await(() -> RuntimeTestApplication.last.getCarConnection() == null ? APP : null));
    }

    /** A login that the security service refuses closes the connection opened for it. */
    @Test
    public void refusedLoginClosesTheConnection() throws Exception {
        final AtomicReference<String> cannot = received(CarApplicationConstants.ACTION_CAR_APPLICATION_CANNOT_START, "EXTRA_APPLICATION_CAUSE");
        // The process uid now reports only another package name, so the login check sees a package
        // that is not this application's.
        shadowOf(car.context.getPackageManager()).setPackagesForUid(Process.myUid(), "com.example.other");
        TestCar.launch(car.startIntent(APP));
        assertNotNull(await(cannot::get));
        // This is checked right after the broadcast arrives, without polling, so the connection
        // must already be closed by then.
        assertNull("connection closed", RuntimeTestApplication.last.getCarConnection());
    }

    /** Without a security service to bind, the application cannot start for want of authentication. */
    @Test
    public void applicationWithoutSecurityServiceCannotStart() throws Exception {
        final AtomicReference<String> cannot = received(CarApplicationConstants.ACTION_CAR_APPLICATION_CANNOT_START, "EXTRA_APPLICATION_CAUSE");
        // The security service can no longer be bound, and the launch must fail with
        // CAUSE_CANNOT_AUTH.
        shadowOf(car.context).declareComponentUnbindable(
                new ComponentName(car.context.getPackageName(), CarSecurityService.class.getName()));
        TestCar.launch(car.startIntent(APP));
        assertEquals("CAUSE_CANNOT_AUTH", await(cannot::get));
    }

    /** A result set while the activity waits paused stays through a start event and reaches it when it resumes. */
    @Test
    public void resultSetWhilePausedReachesActivityAfterStart() throws Exception {
        launch("1");
        final RuntimeTestApplication app = RuntimeTestApplication.last;
        final RuntimeTestApplication.ButtonCarActivity activity = (RuntimeTestApplication.ButtonCarActivity)
                ((InternalApplication) app.getInternal()).activityManager
                        .getActivity(RuntimeTestApplication.ButtonCarActivity.class.getName());
        final AtomicReference<String> done = new AtomicReference<String>();
        // The steps run in this order on the car thread: shown twice and focused, then the
        // activity starts another for result with request code 7. Focus loss leaves it paused
        // while the result is set, and the later started event must not drop that result before
        // focus returns.
        app.runOnCarThread(() -> {
            ActivityStatemachine statemachine = activity.getStatemachine();
            statemachine.dispatchShow();
            statemachine.dispatchShow();
            statemachine.dispatchFocus();
            try {
                // The checked exception is rethrown unchecked because the lambda cannot throw it.
                activity.startCarActivityForResult(null, 7, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            statemachine.dispatchFocusLost();
            Bundle data = new Bundle();
            data.putString("text", "picked");
            activity.setCarActivityResult(RuntimeTestApplication.ButtonCarActivity.class, CarActivity.RESULT_OK, data);
            statemachine.dispatchStarted();
            statemachine.dispatchFocus();
            done.set("done");
        });
        await(done::get);
        // The expected string traces request code 7, result code -1 for RESULT_OK, and the "text"
        // extra set above.
        assertEquals("7:-1:picked", activity.result);
    }

    @Test
    public void carDataValueReachesListener() throws Exception {
        launch("1");
        final RuntimeTestApplication app = RuntimeTestApplication.last;
        final AtomicReference<CarDataEvent> received = new AtomicReference<CarDataEvent>();
        final AtomicReference<CdsMonitor> monitor = new AtomicReference<CdsMonitor>();
        // The hub is created and initialized on the application's car thread; the reference lets
        // the test thread wait until that has happened.
        app.runOnCarThread(() -> {
            // the car-data hub, as the application manager runs it
            monitor.set(new CdsMonitor(app));
            monitor.get().initialize2();
        });
        await(monitor::get);
        // Idling the main looper runs any main-thread tasks that the hub's start left, before the
        // listener is added.
        shadowOf(Looper.getMainLooper()).idle();
        app.runOnCarThread(() -> ((CarDataManager) app.getService(CarContext.CAR_DATA_SERVICE))
                .addListener(39, 1000, received::set));
        // The odometer value is sent again on every poll until the listener for id 39 has received
        // an event.
        await(() -> {
            car.headUnit.setCarData("driving.odometer", "{\"odometer\":1234}");
            return received.get();
        });
        assertEquals(39, received.get().id);
        assertEquals(1234, ((DrivingOdometer) received.get().value).value);
        // and the value read (from a thread of its own: the hub answers on this application's car thread)
        final AtomicReference<Object> read = new AtomicReference<Object>();
        // The reading runs on a new thread, and await polls the reference until that thread has
        // stored the value.
        new Thread(() -> read.set(((CarDataManager) app.getService(CarContext.CAR_DATA_SERVICE))
                .getValue(39, 10000))).start();
        assertEquals(1234, ((DrivingOdometer) await(read::get)).value);
    }

    @Test
    public void navigationAndSpeechReachHeadUnit() throws Exception {
        final Integer handle = launch("1");
        final RuntimeTestApplication app = RuntimeTestApplication.last;
        app.runOnCarThread(() -> {
            app.getNavigationManager().navigateToCoordinates(48.1, 11.5);
            app.getSpeechManager().setReadoutText("Hello car");
            app.getSpeechManager().play();
        });
        // Coordinates 48.1 and 11.5 reach model 32 as a geo URI with six decimals each.
        assertEquals("geo:48.100000,11.500000", await(() -> car.headUnit.getData(handle, 32)));
        RHMIDataTable readout = (RHMIDataTable) await(() -> car.headUnit.getData(handle, 34));
        // The readout text arrives as the first cell of the table in model 34.
        assertEquals("Hello car", readout.data[0][0]);
    }

    /** The engine reads the second block of the first text part: "previous" sends the car back one block. */
    @Test
    public void speechPreviousBlockGoesBackWithinTheFirstPart() throws Exception {
        final Integer handle = launch("1");
        final RuntimeTestApplication app = RuntimeTestApplication.last;
        final AtomicReference<Integer> block = new AtomicReference<Integer>();
        app.runOnCarThread(() -> {
            app.getSpeechManager().setTtsEventListener(new SpeechManager.TtsEventListener() {
                public void onSpeechStarted() { }
                public void onBlockChanged(int currentBlock, int maxBlock) {
                    block.set(currentBlock);
                }
                public void onSpeechPaused() { }
                public void onSpeechResumed() { }
                public void onSpeechStopped() { }
                public void onSpeechFinished() { }
            });
            app.getSpeechManager().setReadoutText("Hello car");
        });
        // Waiting for model 34 makes sure the readout text has reached the head unit before the
        // engine's notification is sent.
        await(() -> car.headUnit.getData(handle, 34));
        shadowOf(Looper.getMainLooper()).idle();
        // The action name ends in the application id, so only this application's speech manager
        // takes it. With three blocks and index 1, the listener should report block 1.
        car.context.sendBroadcast(new Intent("ACTION_TTS_ENGINE_NOTIFICATION_" + APP)
                .putExtra("EXTRA_TTS_NOTIFICATION_STATE", 3).putExtra("EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT", 3)
                .putExtra("EXTRA_TTS_NOTIFICATION_BLOCK_INDEX", 1));
        assertEquals(1, (int) await(block::get));
        app.runOnCarThread(() -> app.getSpeechManager().previousBlock());
        // previousBlock sends its command to model 33 as the first cell of a table; the lambda
        // returns null until that table is there.
        assertEquals("STR_READOUT_PREV_BLOCK", await(() -> {
            Object command = car.headUnit.getData(handle, 33);
            return command == null ? null : ((RHMIDataTable) command).data[0][0];
        }));
    }

    @Test
    public void versionOwnDescriptionBuildsEachWidget() throws Exception {
        Integer handle = launch("2");
        assertArrayEquals(asset("2/ui_description.xml"),
                car.headUnit.getResource(handle, RHMIResourceType.DESCRIPTION));
        InternalApplication internal = (InternalApplication) RuntimeTestApplication.last.getInternal();
        // Each widget is looked up in the version-2 description and cast to its expected class, so
        // a widget built with the wrong type fails with a ClassCastException.
        assertEquals(13, ((CarCheckbox) internal.getWidget(13, 10)).getId());
        // The list's adapter must already hold exactly one row.
        assertEquals(1, ((CarList) internal.getWidget(14, 10)).getAdapter().getCount());
        assertEquals(15, ((CarGauge) internal.getWidget(15, 10)).getId());
        assertEquals(51, ((CarToolbarButton) internal.getWidget(51, 50)).getId());
    }

    /** Each model of a vehicle type prints the type its description gave it, not the one read last. */
    @Test
    public void vehicleModelsKeepTheirOwnType() throws Exception {
        launch("2");
        InternalApplication internal = (InternalApplication) RuntimeTestApplication.last.getInternal();
        // Models 38 and 39 must print different model types; the same type for both would fail one
        // of the two assertions.
        assertEquals("raDataModel id = 38\n modelType = vehicle_ev\n", internal.widgetManager.findModel(38).toString());
        assertEquals("raDataModel id = 39\n modelType = vehicle_phev\n", internal.widgetManager.findModel(39).toString());
    }

    /** Keeps the given extra of the last broadcast of the action. */
    private AtomicReference<String> received(String action, final String extra) {
        // Each broadcast of the action overwrites the value, so it holds the extra of the last one
        // received, or null before any arrives.
        final AtomicReference<String> value = new AtomicReference<String>();
        car.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                value.set(i.getStringExtra(extra));
            }
        }, new IntentFilter(action));
        return value;
    }
}
