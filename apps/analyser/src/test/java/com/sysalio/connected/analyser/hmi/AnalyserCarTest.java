/*
 * Runs the analyser car application on the TestCar head unit, drives two trips by pushing car-data
 * JSON and pressing the activation button, and compares the stored trips with the live analysis,
 * the phone's list and details screens, and the Allstar highscore table. Car-data writes, screen
 * reads and database reads happen asynchronously, so each step is polled with await until it gives
 * a non-null value or times out. The step counter sits in a one-element array because lambdas can
 * capture only effectively final locals.
 */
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
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.hmi.activity.MiniMainCarActivity;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.FormatHelper;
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

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

/**
 * The analyser's car application against the head-unit stand-in: driving data (speed, odometer, injected fuel,
 * driving mode) gives stars on the car's main screen, the trip is stored with its points when the driver ends it (a
 * harsh trip with fewer), and the phone's trips list and trip details show them; the Allstar highscore lists the best
 * time first.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserCarTest {

    /** The main screen (state 72), its activation button and the models of its acceleration and braking stars. */
    static final int MAIN = 72, ACTIVATION_ACTION = 5001, ACCELERATION_STARS = 1019, BRAKING_STARS = 1017;

    /** The Allstar highscore (state 30), its list and the list's model. */
    static final int ALLSTAR_HIGHSCORE = 30, ALLSTAR_LIST = 38, ALLSTAR_LIST_MODEL = 1068;

    @Rule
    public final TestCar car = new TestCar();

    final Application context = car.context;

    /**
     * Writes the odometer first, then the speed, then the fuel value; callers pass a fuel value
     * that only grows.
     */
    void drive(int speed, int odometer, int fuel) {
        car.headUnit.setCarData("driving.odometer", "{\"odometer\":" + odometer + "}");
        car.headUnit.setCarData("driving.speedActual", "{\"speedActual\":" + speed + "}");
        car.headUnit.setCarData("engine.consumption", "{\"consumption\":" + fuel + "}");
    }

    @Test
    public void drivingGivesStarsAndPointsAndStoresTheTrips() throws Exception {
        // Accepted terms and an inactive analyser give a known start, so the first button press
        // switches the analysis on; with no stored trips, the first trip stored is the only one.
        AnalyserPreferences.setTermsAccepted(context, true);
        AnalyserPreferences.setAnalyserActive(context, false);
        MiniTripHelper.deleteAllTrips(context);

        // The registration handle, null if the app never registered, is needed by every later
        // head-unit call.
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
        // Each poll moves one step: the odometer gains 1 km every 10 steps up to 1006 (step 25
        // gives 1002), fuel grows by 30 per step, and after 200 ms the star images are read.
        // Polling ends once step passes 60, by which time the odometer has reached 1006, and
        // either star model shows at least a half star.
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
        DrivingAnalysisController analysis = app.getDrivingAnalysisController();
        car.headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        List<Trip> trips = await(() -> {
            List<Trip> stored = ManagerHolder.getInstance(context).getDaoManager().getTripDao().getAllTrips();
            return stored.isEmpty() ? null : stored;
        }, 10000);
        assertNotNull("trip stored", trips);
        assertEquals(1, trips.size());
        // The odometer went from 1000 to 1006; progress counts from the first move at 1001, which
        // gives 5 km, plus the distance from speed before that.
        assertTrue(trips.get(0).getDistanceDriven() >= 5);
        // it is stored with the points the car counted, which smooth driving keeps small and positive
        final Trip smooth = trips.get(0);
        assertEquals(points(analysis), smooth.getDispBonusFuel());
        assertTrue("smooth trip's points: " + smooth.getDispBonusFuel(),
                smooth.getDispBonusFuel() > 0 && smooth.getDispBonusFuel() < 1000);

        // a second trip: hard acceleration from 30 to 100 km/h, then hard braking down to 10 km/h
        car.headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        assertNotNull(await(() -> app.getDrivingAnalysisController().isActive() ? Boolean.TRUE : null, 10000));
        final int[] speeds = { 30, 30, 45, 60, 75, 90, 100, 100, 85, 65, 45, 25, 10, 10 };
        // Fuel continues from where the first trip stopped, so the value never goes back, and then
        // rises by 1000 per step, far steeper than the smooth trip's 30.
        final int fuel = 100 + 30 * step[0];
        step[0] = 0;
        assertNotNull(await(() -> {
            // Steps 0 to 6 press the pedal and speed up to 100 km/h; from step 7 the brake contact
            // is set and speed falls to 10. The odometer jumps to 1010 and gains 1 km per step up
            // to 1017. The loop ends after all 14 speeds, about 5 s at 350 ms each.
            int i = step[0]++;
            boolean braking = i >= 7;
            car.headUnit.setCarData("driving.acceleratorPedal",
                    "{\"acceleratorPedal\":{\"position\":" + (braking ? 0 : 60) + ",\"ecoPosition\":1}}");
            car.headUnit.setCarData("driving.brakeContact", "{\"brakeContact\":" + (braking ? 3 : 0) + "}");
            drive(speeds[i], 1010 + Math.min(i, 7), fuel + 1000 * (i + 1));
            Thread.sleep(350);
            return step[0] == speeds.length ? Boolean.TRUE : null;
        }, 20000));
        analysis = app.getDrivingAnalysisController();
        car.headUnit.sendActionEvent(handle, ACTIVATION_ACTION, Collections.emptyMap());
        trips = await(() -> {
            // getTrips(false) lists the newest first, so index 0 is the harsh trip.
            List<Trip> stored = ManagerHolder.getInstance(context).getDaoManager().getTripDao().getTrips(false);
            return stored.size() < 2 ? null : stored;
        }, 10000);
        assertNotNull("second trip stored", trips);
        final Trip harsh = trips.get(0);
        assertEquals(points(analysis), harsh.getDispBonusFuel());
        System.out.println("trip points: smooth " + smooth.getDispBonusFuel() + ", harsh " + harsh.getDispBonusFuel());
        // fewer, yet on the scale of the bonus-points steps (1000 each), not hundreds of millions below
        assertTrue("harsh trip's points: " + harsh.getDispBonusFuel(),
                harsh.getDispBonusFuel() < smooth.getDispBonusFuel() && harsh.getDispBonusFuel() > -1000);

        // the phone's trips list shows both with their points, and choosing one opens its details
        Activity main = Robolectric.buildActivity(MinimalismAnalyserActivity.class).setup().get();
        main.getActionBar().selectTab(main.getActionBar().getTabAt(1));
        // Runs what the tab switch posted to the main looper before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.R);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            Trip shown = (Trip) list.getAdapter().getItem(i);
            // A trip's score is its points per unit of stored distance, rounded: for example, 450
            // points over 9.0 gives 50.
            assertEquals(Math.round(shown.getDispBonusFuel() / shown.getDistanceDriven()), shown.getAvgScore());
            assertTrue(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.trip_value)).getText()
                    .toString().startsWith(shown.getAvgScore() + " "));
        }
        list.performItemClick(null, 0, 0);
        // The click only records an intent, so the details activity is built from that intent by
        // hand.
        Activity details = Robolectric.buildActivity(MinimalismAnalyserTripDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(LocalizationManager.formatDistance(
                ((Trip) list.getAdapter().getItem(0)).getDistanceDriven() * 1000, context),
                ((TextView) details.findViewById(R.id.bp)).getText().toString());

        // with two earlier trips of Allstar times, the older one the best, the Allstar highscore lists the best first
        TripDao dao = ManagerHolder.getInstance(context).getDaoManager().getTripDao();
        // The older trip holds the longer time, so listing 90 before 30 shows that the table sorts
        // by Allstar time, not by start date.
        dao.insert(new Trip.Builder().setDateStartTrip(new DateTime(1000000)).setMaxAllstarTime(90).build());
        dao.insert(new Trip.Builder().setDateStartTrip(new DateTime(2000000)).setMaxAllstarTime(30).build());
        car.showNext(handle, ALLSTAR_HIGHSCORE);
        // Reads the first two rows of the list model; column 1 holds the formatted duration.
        RHMIDataTable rows = car.rows(handle, ALLSTAR_LIST, ALLSTAR_LIST_MODEL, 2);
        assertEquals(FormatHelper.formatDuration(90), rows.data[0][1]);
        assertEquals(FormatHelper.formatDuration(30), rows.data[1][1]);
    }

    /** The live points of a trip's analysis: its bonus fuel, counted as the car screens count it. */
    static int points(DrivingAnalysisController analysis) {
        // The cast truncates toward zero, so the stored points have to match the truncated value.
        return (int) ConversionHelper.dividedByCoefficient(analysis.getHighscoreState().getBonusFuel());
    }

    /** The image id that a model shows: 55019 no stars, 55020 (half) to 55029 (five stars). */
    static int imageId(Object value) {
        // Anything other than a resource identifier, null included, reads as 0 and so never passes
        // the half-star check.
        return value instanceof RHMIResourceIdentifier ? ((RHMIResourceIdentifier) value).id.intValue() : 0;
    }
}
