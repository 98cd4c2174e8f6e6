package com.sysalio.connected.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;

import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.ApplicationType;
import com.sysalio.connected.car.app.BrandType;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.kju.remoting.Remoting;
import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.headunit.HeadUnit;

/** A screen-SDK app shows its list screen in the car (the head-unit stand-in) through basecore. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSdkCarTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private HeadUnit headUnit;

    /** Drops the remoting channels, which are bound to the application context of the test that made them. */
    @Before
    @After
    public void resetRemoting() throws Exception {
        Field instances = Remoting.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        Remoting.setCurrent(null);
        ApplicationManager.INSTANCE.register(context, "none.ACTION_CONNECTED", null, null, 0, 0, null);
        if (headUnit != null) {
            headUnit.stop();
        }
    }

    private static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    private static class Rows implements ListScreenListener {
        @Override
        public void onCreate(Screen screen) {
            ListScreen list = (ListScreen) screen;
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
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        headUnit = new HeadUnit("127.0.0.1", port);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 3;
        CarSecurityService service = Robolectric.setupService(CarSecurityService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context.getPackageName(), CarSecurityService.class.getName()),
                service.onBind(new Intent()));

        // the app: on the connect broadcast it joins basecore, which then initializes it
        ApplicationManager.INSTANCE.register(context, "basecore.ACTION_CONNECTED", "basecore.ACTION_DISCONNECTED",
                ApplicationType.MULTIMEDIA, 0, 0, BrandType.MINI);
        final PlayerApplicationListener listener = (PlayerApplicationListener) Proxy.newProxyInstance(
                PlayerApplicationListener.class.getClassLoader(), new Class<?>[] { PlayerApplicationListener.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("onInit")) {
                        ((com.sysalio.connected.car.app.Application) args[0]).setScreenListener(new Rows());
                    }
                    return null;
                });
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ApplicationManager.INSTANCE.getApplication(c, listener);
            }
        }, new IntentFilter("basecore.ACTION_CONNECTED"));

        Intent start = new Intent();
        start.putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START);
        start.putExtra("EXTRA_APPLICATION_ID", "basecore");
        start.putExtra("EXTRA_APPLICATION_PKG_NAME", context.getPackageName());
        start.putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE");
        start.putExtra("address", "127.0.0.1");
        start.putExtra("port", port);
        start.putExtra("instance_id", 12);
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(start, 0, 1);
        assertNotNull("app initialized", await(() -> ApplicationManager.INSTANCE.getApplication()));
        final Integer handle = await(() -> headUnit.getRhmiHandle("basecore"));

        // the entry picked: the car shows the first list state (visible, then focus)
        headUnit.sendActionEvent(handle, 2, Collections.emptyMap());
        headUnit.sendHmiEvent(handle, 21, 11, Collections.singletonMap((byte) 0x17, Boolean.TRUE));
        headUnit.sendHmiEvent(handle, 21, 1, Collections.singletonMap((byte) 4, Boolean.TRUE));
        Map<Byte, Object> range = new HashMap<Byte, Object>();
        range.put((byte) 5, Integer.valueOf(0));
        range.put((byte) 6, Integer.valueOf(2));
        RHMIDataTable table = await(() -> {
            headUnit.sendHmiEvent(handle, 131, 2, range);
            Object data = headUnit.getData(handle, 431);
            return data instanceof RHMIDataTable && ((RHMIDataTable) data).data != null
                    && ((RHMIDataTable) data).data.length == 2 ? (RHMIDataTable) data : null;
        });
        assertNotNull("list rows shown", table);
        assertEquals("One", table.data[0][2]);
        assertEquals("Two", table.data[1][2]);
    }
}
