/*
 * Checks the CarApplicationStore singleton in two ways. One is through
 * CarApplicationUpdateService, which turns an intent of application extras into a store update.
 * The other is updateApp2 called directly. setUp sets the version code, clears the singleton by
 * reflection and builds it again, so each test starts from a fresh store over the same context.
 */
package com.sysalio.connected.core.services.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt in setUp, so it is the same instance the update service writes to in each test.
     */
    private CarApplicationStore store;

    @Before
    public void setUp() throws Exception {
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 3;
        Field instance = CarApplicationStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        store = CarApplicationStore.getInstance(context);
    }

    /**
     * Builds an update intent for the given id. The package name and launch action derive from the
     * id: news gives com.example.news and com.example.news.LAUNCH. A null status still puts the
     * extra, with a null value.
     */
    private static Intent update(String id, String name, String status) {
        return new Intent().putExtra("EXTRA_APPLICATION_ID", id).putExtra("EXTRA_APPLICATION_VERSION", "v2")
                .putExtra("EXTRA_APPLICATION_PKG_NAME", "com.example." + id)
                .putExtra("EXTRA_APPLICATION_INFO", "{\"name\":\"" + name + "\"}")
                .putExtra("EXTRA_APPLICATION_STATUS", status)
                .putExtra("EXTRA_APPLICATION_LAUNCH_ACTION", "com.example." + id + ".LAUNCH");
    }

    /** Discovery: the update service stores what a query answer reports; a later answer keeps the status. */
    @Test
    public void updateServiceStoresDiscoveredApps() {
        // create runs onCreate without starting the service; onHandleIntent is then called
        // directly on the test thread.
        CarApplicationUpdateService service = Robolectric.buildService(CarApplicationUpdateService.class).create().get();
        service.onHandleIntent(update("news", "News", "ACTIVATED"));
        // With no status given, calendar is expected to be stored as DEACTIVATED.
        service.onHandleIntent(update("calendar", "Calendar", null));
        // A repeat with no status: news is expected to keep ACTIVATED rather than be reset.
        service.onHandleIntent(update("news", "News", null));

        // Compared as sets, so the order of the ids is not checked.
        assertEquals(new HashSet<String>(Arrays.asList("calendar", "news")), new HashSet<String>(store.getAppIds2()));
        assertEquals("ACTIVATED", store.getAppStatus2("news"));
        assertEquals("DEACTIVATED", store.getAppStatus2("calendar"));
        assertEquals("com.example.news", store.getPkgName2("news"));
        assertEquals("com.example.news.LAUNCH", store.getAppLaunchAction2("news"));
        // Sorted by the name in the info JSON, not by id.
        assertEquals(Arrays.asList("Calendar", "News"), store.getSortedAppNames2());
    }

    /** A later answer that renames a discovered app shows in the sorted names. */
    @Test
    public void sortedNamesFollowARenamedApp() {
        CarApplicationUpdateService service = Robolectric.buildService(CarApplicationUpdateService.class).create().get();
        service.onHandleIntent(update("news", "News", "ACTIVATED"));
        assertEquals(Arrays.asList("News"), store.getSortedAppNames2());
        // Same id with a new name: the list still holds a single entry, now Headlines.
        service.onHandleIntent(update("news", "Headlines", null));
        assertEquals(Arrays.asList("Headlines"), store.getSortedAppNames2());
    }

    @Test
    public void invalidStatusIsRejected() {
        // The status RUNNING makes updateApp2 return false, and nothing is stored for x.
        assertFalse(store.updateApp2("x", "v1", "p", "{}", "RUNNING", null, null, null, null, null, null, 1));
        assertNull(store.getAppStatus2("x"));
    }
}
