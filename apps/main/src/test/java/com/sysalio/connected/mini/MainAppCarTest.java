package com.sysalio.connected.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.StartupActivity;
import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.playerapp.AudioPlayerApplicationService;
import com.sysalio.connected.car.playerapp.FakeMediaStore;
import com.sysalio.connected.car.playerapp.business.MediaPlayerService;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.accessory.EthService;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.services.application.CarApplicationUpdateService;
import com.sysalio.connected.core.util.Preferences;
import com.sysalio.connected.testing.TestApp;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.kju.remoting.Remoting;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubs.headunit.HeadUnitBcl;

/**
 * The main app in the car (the head-unit stand-in): discovery finds the player, the accessory-attached broadcast
 * starts the application manager, which starts the player through its launcher (hosted by basecore); the car shows
 * the player's screen and its keys change the playing track. The test runs the services the app starts, as the
 * system does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DirectoryAssets.class)
public class MainAppCarTest {

    /**
     * The id under which the head unit lists the player's entry, and the EXTRA_APPLICATION_ID of
     * launcher commands.
     */
    private static final String PLAYER = "com.sysalio.connected.car.playerapp.mini";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Rule
    public TestCar car = new TestCar();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every launcher intent runServices has seen, in order. Tests clear it to look only at later
     * launches.
     */
    private final List<Intent> launches = new CopyOnWriteArrayList<Intent>();
    /**
     * Actions of the intents sent to MediaPlayerService. The playback service itself is never run
     * here, only recorded.
     */
    private final List<String> playback = new CopyOnWriteArrayList<String>();
    /**
     * A single launcher handles every launch, so its threads map holds all car apps started during
     * the test.
     */
    private CarApplicationLauncher launcher;
    /**
     * Built on the first player-service intent and reused for later ones. A non-null value also
     * tells tearDown that the player ran.
     */
    private AudioPlayerApplicationService player;
    /**
     * The last link service built; endLink watches its worker thread.
     */
    private UsbService link;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared first, so the launcher created below and everything it starts
        // bind to this test's application.
        FakeMediaStore.resetLibrary();
        reset();
        car.headUnit.setCarData("sensors.PDCStatus", "{\"PDCStatus\":2}");
        // Gives the Bluetooth adapter a fixed local address under Robolectric.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
        launcher = Robolectric.buildService(CarApplicationLauncher.class).create().get();
    }

    @After
    public void tearDown() throws Exception {
        // stopCarApps waits for the app threads to end, so nothing still running sees the player
        // or the singletons cleared below.
        stopCarApps();
        if (player != null) {
            PlayerManager.INSTANCE.stop();
        }
        FakeMediaStore.resetLibrary();
        reset();
    }

    /** Drops the store, the remoting channels and the player's application, bound to the application of a test. */
    private static void reset() throws Exception {
        // Through reflection, this nulls the store's instance, empties the map of remoting
        // instances and nulls the current one, and nulls the application manager's application.
        // The next test then builds all of them against its own application.
        Field instance = CarApplicationStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field instances = Remoting.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        Remoting.setCurrent(null);
        Field application = ApplicationManager.class.getDeclaredField("application");
        application.setAccessible(true);
        application.set(ApplicationManager.INSTANCE, null);
    }

    /** Runs the services the app has started: car app launches, store updates, the player and the car links. */
    private void runServices() throws Exception {
        // Loops until the started-service queue is empty, including intents that a service run
        // here has just started. One call can therefore run a chain such as launcher to player.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
            // Intents without a component, such as the launcher's action intent, are matched by
            // their action instead.
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (name.equals(CarApplicationLauncher.class.getName())
                    || "com.sysalio.connected.mini.ACTION_CAR_APPLICATION_LAUNCHER".equals(i.getAction())) {
                launches.add(i);
                // The same launcher instance handles every launch, always with start id 1.
                launcher.onStartCommand(i, 0, 1);
            } else if (name.equals(CarApplicationUpdateService.class.getName())) {
                CarApplicationUpdateService update =
                        Robolectric.buildService(CarApplicationUpdateService.class, i).create().get();
                // onHandleIntent is not public, so it is invoked reflectively, on this thread,
                // before runServices goes on.
                ReflectionHelpers.callInstanceMethod(update, "onHandleIntent", ClassParameter.from(Intent.class, i));
            } else if (name.equals(AudioPlayerApplicationService.class.getName())) {
                if (player == null) {
                    player = Robolectric.buildService(AudioPlayerApplicationService.class, i).create().get();
                }
                player.onStartCommand(i, 0, 1);
            } else if (name.equals(MediaPlayerService.class.getName())) {
                // The playback intent is only recorded; nothing plays.
                playback.add(i.getAction());
            } else if (name.equals(BtService.class.getName()) || name.equals(EthService.class.getName())) {
                // Both link services are UsbService subclasses, loaded by the class name in the
                // intent's component.
                link = Robolectric.buildService(Class.forName(name).asSubclass(UsbService.class), i).create().get();
                UsbService.created = false; // the link services run in the accessory's own process (":usb")
                link.onStartCommand(i, 0, 1);
            }
        }
    }

    /** Waits on the main looper, running the started services, until the condition gives a value. */
    private <T> T await(Callable<T> condition) throws Exception {
        // Each poll first runs newly started services, so a condition that depends on a service
        // reacting to a broadcast can become true.
        return TestApp.await(() -> {
            runServices();
            return condition.call();
        });
    }

    /** Discovery (the start screen's query, terms accepted), then the head unit attached: the player's entry shows. */
    private void startInTheCar() throws Exception {
        discover();

        // UsbService, which sends the broadcast, runs in a process of its own: its created flag is not this process's
        assertEquals(app.getPackageName() + ":usb", app.getPackageManager()
                .getServiceInfo(new ComponentName(app, UsbService.class), 0).processName);
        Intent attached = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        attached.putExtra("EXTRA_BRAND", "mini").putExtra("EXTRA_ACCESSORY_BRAND", "MINI");
        attached.putExtra("EXTRA_HOST", "127.0.0.1").putExtra("EXTRA_PORT", car.port).putExtra("EXTRA_INSTANCE_ID", 12);
        app.sendBroadcast(attached);
        // Two waits in turn: the entry must reach the head unit, and then ApplicationManager must
        // hold a non-null application.
        assertNotNull("player's entry in the car", await(() -> car.headUnit.getAppEntries().contains(PLAYER) ? PLAYER : null));
        assertNotNull("player joined", await(() -> ApplicationManager.INSTANCE.getApplication()));
    }

    /** Discovery: the start screen's query, terms accepted, finds the player. */
    private void discover() throws Exception {
        // setup takes the activity to resumed; the click on aW is the accepted-terms step.
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        start.findViewById(R.id.aW).performClick();
        CarApplicationStore store = CarApplicationStore.getInstance(app);
        // Waits until the store lists the player, then compares its parsed name with the string
        // resource hT.
        assertEquals(app.getString(com.sysalio.connected.mini.R.string.hT), await(() -> store.getAppIds2().contains(PLAYER)
                ? store.getAppInfoParser2(PLAYER).getName() : null));
    }

    /**
     * The head unit's BCL side (its services the head-unit stand-in's) on the link's streams: gives the transport
     * that reported once the application manager's entries (the player's) have reached the car over the link.
     */
    private String overTheLink(InputStream in, OutputStream out) throws Exception {
        // Takes a free port and releases it at once. The number is stored as the link's first
        // port, the one it serves to the car apps.
        try (ServerSocket free = new ServerSocket(0)) {
            ports()[0] = free.getLocalPort();
        }
        final AtomicReference<String> transport = new AtomicReference<String>();
        // Keeps the EXTRA_TRANSPORT of the last transport-switch broadcast. The receiver stays
        // registered for the rest of the test.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                transport.set(intent.getStringExtra("EXTRA_TRANSPORT"));
            }
        }, new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH"));
        new HeadUnitBcl(in, out, (short) 2, (short) 12, new InetSocketAddress("127.0.0.1", car.port)).start();
        // The transport is taken only once the entry has arrived, and a still-null transport keeps
        // the wait going.
        return await(() -> car.headUnit.getAppEntries().contains(PLAYER) ? transport.get() : null);
    }

    /**
     * The car apps stop while the link carries them, then the head unit ends it; waits until the link service has let
     * it go.
     */
    private void endLink(Closeable headUnitSide) throws Exception {
        stopCarApps();
        headUnitSide.close();
        // Returns the link service once its workerThread field has been cleared.
        assertNotNull(await(() -> ReflectionHelpers.getField(link, "workerThread") == null ? link : null));
        // Copies the second port into the first, so the first no longer holds the free port
        // overTheLink chose.
        ports()[0] = ports()[1];
    }

    /**
     * The head unit detaches: stops the car apps the test started and waits until their threads have ended, so that
     * none lives on into a later test (the apps' UI services and remoting are kept per app name in statics). An app
     * still connecting can't be stopped: each first finishes its start.
     */
    private void stopCarApps() throws Exception {
        // apps accumulates every thread seen across polls. The map is copied under its own
        // monitor, as other threads also use it.
        Map<String, ? extends Thread> threads = ReflectionHelpers.getField(launcher, "threads");
        Set<Thread> apps = new HashSet<Thread>();
        assertNotNull("car apps started", await(() -> {
            synchronized (threads) {
                apps.addAll(threads.values());
            }
            // The detach is sent only once every thread has died or left STARTING, read through
            // its currentState method.
            return apps.stream().allMatch(t -> !t.isAlive() || !"STARTING".equals(
                    ReflectionHelpers.<Enum<?>>callInstanceMethod(t, "currentState").name())) ? apps : null;
        }));
        app.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        // This wait uses TestApp.await directly, without running services, until every collected
        // thread has ended.
        assertNotNull("car apps stopped", TestApp.await(() -> apps.stream().noneMatch(Thread::isAlive) ? apps : null));
    }

    /** The link's BCL ports: the one it serves to the car apps, the head unit's. */
    private static int[] ports() {
        // Returns the static array itself, so writing ports()[0] changes the ports the link
        // service uses.
        return ReflectionHelpers.getStaticField(UsbService.class, "PORTS");
    }

    /** A Bluetooth link starts the Bluetooth service; its RFCOMM link to the bonded head unit carries the car apps. */
    @Test
    public void bluetoothLinkCarriesTheCarApps() throws Exception {
        UUID serialPort = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        // The head unit is the only bonded device, and it advertises this UUID.
        BluetoothDevice headUnit = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(headUnit).setUuids(new ParcelUuid[] { new ParcelUuid(serialPort) });
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(headUnit));
        ShadowBluetoothSocket socket = shadowOf(headUnit.createRfcommSocketToServiceRecord(serialPort));
        // The phone's writes land in fromPhone. A write blocks once 16 KiB are waiting unread on
        // the head-unit side.
        PipedInputStream fromPhone = new PipedInputStream(16 * 1024);
        socket.setOutputStream(new PipedOutputStream(fromPhone) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                super.write(b, off, len);
                flush(); // wakes the head unit's read at once (a pipe's reader polls each second otherwise)
            }
        });
        discover();
        // The ACL connect broadcast makes the app start its Bluetooth link service, which
        // runServices then runs.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        // The head-unit side reads fromPhone and writes into the socket's input feeder, which the
        // phone reads. The reported transport must be "BT".
        assertEquals("BT", overTheLink(fromPhone, socket.getInputStreamFeeder()));
        // Closing fromPhone ends the link from the head unit's side.
        endLink(fromPhone);
    }

    /** The Ethernet service's alarm; its link to the head unit at the address setting carries the car apps. */
    @Test
    public void ethernetLinkCarriesTheCarApps() throws Exception {
        // DEFAULT_PORT is a mutable static; it is saved here and restored in finally, so other
        // tests see the original.
        int port = Preferences.DefaultValues.DEFAULT_PORT;
        // A loopback server socket with backlog 1 accepts the single connection the Ethernet
        // service makes.
        try (ServerSocket headUnit = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Preferences.DefaultValues.DEFAULT_PORT = headUnit.getLocalPort();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(Preferences.ACCESSORY_ETHERNET_IP, "127.0.0.1").commit();
            discover();
            ((MainApplication) app).scheduleEthService();
            runServices();
            // accept throws SocketTimeoutException if no connection comes within 20 s, so the test
            // fails instead of hanging.
            headUnit.setSoTimeout(20000);
            Socket socket = headUnit.accept();
            assertEquals("ETH", overTheLink(socket.getInputStream(), socket.getOutputStream()));
            endLink(socket);
        } finally {
            Preferences.DefaultValues.DEFAULT_PORT = port;
        }
    }

    /** The application manager shows the app discovery found; picking it starts it through its launcher. */
    @Test
    public void applicationManagerShowsAndStartsTheDiscoveredApp() throws Exception {
        startInTheCar();
        // The stop command goes to the launcher directly, not through runServices, so it never
        // enters launches.
        Intent stop = new Intent().putExtra("EXTRA_COMMAND", "stop").putExtra("EXTRA_APPLICATION_ID", PLAYER);
        launcher.onStartCommand(stop, 0, 2);
        assertNotNull("stopped: entry gone", await(() -> car.headUnit.getAppEntries().contains(PLAYER) ? null : PLAYER));
        // Cleared so that only launches caused by the app event below are searched.
        launches.clear();

        // The app event is resent on every poll, and the first launch intent naming the player is
        // returned.
        Intent picked = await(() -> {
            car.headUnit.sendAppEvent(PLAYER);
            for (Intent i : launches) {
                if (PLAYER.equals(i.getStringExtra("EXTRA_APPLICATION_ID"))) {
                    return i;
                }
            }
            return null;
        });
        assertNotNull("picked app launched", picked);
        assertEquals(app.getPackageName(), picked.getComponent().getPackageName());
        assertEquals(car.port, picked.getIntExtra("port", 0));
        assertNotNull("its entry again", await(() -> car.headUnit.getAppEntries().contains(PLAYER) ? PLAYER : null));
    }

    /**
     * The car's player screen shows the playing track; next, previous and pause change it; the search hub's
     * genre list shows the library's genres, and a genre's tracks list holds its tracks. The car's
     * now-playing text shows title, artist and album in their own slots; a pick in a list opened over the player
     * plays it.
     */
    @Test
    public void playerScreenShowsTheTrackAndTheCarKeysChangeIt() throws Exception {
        // Two tracks in different genres, 64 MiB reported free and AsyncTasks run inline, as in
        // the other player tests.
        FakeMediaStore store = FakeMediaStore.install();
        store.addTrack(dir.getRoot(), 1, "One", "Ann", 10, "First", 100, "Rock", false, null);
        store.addTrack(dir.getRoot(), 2, "Two", "Bob", 20, "Second", 200, "Pop", false, null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 64L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        startInTheCar();
        // Polls until the head unit reports an RHMI handle for the player.
        final int handle = await(() -> car.headUnit.getRhmiHandle(PLAYER));

        // the entry picked: the player's screen, visible and focused, plays the first track
        car.headUnit.sendActionEvent(handle, 2, Collections.emptyMap());
        car.show(handle, 19);
        assertEquals("One Ann First", await(() -> shown(handle, "One")));
        assertTrue(playback.contains("Audioplayer.startMediaplayerService"));
        // the car's now-playing text (title, artist) and the car data's (title, artist, album)
        assertEquals("One Ann", await(() -> car.headUnit.getData(handle, 498) != null
                ? car.headUnit.getData(handle, 497) + " " + car.headUnit.getData(handle, 498) : null));
        // Searches every broadcast sent so far for a car-data query result whose JSON holds the
        // three fields in this order.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> String.valueOf(i.getStringExtra(
                "EXTRA_QUERY_CDS_VALUE_RESULT")).contains("\"title\":\"One\",\"artist\":\"Ann\",\"album\":\"First\"")));
        // the car's keys
        car.headUnit.sendButton(AVButtonEvent.AV_EVENT_SKIP_UP);
        assertEquals("Two Bob Second", await(() -> shown(handle, "Two")));
        car.headUnit.sendButton(AVButtonEvent.AV_EVENT_SKIP_DOWN);
        assertEquals("One Ann First", await(() -> shown(handle, "One")));
        // the toolbar's next button (bt_player7)
        car.headUnit.sendActionEvent(handle, 417, Collections.emptyMap());
        assertEquals("Two Bob Second", await(() -> shown(handle, "Two")));
        // Cleared so the pause check can only match a pause sent after this point.
        playback.clear();
        car.headUnit.sendPlayerState(AVPlayerState.AV_PLAYERSTATE_PAUSE);
        assertNotNull("paused", await(() -> playback.contains("Audioplayer.pause") ? playback : null));
        // the toolbar's search (bt_player1): the search hub (state 21), its genre list (17) with the library's
        // genres, Rock, the hub again within Rock (21), its tracks (17)
        car.headUnit.sendActionEvent(handle, 411, Collections.emptyMap());
        showOver(handle, 19, 21);
        car.rows(handle, 131, 431, 4);
        car.headUnit.sendActionEvent(handle, 400, TestCar.row(0));
        showOver(handle, 21, 17);
        Object[][] genres = car.rows(handle, 74, 374, 2).data;
        // Pop comes before Rock though Rock was added first, so genres are listed by name; the
        // name sits at index 2 of each row.
        assertEquals("Pop Rock", genres[0][2] + " " + genres[1][2]);
        // Keeps the hub's current table object, so the next wait can tell when a new one replaces
        // it.
        final Object hub = car.headUnit.getData(handle, 431);
        car.headUnit.sendActionEvent(handle, 422, TestCar.row(1));
        showOver(handle, 17, 21);
        // Resends the HMI event on each poll until the head unit holds a different table object
        // with data. The check compares references, not contents.
        assertNotNull("the hub's rows anew", await(() -> {
            car.headUnit.sendHmiEvent(handle, 131, 2, Map.of((byte) 5, 0, (byte) 6, 4));
            Object table = car.headUnit.getData(handle, 431);
            return table != hub && ((RHMIDataTable) table).data != null ? table : null;
        }));
        car.headUnit.sendActionEvent(handle, 400, TestCar.row(3));
        showOver(handle, 21, 17);
        // Rock holds only One, so the matcher requires exactly one row, titled One.
        assertNotNull("Rock's tracks", car.rows(handle, 72, 372, 0, 1, d -> d.length == 1 && "One".equals(d[0][2])));
        // a pick in the list over the player plays that track, and the player's screen shows it
        car.headUnit.sendActionEvent(handle, 421, TestCar.row(0));
        showOver(handle, 17, 19);
        assertEquals("One Ann First", await(() -> shown(handle, "One")));
    }

    /** The head unit shows a state over the one it showed (visible and focus events), then hides that one. */
    private void showOver(int handle, int shown, int next) {
        // The new state is shown first; only then does the old one lose visibility and focus.
        car.show(handle, next);
        car.headUnit.sendHmiEvent(handle, shown, 1, Collections.singletonMap((byte) 4, Boolean.FALSE));
        car.headUnit.sendHmiEvent(handle, shown, 11, Collections.singletonMap((byte) 0x17, Boolean.FALSE));
    }

    /** Title, artist and album the car's player screen shows (labels 93, 91, 92), once the title is the given one. */
    private String shown(int handle, String title) {
        // Returns null until slot 453 holds the expected title, so await keeps polling across a
        // track change.
        return title.equals(car.headUnit.getData(handle, 453))
                ? car.headUnit.getData(handle, 453) + " " + car.headUnit.getData(handle, 451) + " " + car.headUnit.getData(handle, 452)
                : null;
    }
}
