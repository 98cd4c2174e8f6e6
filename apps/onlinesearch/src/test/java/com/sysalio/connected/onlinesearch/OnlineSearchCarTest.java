/*
 * Runs the online search car application end to end under Robolectric. Setup seeds a local POI
 * server with three Munich places and a token server with one account. It then logs in, stores
 * both server URLs in the app's preferences and starts and uploads the application on the test
 * head unit. Next it starts the car-data hub on the application's car thread and feeds the car's
 * GPS position. Tests send action events by raAction id, switch states with showNext and poll the
 * head unit's models with await until the expected value appears. Two tests check the street
 * formatting of Poi directly, without the head unit.
 */
package com.sysalio.connected.onlinesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sysalio.connected.testing.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.onlinesearch.hmi.OnlineSearchCarApplication;
import com.sysalio.connected.onlinesearch.hmi.activity.MainCarActivity;
import com.sysalio.connected.onlinesearch.hmi.adapter.SearchResultCarListAdapter;
import com.sysalio.connected.onlinesearch.mini.android.OnlineSearchApplication;
import com.sysalio.connected.onlinesearch.model.Poi;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.connected.util.token.TokenConstants;
import com.sysalio.connected.util.token.TokenData;
import com.sysalio.connected.util.token.TokenHelper;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import stubs.poi.PoiServer;
import stubs.token.TokenServer;

