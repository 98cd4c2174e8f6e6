/*
 * Boots the analyser application from the manifest under Robolectric and drives its activities.
 * The tests cover the launcher screen's tabs and overview text, the minimal and eco screens
 * reacting to trips stored or deleted while paused, a rating widget built in code, and the
 * settings screen reached through its intent action. Trips go through the shared trip DAO from
 * ManagerHolder, so each test that depends on the trip count first clears the table with
 * MiniTripHelper.deleteAllTrips. The settings test ends by building the service the app last
 * started, running one start command, and waiting for the status the car application store
 * reports.
 */
package com.sysalio.connected.analyser.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.activity.EcoAnalyserActivity;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserActivity;
import com.sysalio.connected.analyser.android.widgets.RatingWidget;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.MiniTripHelper;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the analyser app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (the tabs over the overview) shows; the settings screen from its intent, whose accepted terms
 * reach the app's update service.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserAppStartTest {

    @Test
    public void startsAndShowsTheOverview() throws Exception {
        // The application Robolectric created from the manifest; the checks that follow confirm it
        // is the analyser's own class and that the global brand is already the expected one at
        // this point.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AnalyserApplication);
        assertEquals(CarBrand.MINI, Connected.carBrand);
        // as on a fresh install (other tests of this run share the trips database)
        MiniTripHelper.deleteAllTrips(app);

        // Starts whichever activity the manifest marks as launcher, so the class name printed
        // below is the one the manifest declares, not one picked here.
        Activity activity = TestApp.startLauncherActivity();

        StringBuilder shown = new StringBuilder();
        // Reads each action-bar tab's custom view and appends the text of its label view as
        // "[label] "; with three tabs the expected result is "[R] [T] [U] ", trailing space
        // included.
        for (int i = 0; i < activity.getActionBar().getTabCount(); i++) {
            shown.append('[').append(((TextView) activity.getActionBar().getTabAt(i).getCustomView()
                    .findViewById(R.id.aW)).getText()).append("] ");
        }
        String overview = ((TextView) activity.findViewById(R.id.Z)).getText().toString();
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + shown + "\n" + overview);
        assertEquals("[R] [T] [U] ", shown.toString());
        // Compared with a string resource, so the check follows the resource text rather than a
        // literal.
        assertEquals(app.getString(R.string.K), overview);
    }

    @Test
    public void overviewWithoutTripsComesBackAfterATripIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MiniTripHelper.deleteAllTrips(app);
        // setup() runs create, start, post-create, resume and visible, so the activity already
        // shows its state for an empty trip table before the insert.
        ActivityController<MinimalismAnalyserActivity> main =
                Robolectric.buildActivity(MinimalismAnalyserActivity.class).setup();

        // the car stores a trip while the user is in another app, then the user comes back
        ManagerHolder.getInstance(app).getDaoManager().getTripDao().insert(trip(1000000));
        main.pause().resume();
        // Idles the main looper so any work posted by the resume runs; the test only requires that
        // none of it throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ecoTripsShowAgainAfterAllWereDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same DAO is used for both inserts, so both trips land in the database the eco screen
        // reads.
        TripDao trips = ManagerHolder.getInstance(app).getDaoManager().getTripDao();
        MiniTripHelper.deleteAllTrips(app);
        trips.insert(trip(1000000));
        ActivityController<EcoAnalyserActivity> eco = Robolectric.buildActivity(EcoAnalyserActivity.class).setup();

        // the user deletes all trips in the settings and comes back to the empty screen
        MiniTripHelper.deleteAllTrips(app);
        // After all trips are deleted, resuming must drop the pager; findViewById gives null when
        // that id is no longer in the hierarchy.
        eco.pause().resume();
        assertNull(eco.get().findViewById(R.id.bx));

        // a new trip is stored: coming back shows it
        trips.insert(trip(2000000));
        eco.pause().resume();
        // Coming back after one insert must rebuild the pager with exactly one page.
        assertEquals(1, ((ViewPager) eco.get().findViewById(R.id.bx)).getAdapter().getCount());
    }

    @Test
    public void aRatingMadeInCodeShowsFiveStars() {
        // Created directly from a context instead of inflated from a layout, so only what the
        // constructor and setRating build is present.
        RatingWidget rating = new RatingWidget(RuntimeEnvironment.getApplication());
        rating.setRating(3);

        // Counts ImageView children one level below each child row; a rating of 3 must still give
        // five star images in total.
        int stars = 0;
        for (int i = 0; i < rating.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rating.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                stars += row.getChildAt(j) instanceof ImageView ? 1 : 0;
            }
        }
        assertEquals(5, stars);
    }

    static Trip trip(long start) {
        // Builds a trip that ends 600000 ms (ten minutes) after its start, with distance 10 and
        // average consumption 6; for example, start 1000000 gives an end of 1600000.
        return new Trip.Builder().setDateStartTrip(new DateTime(start)).setDateEndTrip(new DateTime(start + 600000))
                .setDistanceDriven(10).setAvgConsumption(6).build();
    }

    @Test
    public void settingsOpenFromTheirIntentAndAcceptedTermsReachTheUpdateService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Terms reset to not accepted, so switching the analyser on must raise the terms popup.
        AnalyserPreferences.setTermsAccepted(app, false);
        Intent open = new Intent("com.sysalio.connected.analyser.ACTION_ANALYSER_SETTINGS");
        // The action is resolved through the package manager, and the activity found is set as the
        // explicit component, so the manifest's intent filter decides which screen opens.
        Activity settings = TestApp.start(
                open.setClassName(app, app.getPackageManager().resolveActivity(open, 0).activityInfo.name));

        // the user switches the analyser on and accepts the terms in the popup
        ((Switch) settings.findViewById(R.id.aY)).setChecked(true);
        ViewGroup popup = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The accept button is reached by position: the content view's first child, that child's
        // second child, then its first child. A change to the popup's layout moves it, which the
        // text check below catches.
        Button accept = (Button) ((ViewGroup) ((ViewGroup) popup.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals(app.getString(R.string.e), accept.getText().toString());
        accept.performClick();
        assertTrue(AnalyserPreferences.isTermsAccepted(app));

        Intent update = null;
        // Drains every service start the app recorded and keeps the last one as the update
        // request.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
            update = started;
        }
        ServiceInfo service = app.getPackageManager().resolveService(update, 0).serviceInfo;
        // Loads the resolved service class by name and runs create plus one startCommand with
        // flags 0 and start id 1.
        Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), update).create()
                .startCommand(0, 1);
        // Waits through TestApp.await for getAppStatus2 of "analyser" to read ACTIVATED.
        assertEquals("ACTIVATED", TestApp.await(() -> CarApplicationStore.getInstance(app).getAppStatus2("analyser")));
    }
}
