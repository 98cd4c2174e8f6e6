package com.sysalio.connected.analyser.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sysalio.connected.testing.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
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
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.util.localization.LocalizationManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

/**
 * The analyser's car application against the head-unit stand-in: driving data (speed, odometer, injected fuel,
 * driving mode) gives stars on the car's main screen, the trip is stored when the driver ends it, and the phone's
 * trips list and trip details show it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserCarTest {

    /** The main screen (state 72), its activation button and the models of its acceleration and braking stars. */
    static final int MAIN = 72, ACTIVATION_ACTION = 5001, ACCELERATION_STARS = 1019, BRAKING_STARS = 1017;

    @Rule
    public final TestCar car = new TestCar();

    final Application context = car.context;

    void drive(int speed, int odometer, int fuel) {
        car.headUnit.setCarData("driving.speedActual", "{\"speedActual\":" + speed + "}");
        car.headUnit.setCarData("driving.odometer", "{\"odometer\":" + odometer + "}");
        car.headUnit.setCarData("engine.consumption", "{\"consumption\":" + fuel + "}");
    }

    @Test
    public void drivingGivesStarsOnTheCarAndStoresTheTrip() throws Exception {
        AnalyserPreferences.setTermsAccepted(context, true);
        AnalyserPreferences.setAnalyserActive(context, false);
        MiniTripHelper.deleteAllTrips(context);

        final Integer handle = car.start("analyser");
        assertNotNull("the analyser registered on the head unit", handle);
        final ActivityManager activities = await(() -> Services.getService("analyser", "ActivityManager"));
        final MiniAnalyserCarApplication app = (MiniAnalyserCarApplication) await(() -> {
            CarActivity main = activities.getActivity(MiniMainCarActivity.class.getName());
            return main == null ? null : main.getCarApplication();
        });

        // the car-data hub, as the main app's application manager runs it
        app.runOnCarThread(() -> new CdsMonitor(app).initialize2());
        car.headUnit.setCarData("driving.mode", "{\"mode\":7}");
        car.show(handle, MAIN);
        // the driver starts the analysis with the car's button
        car.headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        assertNotNull(await(() -> app.getDrivingAnalysisController().isActive() ? Boolean.TRUE : null, 10000));

        // 50 km/h with a steady fuel flow; the odometer passes 6 km
        final int[] step = { 0 };
        Object stars = await(() -> {
            step[0]++;
            drive(50, 1000 + Math.min(step[0] / 10, 6), 100 + 30 * step[0]);
            Thread.sleep(200);
            int acceleration = imageId(car.headUnit.getData(handle, ACCELERATION_STARS));
            int braking = imageId(car.headUnit.getData(handle, BRAKING_STARS));
            return step[0] > 60 && Math.max(acceleration, braking) >= 55020 ? acceleration + "/" + braking : null;
        }, 40000);
        System.out.println("main screen stars (acceleration/braking image): " + stars);
        assertNotNull("stars on the main screen", stars);

        // the driver ends the trip: it is stored
        car.headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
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
