/*
 * JUnit rule for tests that talk to a local HeadUnit. Before each test it picks a free port,
 * starts the HeadUnit there and binds CarSecurityService. Tests then build the start intent, hand
 * it to CarApplicationLauncher, and use TestApp.await to wait on the HeadUnit for the app's
 * handle, its uploaded description or its model data. show and showNext send state events to the
 * app, and rows asks a list for rows until the model's table passes a check.
 */
package com.sysalio.connected.testing;

import static com.sysalio.connected.testing.TestApp.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.services.security.CarSecurityService;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import stubs.headunit.HeadUnit;

/**
 * Test rule: the head-unit stand-in on a free port with the application's security service bound for the login;
 * starts car applications as the main app's start intent does and plays the head unit's part in states and lists.
 */
public class TestCar extends ExternalResource {

    public final Application context = RuntimeEnvironment.getApplication();

    /**
     * Chosen in before and passed in the start intent, so the app connects to this rule's
     * HeadUnit.
     */
    public int port;

    public HeadUnit headUnit;

    /**
     * The state last shown through showNext; 0 means none, so a state shown with id 0 is never
     * left afterwards.
     */
    private int shown;

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed at once so HeadUnit can
        // bind that port.
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        headUnit = new HeadUnit("127.0.0.1", port);
        // Maps this process's uid to the package, so package lookups for the calling uid find this
        // app.
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        CarSecurityService service = Robolectric.setupService(CarSecurityService.class);
        // Binding to CarSecurityService's component now hands back the binder of the service set
        // up above.
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context.getPackageName(), CarSecurityService.class.getName()),
                service.onBind(new Intent()));
    }

    @Override
    protected void after() {
        try {
            headUnit.stop();
        } catch (Exception e) {
            // Wrapped because ExternalResource.after declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** The main app's start intent for a car application of this package. */
    public Intent startIntent(String appId) {
        return new Intent().putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START)
                .putExtra("EXTRA_APPLICATION_ID", appId)
                .putExtra("EXTRA_APPLICATION_PKG_NAME", context.getPackageName())
                .putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE")
                .putExtra("address", "127.0.0.1").putExtra("port", port).putExtra("instance_id", 12);
    }

    /** Hands the intent to the package's car application launcher. */
    public static void launch(Intent intent) {
        // A new launcher service is created for each launch and given the intent directly, with
        // flags 0 and start id 1.
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(intent, 0, 1);
    }

    /** Launches the intent; gives its application's id once it has broadcast its start (null if it hasn't). */
    public String launchAndWait(Intent intent) throws Exception {
        final String appId = intent.getStringExtra("EXTRA_APPLICATION_ID");
        final AtomicReference<String> started = new AtomicReference<String>();
        // Registered before the launch so a start broadcast cannot arrive before anyone listens;
        // starts of other applications are ignored.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                if (appId.equals(i.getStringExtra("EXTRA_APPLICATION_ID"))) {
                    started.set(appId);
                }
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED"));
        launch(intent);
        // Null after the 20 s wait if no matching broadcast came.
        return await(started::get);
    }

    /** Starts a car application; gives its handle once it has registered on the head unit. */
    public Integer start(String appId) throws Exception {
        launch(startIntent(appId));
        // Polls HeadUnit until the app has a handle; gives null after 20 s.
        return await(() -> headUnit.getRhmiHandle(appId));
    }

    /** Starts a car application, waits until its UI description has reached the head unit, then half a second. */
    public int startAndUpload(String appId) throws Exception {
        final Integer handle = start(appId);
        // Fails the test if no description arrives within 20 s.
        assertNotNull(await(() -> headUnit.getResource(handle, RHMIResourceType.DESCRIPTION)));
        Thread.sleep(500);
        return handle;
    }

    /** The head unit shows a state: its visible and focus events. */
    public void show(int handle, int stateId) {
        // Event type 11 and then type 1, each with one argument set to true; showNext sends the
        // same pair in reverse order, set to false, when it leaves a state.
        headUnit.sendHmiEvent(handle, stateId, 11, Collections.singletonMap((byte) 0x17, Boolean.TRUE));
        headUnit.sendHmiEvent(handle, stateId, 1, Collections.singletonMap((byte) 4, Boolean.TRUE));
    }

    /** The head unit leaves the state it showed through this call (focus and visible events) and shows another. */
    public void showNext(int handle, int stateId) {
        // Only a state shown earlier through showNext is left here; states sent with show alone
        // are not tracked.
        if (shown != 0) {
            headUnit.sendHmiEvent(handle, shown, 1, Collections.singletonMap((byte) 4, Boolean.FALSE));
            headUnit.sendHmiEvent(handle, shown, 11, Collections.singletonMap((byte) 0x17, Boolean.FALSE));
        }
        shown = stateId;
        show(handle, stateId);
    }

    /** Exactly {@code count} rows of a list, the head unit asking for them from the first. */
    public RHMIDataTable rows(int handle, int listId, int modelId, int count) throws Exception {
        // Asks from row 0 and waits until the table holds exactly count rows; a table with more or
        // fewer rows keeps the wait going.
        return rows(handle, listId, modelId, 0, count, data -> data.length == count);
    }

    /** The table of a model once its rows pass {@code ready}; the head unit asks list {@code listId} (unless 0). */
    public RHMIDataTable rows(int handle, int listId, int modelId, int from, int count, Predicate<Object[][]> ready)
            throws Exception {
        Map<Byte, Object> range = new HashMap<Byte, Object>();
        // The range goes out as the event's arguments: from under key 5 and count under key 6.
        range.put((byte) 5, Integer.valueOf(from));
        range.put((byte) 6, Integer.valueOf(count));
        // The request is sent again on every poll, so a request the app missed is repeated until
        // the data is ready.
        return await(() -> {
            if (listId != 0) {
                headUnit.sendHmiEvent(handle, listId, 2, range);
            }
            Object table = headUnit.getData(handle, modelId);
            // Anything other than a table whose data passes ready counts as not ready yet, so
            // await keeps polling; after 20 s the result is null.
            return table instanceof RHMIDataTable && ((RHMIDataTable) table).data != null
                    && ready.test(((RHMIDataTable) table).data) ? (RHMIDataTable) table : null;
        });
    }

    /** The arguments of an action on a list's row. */
    public static Map<Byte, Object> row(int index) {
        // A single argument, key 1, holding the row index.
        return Collections.<Byte, Object>singletonMap((byte) 1, Integer.valueOf(index));
    }
}
