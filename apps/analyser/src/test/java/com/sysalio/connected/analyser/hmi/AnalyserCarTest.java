package com.sysalio.connected.analyser.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserActivity;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserTripDetailsActivity;
import com.sysalio.connected.analyser.hmi.activity.MiniMainCarActivity;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.MiniTripHelper;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.util.localization.LocalizationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import stubs.headunit.HeadUnit;

/**
 * The analyser's car application against the head-unit stand-in: driving data (speed, odometer, injected fuel,
 * driving mode) gives stars on the car's main screen, the trip is stored when the driver ends it, and the phone's
 * trips list and trip details show it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserCarTest {

    /** The main screen (state 72), its activation button and the models of its acceleration and braking stars. */
    static final int MAIN = 72, ACTIVATION_ACTION = 5001, ACCELERATION_STARS = 1019, BRAKING_STARS = 1017;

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

    static <T> T await(Callable<T> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        T value;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    void drive(int speed, int odometer, int fuel) {
        headUnit.setCarData("driving.speedActual", "{\"speedActual\":" + speed + "}");
        headUnit.setCarData("driving.odometer", "{\"odometer\":" + odometer + "}");
        headUnit.setCarData("engine.consumption", "{\"consumption\":" + fuel + "}");
    }

    @Test
    public void drivingGivesStarsOnTheCarAndStoresTheTrip() throws Exception {
        AnalyserPreferences.setTermsAccepted(context, true);
        AnalyserPreferences.setAnalyserActive(context, false);
        MiniTripHelper.deleteAllTrips(context);

        Intent start = new Intent();
        start.putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START);
        start.putExtra("EXTRA_APPLICATION_ID", "analyser");
        start.putExtra("EXTRA_APPLICATION_PKG_NAME", context.getPackageName());
        start.putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE");
        start.putExtra("address", "127.0.0.1");
        start.putExtra("port", port);
        start.putExtra("instance_id", 12);
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(start, 0, 1);
        final Integer handle = await(() -> headUnit.getRhmiHandle("analyser"), 20000);
        assertNotNull("the analyser registered on the head unit", handle);
        final ActivityManager activities = await(() -> Services.getService("analyser", "ActivityManager"), 20000);
        final MiniAnalyserCarApplication app = (MiniAnalyserCarApplication) await(() -> {
            CarActivity main = activities.getActivity(MiniMainCarActivity.class.getName());
            return main == null ? null : main.getCarApplication();
        }, 20000);

        // the car-data hub, as the main app's application manager runs it
        app.runOnCarThread(() -> new CdsMonitor(app).initialize2());
        headUnit.setCarData("driving.mode", "{\"mode\":7}");
        headUnit.sendHmiEvent(handle, MAIN, 11, Collections.singletonMap((byte) 0x17, Boolean.TRUE));
        headUnit.sendHmiEvent(handle, MAIN, 1, Collections.singletonMap((byte) 4, Boolean.TRUE));
        // the driver starts the analysis with the car's button
        headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        assertNotNull(await(() -> app.getDrivingAnalysisController().isActive() ? Boolean.TRUE : null, 10000));

        // 50 km/h with a steady fuel flow; the odometer passes 6 km
        final int[] step = { 0 };
        Object stars = await(() -> {
            step[0]++;
            drive(50, 1000 + Math.min(step[0] / 10, 6), 100 + 30 * step[0]);
            Thread.sleep(200);
            int acceleration = imageId(headUnit.getData(handle, ACCELERATION_STARS));
            int braking = imageId(headUnit.getData(handle, BRAKING_STARS));
            return step[0] > 60 && Math.max(acceleration, braking) >= 55020 ? acceleration + "/" + braking : null;
        }, 40000);
        System.out.println("main screen stars (acceleration/braking image): " + stars);
        assertNotNull("stars on the main screen", stars);

        // the driver ends the trip: it is stored
        headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        List<Trip> trips = await(() -> {
            List<Trip> stored = ManagerHolder.getInstance(context).getDaoManager().getTripDao().getAllTrips();
            return stored.isEmpty() ? null : stored;
        }, 10000);
        assertNotNull("trip stored", trips);
        assertEquals(1, trips.size());
        assertTrue(trips.get(0).getDistanceDriven() >= 5);

        // the phone's trips list shows it, and choosing it opens its details
        Activity main = Robolectric.buildActivity(MinimalismAnalyserActivity.class).setup().get();
        main.getActionBar().selectTab(main.getActionBar().getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.R);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Activity details = Robolectric.buildActivity(MinimalismAnalyserTripDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(LocalizationManager.formatDistance(trips.get(0).getDistanceDriven() * 1000, context),
                ((TextView) details.findViewById(R.id.bp)).getText().toString());
    }

    /** The image id that a model shows: 55019 no stars, 55020 (half) to 55029 (five stars). */
    static int imageId(Object value) {
        return value instanceof RHMIResourceIdentifier ? ((RHMIResourceIdentifier) value).id.intValue() : 0;
    }
}
