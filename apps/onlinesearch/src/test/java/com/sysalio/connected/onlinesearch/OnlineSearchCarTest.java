package com.sysalio.connected.onlinesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.internal.ui.ActivityManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.onlinesearch.hmi.OnlineSearchCarApplication;
import com.sysalio.connected.onlinesearch.hmi.activity.MainCarActivity;
import com.sysalio.connected.onlinesearch.mini.android.OnlineSearchApplication;
import com.sysalio.connected.util.token.TokenConstants;
import com.sysalio.connected.util.token.TokenData;
import com.sysalio.connected.util.token.TokenHelper;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.headunit.HeadUnit;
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
    static final int TERM = 3006, GO = 3010, KEY = 3021, SELECT = 3023, POI = 3049, POI_LIST = 3052;
    static final int DETAIL_TITLE = 3056, CALL = 3058, NAVIGATE = 3063, NAVIGATE_LINK = 3079, CALL_LINK = 3082;

    HeadUnit headUnit;

    PoiServer pois;

    TokenServer tokens;

    int port;

    int handle;

    int shown;

    @Before
    public void setUp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof OnlineSearchApplication);
        pois = new PoiServer();
        pois.addPlace("Cafe Central", "Marienplatz", "1", "80331", "Munich", "DE", "+49891111", 48.1372, 11.5756);
        pois.addPlace("Cafe Nord", "Leopoldstrasse", "20", "80802", "Munich", "DE", "+49892222", 48.1600, 11.5850);
        pois.addPlace("Bakery", "Sendlinger Strasse", "5", "80331", "Munich", "DE", "+49893333", 48.1370, 11.5700);
        // the user's login, through the token stand-in; the POI service asks for its token
        tokens = new TokenServer(TokenConstants.getBasicAuthToken(), 3600);
        tokens.addAccount("driver@example.org", "secret");
        context.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).edit()
                .putString(TokenHelper.KEY_BASE_URL, tokens.baseUrl()).putString("poi_url", pois.url()).commit();
        TokenHelper.login(context, new TokenData(TokenConstants.CLIENT_ID, "driver@example.org", "secret",
                TokenConstants.getBasicAuthToken(), null));
        pois.requireToken(await(() -> TokenHelper.getAccessToken(context)));

        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        headUnit = new HeadUnit("127.0.0.1", port);
        Map<String, String> capabilities = new HashMap<String, String>();
        capabilities.put("navi", "true");
        capabilities.put("map", "true");
        headUnit.setCapabilities(capabilities);
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        CarSecurityService service = Robolectric.setupService(CarSecurityService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context.getPackageName(), CarSecurityService.class.getName()),
                service.onBind(new Intent()));
        Intent intent = new Intent();
        intent.putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START);
        intent.putExtra("EXTRA_APPLICATION_ID", "onlinesearch");
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", context.getPackageName());
        intent.putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE");
        intent.putExtra("address", "127.0.0.1");
        intent.putExtra("port", port);
        intent.putExtra("instance_id", 12);
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(intent, 0, 1);
        handle = await(() -> headUnit.getRhmiHandle("onlinesearch"));
        assertNotNull(await(() -> headUnit.getResource(handle, RHMIResourceType.DESCRIPTION)));
        Thread.sleep(500);
        // the car-data hub that the main app runs beside the car applications
        final CarContext app = ((ActivityManager) Services.getService("onlinesearch", "ActivityManager"))
                .getActivity(MainCarActivity.class.getName()).getCarApplication();
        app.runOnCarThread(() -> {
            new CdsMonitor(app).initialize2();
            // the application's car data again, now that the hub runs
            OnlineSearchCarApplication.getDataManager().start();
        });
        for (int i = 0; i < 20; i++) {
            headUnit.setCarData("navigation.GPSPosition", "{\"GPSPosition\":{\"latitude\":48.1371,\"longitude\":11.5754}}");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(200);
        }
    }

    @After
    public void tearDown() throws Exception {
        headUnit.stop();
        pois.stop();
        tokens.stop();
    }

    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    /** The head unit leaves the state it showed and shows another: their visible and focus events. */
    void show(int stateId) {
        if (shown != 0) {
            headUnit.sendHmiEvent(handle, shown, 1, Collections.singletonMap((byte) 4, Boolean.FALSE));
            headUnit.sendHmiEvent(handle, shown, 11, Collections.singletonMap((byte) 0x17, Boolean.FALSE));
        }
        shown = stateId;
        headUnit.sendHmiEvent(handle, stateId, 11, Collections.singletonMap((byte) 0x17, Boolean.TRUE));
        headUnit.sendHmiEvent(handle, stateId, 1, Collections.singletonMap((byte) 4, Boolean.TRUE));
    }

    RHMIDataTable rows(int listId, int modelId, int count) throws Exception {
        Map<Byte, Object> range = new HashMap<Byte, Object>();
        range.put((byte) 5, Integer.valueOf(0));
        range.put((byte) 6, Integer.valueOf(count));
        return await(() -> {
            headUnit.sendHmiEvent(handle, listId, 2, range);
            Object table = headUnit.getData(handle, modelId);
            return table instanceof RHMIDataTable && ((RHMIDataTable) table).data != null
                    && ((RHMIDataTable) table).data.length == count ? (RHMIDataTable) table : null;
        });
    }

    @Test
    public void searchesNearThePositionAndCallsAndNavigates() throws Exception {
        // the first screen: search term and search location (the car's position, text 4)
        show(89);
        RHMIResourceIdentifier location = await(() -> (RHMIResourceIdentifier) headUnit.getData(handle, LOCATION_TEXT_ID));
        System.out.println("MainCarActivity shows: search term '" + headUnit.getData(handle, TERM_TEXT)
                + "', search location text " + location.id + ", Search");
        assertEquals(Integer.valueOf(4), location.id);
        // the speller: "cafe" typed and taken
        headUnit.sendActionEvent(handle, TERM, Collections.emptyMap());
        show(97);
        for (String key : new String[] {"c", "a", "f", "e"}) {
            headUnit.sendActionEvent(handle, KEY, Collections.singletonMap((byte) 8, key));
        }
        headUnit.sendActionEvent(handle, SELECT, Collections.emptyMap());
        show(89);
        assertEquals("cafe", await(() -> "cafe".equals(headUnit.getData(handle, TERM_TEXT)) ? "cafe" : null));

        // the search: the stand-in's cafes, nearest to the car first
        headUnit.sendActionEvent(handle, GO, Collections.emptyMap());
        show(R.id.STATE_ONLINESEARCH_RESULT_CAR_ACTIVITY);
        RHMIDataTable found = rows(R.id.carlistPois, POI_LIST, 2);
        assertNotNull("places found", found);
        assertTrue(Arrays.toString(found.data[0]), Arrays.toString(found.data[0]).contains("Cafe Central"));
        assertTrue(Arrays.toString(found.data[1]).contains("Cafe Nord"));

        // a place's details, a call and navigation
        headUnit.sendActionEvent(handle, POI, Collections.singletonMap((byte) 1, Integer.valueOf(0)));
        show(R.id.STATE_ONLINESEARCH_POI_DETAILS_CAR_ACTIVITY);
        assertEquals("Cafe Central", await(() -> (String) headUnit.getData(handle, DETAIL_TITLE)));
        headUnit.sendActionEvent(handle, CALL, Collections.emptyMap());
        assertEquals("+49891111", await(() -> (String) headUnit.getData(handle, CALL_LINK)));
        headUnit.sendActionEvent(handle, NAVIGATE, Collections.emptyMap());
        String destination = String.valueOf(await(() -> headUnit.getData(handle, NAVIGATE_LINK)));
        assertTrue(destination, destination.contains("48.137") && destination.contains("11.575"));
    }
}