/**
 * The online search car application against the head-unit, POI and token stand-ins: a term typed in the speller
 * finds the places near the position the head unit reports; a place's details lead to a call and to navigation.
 * (Started as the head unit does: the app has no phone screen.)
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchCarTest {

    // ids of ui_description.xml: the raAction ids the head unit sends and the models it shows
    static final int TERM_TEXT = 3018, LOCATION_TEXT_ID = 3017;
    /**
     * These action ids go through sendActionEvent; TERM_TEXT, LOCATION_TEXT_ID, DETAIL_TITLE,
     * CALL_LINK and NAVIGATE_LINK are models read back with getData, and POI_LIST is the model
     * read through car.rows.
     */
    static final int TERM = 3006, GO = 3010, KEY = 3021, SELECT = 3023, POI = 3049, POI_LIST = 3052;
    static final int DETAIL_TITLE = 3056, CALL = 3058, NAVIGATE = 3063, NAVIGATE_LINK = 3079, CALL_LINK = 3082;
    // the search location button and the widget property "enabled"
    static final int LOCATION_BUTTON = 100, ENABLED = 1;

    /**
     * The rule supplies the application context and the head unit that every test and the setup
     * talk to.
     */
    @Rule
    public final TestCar car = new TestCar();

    /**
     * The local POI server whose URL the app is given; it is stopped after each test.
     */
    PoiServer pois;

    TokenServer tokens;

    /**
     * The head-unit handle of the uploaded application, passed to each showNext, getData,
     * getProperty and sendActionEvent call.
     */
    int handle;

    @Before
    public void setUp() throws Exception {
        // The setup stops here at once if the rule's context is some other application, because
        // the preferences and services used below belong to the online search application.
        Application context = car.context;
        assertTrue(context instanceof OnlineSearchApplication);
        pois = new PoiServer();
        // A search for "cafe" matches the two places named Cafe and not the Bakery. Cafe Central
        // (48.1372, 11.5756) lies about 0.0002 degrees from the position sent below (48.1371,
        // 11.5754), while Cafe Nord lies about 0.023 degrees north. Nearest-first order therefore
        // puts Central in row 0 and Nord in row 1.
        pois.addPlace("Cafe Central", "Marienplatz", "1", "80331", "Munich", "DE", "+49891111", 48.1372, 11.5756);
        pois.addPlace("Cafe Nord", "Leopoldstrasse", "20", "80802", "Munich", "DE", "+49892222", 48.1600, 11.5850);
        pois.addPlace("Bakery", "Sendlinger Strasse", "5", "80331", "Munich", "DE", "+49893333", 48.1370, 11.5700);
        // the user's login, through the token stand-in; the POI service asks for its token
        tokens = new TokenServer(TokenConstants.getBasicAuthToken(), 3600);
        // These credentials must equal the ones passed to TokenHelper.login below, or the login
        // cannot get a token.
        tokens.addAccount("driver@example.org", "secret");
        // commit writes synchronously, so both URLs are stored before the login and the
        // application start that follow.
        context.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).edit()
                .putString(TokenHelper.KEY_BASE_URL, tokens.baseUrl()).putString("poi_url", pois.url()).commit();
        TokenHelper.login(context, new TokenData(TokenConstants.CLIENT_ID, "driver@example.org", "secret",
                TokenConstants.getBasicAuthToken(), null));
        // Once the login has produced an access token, the POI server accepts only that token. A
        // search then succeeds only through the logged-in session.
        pois.requireToken(await(() -> TokenHelper.getAccessToken(context)));

        // The capabilities are set before startAndUpload so they already hold when the application
        // starts; the first test relies on navigation being available.
        car.headUnit.setCapabilities(Map.of("navi", "true", "map", "true"));
        handle = car.startAndUpload("onlinesearch");
        // the car-data hub that the main app runs beside the car applications
        final CarContext app = ((ActivityManager) Services.getService("onlinesearch", "ActivityManager"))
                .getActivity(MainCarActivity.class.getName()).getCarApplication();
        // Both steps run on the application's car thread, and the data manager is restarted only
        // after the hub's initialize2 has run.
        app.runOnCarThread(() -> {
            new CdsMonitor(app).initialize2();
            // the application's car data again, now that the hub runs
            OnlineSearchCarApplication.getDataManager().start();
        });
        // The startup above runs on another thread, so the position is sent 20 times, 200 ms apart
        // (about four seconds), instead of once. At least one value then comes after that startup.
        for (int i = 0; i < 20; i++) {
            car.headUnit.setCarData("navigation.GPSPosition",
                    "{\"GPSPosition\":{\"latitude\":48.1371,\"longitude\":11.5754}}");
            // Robolectric runs main-looper tasks only when the looper is idled, so each round lets
            // the main-thread work triggered by the position run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
    }

    /**
     * Both servers are stopped after every test, and the next setUp creates fresh ones with the
     * same three places and account.
     */
    @After
    public void tearDown() throws Exception {
        pois.stop();
        tokens.stop();
    }

    @Test
    public void offersTheSearchLocationWithNavigationButNoRouteGuidance() throws Exception {
        car.showNext(handle, 89);
        assertEquals(Integer.valueOf(4),
                await(() -> (RHMIResourceIdentifier) car.headUnit.getData(handle, LOCATION_TEXT_ID)).id);
        // assertNotEquals passes for any property value except {0: false}, including an unset
        // property, so the button just must not be explicitly disabled.
        assertNotEquals(Collections.singletonMap(0, Boolean.FALSE),
                car.headUnit.getProperty(handle, LOCATION_BUTTON, ENABLED));
    }

    @Test
    public void showsTheUsDetailsOfAMultiWordStreetWithItsHouseNumber() {
        // The street ends in its house number. getHmiDescriptionUS puts the name, a newline, then
        // the number moved in front: "Martin Luther King Street 5" becomes "5 Martin Luther King
        // Street".
        Poi poi = new Poi.Builder().setName("Cafe").setStreet("Martin Luther King Street 5").build();
        assertEquals("Cafe\n5 Martin Luther King Street", poi.getHmiDescriptionUS());
    }

    @Test
    public void listsAMultiWordStreetWithItsHouseNumber() {
        // The adapter is built on the running car application of MainCarActivity. Column 2 of its
        // item data joins city and street with the number left at the end, as "Munich, Martin
        // Luther King Street 5".
        SearchResultCarListAdapter adapter = new SearchResultCarListAdapter(((ActivityManager) Services
                .getService("onlinesearch", "ActivityManager")).getActivity(MainCarActivity.class.getName())
                .getCarApplication());
        adapter.add(new Poi.Builder().setName("Cafe").setStreet("Martin Luther King Street 5").setCity("Munich")
                .build());
        assertEquals("Munich, Martin Luther King Street 5", adapter.getItemData(0)[2]);
    }

    @Test
    public void searchesNearThePositionAndCallsAndNavigates() throws Exception {
        // the first screen: search term and search location (the car's position, text 4)
        car.showNext(handle, 89);
        RHMIResourceIdentifier location = await(
                () -> (RHMIResourceIdentifier) car.headUnit.getData(handle, LOCATION_TEXT_ID));
        // Printed only for diagnosis; the assertions follow.
        System.out.println("MainCarActivity shows: search term '" + car.headUnit.getData(handle, TERM_TEXT)
                + "', search location text " + location.id + ", Search");
        assertEquals(Integer.valueOf(4), location.id);
        // the speller: "cafe" typed and taken
        car.headUnit.sendActionEvent(handle, TERM, Collections.emptyMap());
        car.showNext(handle, 97);
        // Each letter is sent as its own KEY action carrying the character under parameter key 8,
        // so the speller receives "c", "a", "f", "e" in order.
        for (String key : new String[] {"c", "a", "f", "e"}) {
            car.headUnit.sendActionEvent(handle, KEY, Collections.singletonMap((byte) 8, key));
        }
        car.headUnit.sendActionEvent(handle, SELECT, Collections.emptyMap());
        car.showNext(handle, 89);
        // The lambda returns null until TERM_TEXT equals "cafe", which keeps await polling until
        // the term has reached the first screen.
        assertEquals("cafe", await(() -> "cafe".equals(car.headUnit.getData(handle, TERM_TEXT)) ? "cafe" : null));

        // the search: the stand-in's cafes, nearest to the car first
        car.headUnit.sendActionEvent(handle, GO, Collections.emptyMap());
        car.showNext(handle, R.id.STATE_ONLINESEARCH_RESULT_CAR_ACTIVITY);
        // Asks the list for two rows; only rows 0 and 1 are checked, in nearest-first order.
        RHMIDataTable found = car.rows(handle, R.id.carlistPois, POI_LIST, 2);
        assertNotNull("places found", found);
        assertTrue(Arrays.toString(found.data[0]), Arrays.toString(found.data[0]).contains("Cafe Central"));
        assertTrue(Arrays.toString(found.data[1]).contains("Cafe Nord"));

        // a place's details, a call and navigation
        car.headUnit.sendActionEvent(handle, POI, TestCar.row(0));
        car.showNext(handle, R.id.STATE_ONLINESEARCH_POI_DETAILS_CAR_ACTIVITY);
        assertEquals("Cafe Central", await(() -> (String) car.headUnit.getData(handle, DETAIL_TITLE)));
        car.headUnit.sendActionEvent(handle, CALL, Collections.emptyMap());
        // The phone number is the one given to Cafe Central in setUp.
        assertEquals("+49891111", await(() -> (String) car.headUnit.getData(handle, CALL_LINK)));
        car.headUnit.sendActionEvent(handle, NAVIGATE, Collections.emptyMap());
        String destination = String.valueOf(await(() -> car.headUnit.getData(handle, NAVIGATE_LINK)));
        // Only the prefixes 48.137 and 11.575 of the place's coordinates (48.1372, 11.5756) are
        // checked, so any number of decimals in the link passes.
        assertTrue(destination, destination.contains("48.137") && destination.contains("11.575"));
    }
}
