package com.sysalio.connected.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.sysalio.connected.ui.widget.CarGauge;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import stubs.headunit.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationLauncherTest {

    static final String APP = "runtimetest";

    Application context;

    HeadUnit headUnit;

    int port;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        headUnit = new HeadUnit("127.0.0.1", port);
        // the application's security service, bound by the login
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        CarSecurityService service = Robolectric.setupService(CarSecurityService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context.getPackageName(), CarSecurityService.class.getName()),
                service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        headUnit.stop();
    }

    static Intent startIntent(String appId, int port) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START);
        intent.putExtra("EXTRA_APPLICATION_ID", appId);
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE");
        intent.putExtra("address", "127.0.0.1");
        intent.putExtra("port", port);
        intent.putExtra("instance_id", 12);
        return intent;
    }

    /** Runs the main looper (service binding, broadcasts) until the condition gives a value. */
    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value = null;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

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
        final AtomicReference<Intent> started = new AtomicReference<Intent>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                started.set(intent);
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED"));
        Intent intent = startIntent(APP, port);
        intent.putExtra("EXTRA_APPLICATION_VERSION", version);
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(intent, 0, 1);
        assertNotNull("application started", await(started::get));
        Integer handle = headUnit.getRhmiHandle(APP);
        assertNotNull("application registered on the head unit", handle);
        return handle;
    }

    @Test
    public void startsCarApplicationAndDeliversButtonClick() throws Exception {
        final Integer handle = launch("1");
        // description and databases uploaded as the assets hold them
        assertArrayEquals(asset("ui_description.xml"), headUnit.getResource(handle, RHMIResourceType.DESCRIPTION));
        assertArrayEquals(asset("textdb.txt"), headUnit.getResource(handle, RHMIResourceType.TEXTDB));
        assertArrayEquals(asset("imagedb.txt"), headUnit.getResource(handle, RHMIResourceType.IMAGEDB));

        // the button's action reaches its listener, which sets the label's model
        headUnit.sendActionEvent(handle, 20, Collections.emptyMap());
        assertEquals("pressed", await(() -> headUnit.getData(handle, 30)));
    }

    @Test
    public void carDataValueReachesListener() throws Exception {
        launch("1");
        final RuntimeTestApplication app = RuntimeTestApplication.last;
        final AtomicReference<CarDataEvent> received = new AtomicReference<CarDataEvent>();
        final AtomicReference<CdsMonitor> monitor = new AtomicReference<CdsMonitor>();
        app.runOnCarThread(() -> {
            // the car-data hub, as the application manager runs it
            monitor.set(new CdsMonitor(app));
            monitor.get().initialize2();
        });
        await(monitor::get);
        shadowOf(Looper.getMainLooper()).idle();
        app.runOnCarThread(() -> ((CarDataManager) app.getService(CarContext.CAR_DATA_SERVICE))
                .addListener(39, 1000, received::set));
        await(() -> {
            headUnit.setCarData("driving.odometer", "{\"odometer\":1234}");
            return received.get();
        });
        assertEquals(39, received.get().id);
        assertEquals(1234, ((DrivingOdometer) received.get().value).value);
        // and the value read (from a thread of its own: the hub answers on this application's car thread)
        final AtomicReference<Object> read = new AtomicReference<Object>();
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
        assertEquals("geo:48.100000,11.500000", await(() -> headUnit.getData(handle, 32)));
        RHMIDataTable readout = (RHMIDataTable) await(() -> headUnit.getData(handle, 34));
        assertEquals("Hello car", readout.data[0][0]);
    }

    @Test
    public void versionOwnDescriptionBuildsEachWidget() throws Exception {
        Integer handle = launch("2");
        assertArrayEquals(asset("2/ui_description.xml"), headUnit.getResource(handle, RHMIResourceType.DESCRIPTION));
        InternalApplication internal = (InternalApplication) RuntimeTestApplication.last.getInternal();
        assertEquals(13, ((CarCheckbox) internal.getWidget(13, 10)).getId());
        assertEquals(1, ((CarList) internal.getWidget(14, 10)).getAdapter().getCount());
        assertEquals(15, ((CarGauge) internal.getWidget(15, 10)).getId());
        assertEquals(51, ((CarToolbarButton) internal.getWidget(51, 50)).getId());
    }
}
