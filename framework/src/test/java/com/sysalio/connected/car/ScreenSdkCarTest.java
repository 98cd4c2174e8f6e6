/*
 * Checks that a screen-SDK app registered with ApplicationManager joins basecore when the connect
 * broadcast arrives and that the head unit run by the TestCar rule ends up holding its list rows.
 * showList does the shared setup: it fakes the device data, registers the app, answers onInit by
 * installing the Rows listener, launches basecore, waits for the app and its head-unit handle,
 * then opens the list state. Each test then reads the data table the head unit received for that
 * handle and compares the text column. resetRemoting runs before and after every test so that
 * static Remoting and ApplicationManager state from one test cannot reach the next.
 */
package com.sysalio.connected.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.sysalio.connected.testing.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.ApplicationType;
import com.sysalio.connected.car.app.BrandType;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.kju.remoting.Remoting;
import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

/** A screen-SDK app shows its list screen in the car (the head-unit stand-in) through basecore. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSdkCarTest {

    @Rule
    public final TestCar car = new TestCar();
    /**
     * Field initializers run in order, so the rule's context already exists when this line runs.
     */
    private final Application context = car.context;

    /** Drops the remoting channels, which are bound to the application context of the test that made them. */
    @Before
    @After
    public void resetRemoting() throws Exception {
        // Remoting keeps its channels in a private static map, so reflection is the only way to
        // empty it between tests.
        Field instances = Remoting.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        Remoting.setCurrent(null);
        // Re-registers the singleton under an action that no test broadcasts, replacing the
        // basecore registration made by showList.
        ApplicationManager.INSTANCE.register(context, "none.ACTION_CONNECTED", null, null, 0, 0, null);
    }

    /**
     * Fills the first list of the created screen with two single-line items; every other callback
     * is left empty.
     */
    private static class Rows implements ListScreenListener {
        @Override
        public void onCreate(Screen screen) {
            // The screen is assumed to be a ListScreen; any other screen type fails the test with
            // a ClassCastException.
            ListScreen list = (ListScreen) screen;
            // The item count of 2 matches the two texts set below and the row count the tests
            // expect from the head unit.
            SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator.createItems(list.getList(0),
                    SingleLineTextItem.class, 2);
            items[0].setText("One");
            items[1].setText("Two");
            list.getList(0).setItems(items);
        }

        @Override
        public void onEnter() {
        }

        @Override
        public void onExit() {
        }

        @Override
        public void onDestroy(Screen screen) {
        }

        @Override
        public void onWaitingAnimationCanceled() {
        }

        @Override
        public void onItemClick2(int listIndex, int itemIndex, Item item) {
        }
    }

    @Test
    public void listScreenShowsItsItemsInTheCar() throws Exception {
        final Integer handle = showList();
        // Column 2 of each row holds an item's text, and rows keep the order in which the items
        // were set.
        RHMIDataTable table = car.rows(handle, 131, 431, 2);
        assertNotNull("list rows shown", table);
        assertEquals("One", table.data[0][2]);
        assertEquals("Two", table.data[1][2]);
    }

    /** Items with second lines but no icon sizes or icons, as the car core interface allows, are shown. */
    @Test
    public void itemsWithSecondLinesAndNoIconsAreShown() throws Exception {
        final Integer handle = showList();
        // Waits for the table that Rows produced first, so the setItems call below replaces rows
        // that already exist instead of racing them.
        assertNotNull("list rows shown", car.rows(handle, 131, 431, 2));
        ((CarCore) Remoting.getCurrent().getSender(CarCore.class)).setItems("L:0:0", new String[] { "One", "Two" },
                new String[] { "first", "second" }, null, null, null);
        // This overload takes a predicate on the table; it passes once the first row's text is the
        // first and second lines joined by a newline, "One" + "\n" + "first" giving "One\nfirst".
        assertNotNull("list rows shown", car.rows(handle, 131, 431, 0, 2, data -> "One\nfirst".equals(data[0][2])));
    }

    /** Joins the app to basecore and has the car show its list screen; gives the app's handle on the head unit. */
    private Integer showList() throws Exception {
        // Gives the Robolectric Bluetooth adapter an address and sets the package's version code
        // to 3 before the app registers.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 3;

        // the app: on the connect broadcast it joins basecore, which then initializes it
        ApplicationManager.INSTANCE.register(context, "basecore.ACTION_CONNECTED", "basecore.ACTION_DISCONNECTED",
                ApplicationType.MULTIMEDIA, 0, 0, BrandType.MINI);
        // Only onInit does anything: it installs Rows on the Application passed as the first
        // argument, and every call returns null.
        final PlayerApplicationListener listener = (PlayerApplicationListener) Proxy.newProxyInstance(
                PlayerApplicationListener.class.getClassLoader(), new Class<?>[] { PlayerApplicationListener.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("onInit")) {
                        ((com.sysalio.connected.car.app.Application) args[0]).setScreenListener(new Rows());
                    }
                    return null;
                });
        // Asks for the application with the proxy listener once the connect broadcast arrives,
        // which is how the app joins basecore.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ApplicationManager.INSTANCE.getApplication(c, listener);
            }
        }, new IntentFilter("basecore.ACTION_CONNECTED"));

        TestCar.launch(car.startIntent("basecore"));
        // Polls until ApplicationManager reports an application, meaning basecore has initialized
        // it.
        assertNotNull("app initialized", await(() -> ApplicationManager.INSTANCE.getApplication()));
        final Integer handle = await(() -> car.headUnit.getRhmiHandle("basecore"));

        // the entry picked: the car shows the first list state (visible, then focus)
        car.headUnit.sendActionEvent(handle, 2, Collections.emptyMap());
        car.show(handle, 21);
        return handle;
    }
}
