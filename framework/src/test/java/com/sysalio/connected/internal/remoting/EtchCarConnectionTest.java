/*
 * Connects CarConnection to a HeadUnit server on localhost and checks each adapter against the
 * state the server records. setUp finds a free port, starts the head unit on it and connects;
 * tearDown disconnects before stopping the server. Calls from the car reach the callbacks through
 * the main looper. awaitReceived therefore idles the looper while it polls the shared received
 * list that the callbacks fill, and each test checks the count and contents of that list.
 */
package com.sysalio.connected.internal.remoting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Version;

import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import java.net.ServerSocket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.headunit.HeadUnit;

/**
 * The car connection against the head-unit stand-in, over a socket of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class EtchCarConnectionTest {

    private HeadUnit headUnit;

    private CarConnection connection;

    /** Calls that reached the app's callbacks, with the thread they ran on. */
    private final List<Object> received = Collections.synchronizedList(new ArrayList<Object>());

    @Before
    public void setUp() throws Exception {
        // Binds port 0 only to learn a free port, then releases it for the head unit.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        headUnit = new HeadUnit("localhost", port);
        // A CarContext with empty lifecycle hooks; it only carries the Android context and the
        // application name for the connection.
        CarContext context = new CarContext() {
            @Override
            protected void onCreate() {
            }

            @Override
            protected void onTerminate() {
            }

            @Override
            public void onTerminating() {
            }
        };
        context.setAndroidContext(RuntimeEnvironment.getApplication());
        context.setApplicationName("test");
        // The 12 is passed to create as given.
        connection = CarConnection.create(context, "localhost", port, 12);
        // Connects before each test, so every test starts with a live connection.
        connection.connect2(5000);
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects before the head unit stops, so the connection is closed from the phone side.
        connection.disconnect(2000);
        headUnit.stop();
    }

    /** Runs the car thread's posted work until the callbacks have received count calls. */
    private void awaitReceived(int count) throws InterruptedException {
        // Up to 500 tries, 10 ms apart. Each try idles the main looper so the posted callbacks
        // run.
        for (int i = 0; i < 500 && received.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An exact count, so calls beyond those expected also fail the test.
        assertEquals(count, received.size());
    }

    @Test
    public void versionIsTheHeadUnits() {
        // Major and minor must match what the head unit announces.
        Version version = connection.getVersion();
        assertEquals(HeadUnit.VERSION.major.intValue(), version.getMajor());
        assertEquals(HeadUnit.VERSION.minor.intValue(), version.getMinor());
    }

    @Test
    public void rhmiRegisterResourceAndDataLandInTheHeadUnit() throws Exception {
        RhmiAdapter rhmi = (RhmiAdapter) connection.getAdapter(CarConnection.RHMI_ADAPTER);
        // register returns the handle the head unit assigned, and the server also keys that handle
        // by app id.
        int handle = rhmi.register("app.id", new Version(0, 0, 1), "App", "Vendor");
        assertEquals(Integer.valueOf(handle), headUnit.getRhmiHandle("app.id"));

        byte[] description = { 1, 2, 3 };
        // The server keeps the bytes under the handle and the resource type.
        rhmi.loadResource(handle, RHMIResourceType.DESCRIPTION, description);
        assertArrayEquals(description, headUnit.getResource(handle, RHMIResourceType.DESCRIPTION));
        // the resource kept is found again by its length and digest, so it need not be sent twice
        assertTrue(rhmi.writeResource(handle, RHMIResourceType.DESCRIPTION, description.length,
                                      MessageDigest.getInstance("MD5").digest(description)));

        // The value for 7 and the property map for 12 and 4 are read back from the server under
        // the same keys.
        rhmi.setValue(handle, 7, "title");
        Map<Integer, Object> visible = Collections.<Integer, Object>singletonMap(4, Boolean.TRUE);
        rhmi.setProperties(handle, 12, 4, visible);
        assertEquals("title", headUnit.getData(handle, 7));
        assertEquals(visible, headUnit.getProperty(handle, 12, 4));
    }

    @Test
    public void carDataReadReturnsTheHeadUnitsValueAndChangesReachTheCallback() throws Exception {
        CdsAdapter cds = (CdsAdapter) connection.getAdapter(CarConnection.CDS_ADAPTER);
        // Adds id=value to the shared list for every value change; data changes are ignored.
        cds.setCallback(new CdsAdapterCallback() {
            @Override
            public void onValueChanged(int reference, String area, String id, String value) {
                received.add(id + "=" + value);
            }

            @Override
            public void onDataChanged(int reference, String area, String id, String type, byte[] data) {
            }
        });
        // Set on the server before open, so the read below finds it.
        headUnit.setCarData("speed", "42");
        int handle = cds.open();
        // read returns the server's 42 rather than the 37 passed in.
        assertEquals("42", cds.read(handle, "speed", "37"));

        // a listener gets the value at once, then each change
        headUnit.setCarData("fuel", "11");
        // Writing fuel with 1000 is what subscribes in this test; the first callback carries the
        // current 11.
        cds.write(handle, "fuel", "40", 1000);
        awaitReceived(1);
        // A later change on the server brings the second callback.
        headUnit.setCarData("fuel", "12");
        awaitReceived(2);
        assertEquals(Arrays.asList("fuel=11", "fuel=12"), received);
    }

    @Test
    public void actionEventReachesTheRhmiCallbackOnTheCarThread() throws Exception {
        RhmiAdapter rhmi = (RhmiAdapter) connection.getAdapter(CarConnection.RHMI_ADAPTER);
        int handle = rhmi.register("app.id", new Version(0, 0, 1), "App", "Vendor");
        rhmi.setCallback(handle, new RhmiAdapterCallback() {
            @Override
            public void onEvent(int h, String ident, int actionId, Map<Byte, Object> args) {
                // The thread is recorded first and then the action with its arguments, so they sit
                // at indexes 0 and 1.
                received.add(Thread.currentThread());
                received.add(actionId + ":" + args);
            }

            @Override
            public void onStateEvent(Integer h, String id, Integer componentId, Integer eventId,
                Map<Byte, Object> properties) {
            }
        });
        // Action 3 with the argument map {0=5}; the key is a Byte, as the callback's map type
        // requires.
        headUnit.sendActionEvent(handle, 3, Collections.singletonMap(Byte.valueOf((byte) 0), Integer.valueOf(5)));
        awaitReceived(2);
        // The callback must run on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), received.get(0));
        assertEquals("3:{0=5}", received.get(1));
    }

    @Test
    public void audioConnectionGrantReachesTheAudioCallback() throws Exception {
        // The audio adapter is taken from the same connection as the others.
        AudioAdapter audio = (AudioAdapter) connection.getAdapter(CarConnection.AUDIO_ADAPTER);
        // getState supplies the handle that the callback is registered under.
        int handle = audio.getState();
        audio.registerCallback(handle, new AudioAdapterCallback() {
            @Override
            public void onVolumeChanged(int reference, int value) {
            }

            @Override
            public void onStateChanged(int reference, int arg1, int arg2) {
            }

            @Override
            public void onSourceChanged(int reference, int state) {
                received.add(reference + ":" + state);
            }

            @Override
            public void onError(int reference, int code) {
            }

            @Override
            public void onStopped(int preference, int reason) {
            }
        });
        // Passes the ordinal of the interrupt connection type as the value; the head unit answers
        // with a source change.
        audio.setVolume(handle, AVConnectionType.AV_CONNECTION_TYPE_INTERRUPT.ordinal());
        awaitReceived(1);
        // The callback carries the same handle, with state 1.
        assertEquals(handle + ":1", received.get(0));
    }
}
