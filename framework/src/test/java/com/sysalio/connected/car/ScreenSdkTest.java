package com.sysalio.connected.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sysalio.connected.car.app.Application;
import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.ApplicationType;
import com.sysalio.connected.car.app.BrandType;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.player.PlayerScreen;
import com.sysalio.connected.car.player.PlayerScreenListener;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;
import com.sysalio.kju.remoting.Remoting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen-SDK app's screens and player calls reach the car core (here a recording one) over the remoting. */
@RunWith(RobolectricTestRunner.class)
public class ScreenSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<String>();
    private final List<String> events = new ArrayList<String>();
    private Screen shown;
    private CarSdk car;

    /** Joins the app to a recording car core; the car core initializes it and the app sets its entry screen. */
    private PlayerApplication connect(String appName, final ScreenListener entry) {
        Remoting core = Remoting.create(context, appName, null);
        core.registerReceiver(CarCore.class, CarCoreReceiver.class, CarCore.class, Proxy.newProxyInstance(
                CarCore.class.getClassLoader(), new Class<?>[] { CarCore.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.deepToString(args));
                    return null;
                }), appName);
        core.registerSender(CarSdk.class, CarSdkSender.class, appName);
        car = (CarSdk) core.getSender(CarSdk.class);
        ApplicationManager.INSTANCE.register(context, appName + ".ACTION_CONNECTED", appName + ".ACTION_DISCONNECTED",
                ApplicationType.MULTIMEDIA, 0, 0, BrandType.MINI);
        PlayerApplicationListener listener = (PlayerApplicationListener) Proxy.newProxyInstance(
                PlayerApplicationListener.class.getClassLoader(), new Class<?>[] { PlayerApplicationListener.class },
                (proxy, method, args) -> {
                    events.add(method.getName());
                    if (method.getName().equals("onInit")) {
                        ((Application) args[0]).setScreenListener(entry);
                    }
                    return null;
                });
        assertNull(ApplicationManager.INSTANCE.getApplication(context, listener));
        car.onInit(new String[0], new String[0]);
        idle();
        return (PlayerApplication) ApplicationManager.INSTANCE.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private abstract class Listener implements ListScreenListener, PlayerScreenListener {
        @Override
        public void onCreate(Screen screen) {
            shown = screen;
        }

        @Override
        public void onEnter() {
            events.add("onEnter");
        }

        @Override
        public void onExit() {
        }

        @Override
        public void onDestroy(Screen screen) {
            events.add("onDestroy");
        }

        @Override
        public void onWaitingAnimationCanceled() {
        }

        @Override
        public void onItemClick2(int listIndex, int itemIndex, Item item) {
            events.add("item " + listIndex + ":" + itemIndex + " " + item.getData());
        }

        @Override
        public void onToolbarButtonClick(int index) {
            events.add("button " + index);
        }
    }

    /** A list screen shows its items in the car; picking one opens the item's target screen, which sees its data. */
    @Test
    public void listScreenShowsItemsAndOpensTheTargetOfTheClickedItem() {
        final Listener details = new Listener() {
        };
        connect("sdk.list", new Listener() {
            @Override
            public void onCreate(Screen screen) {
                super.onCreate(screen);
                ListScreen list = (ListScreen) screen;
                SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator.createItems(list.getList(0),
                        SingleLineTextItem.class, 2);
                items[0].setText("One");
                items[1].setText("Two");
                items[1].setData("second");
                items[1].setTargetScreenListener(details);
                list.getList(0).setItems(items);
            }
        });
        assertEquals(List.of("setTarget[sdk.list, L]"), calls);

        car.a("L");
        car.b("L");
        idle();
        Screen list = shown;
        assertEquals(List.of("setTarget[sdk.list, L]", "setTarget[L:0:1, L]", "setItems[L:0:0, [One, Two], null, null, null, null]"), calls);

        car.f("L:0:1");
        car.a("L:0:1/L");
        idle();
        assertEquals(List.of("onInit", "onEnter", "item 0:1 second"), events);
        assertSame(list, shown.getPreviousScreen());
        assertEquals("second", shown.getPreviousScreen().getClickedItem().getUserData());
    }

    /** The player screen's widgets and the player's calls reach the car, and the car's keys reach the player. */
    @Test
    public void playerScreenAndKeysGoBetweenCarAndPlayer() {
        PlayerApplication app = connect("sdk.player", new Listener() {
        });
        car.a("P");
        car.onPlay();
        car.onPlayerNext();
        idle();
        PlayerScreen player = (PlayerScreen) shown;
        player.getTitle().setText("Song");
        player.getTitle().setText("Song");
        player.getProgress().setProgress(40);
        player.getToolbarButton(5).setEnabled(false);
        app.updateNowPlaying("Song", "Artist", "Album");
        idle();
        int title = CarResourceProvider.forVersion("v2").getWidgetId("player_lblTitle");
        int gauge = CarResourceProvider.forVersion("v2").getWidgetId("player_gaugeProgess");
        assertEquals(List.of("setTarget[sdk.player, P]", "setText[P$" + title + ", Song]",
                "setPosition[P$" + gauge + ", 40]", "setEnabled[P:5, false]",
                "setMultimediaInfo[Artist, Album, Song]"), calls);

        car.f("P:5");
        car.d("P");
        idle();
        assertArrayEquals(new String[] { "onInit", "onPlay", "onNext", "button 5", "onDestroy" }, events.toArray());
        assertSame(player.getToolbarButton(5), player.getClickedItem());
    }
}
