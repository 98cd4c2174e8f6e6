/*
 * Tests the screen-SDK side against a recording car core, with no head unit involved. connect
 * creates a Remoting channel for the app name and registers a proxy CarCore that logs every call
 * with its arguments into calls. It takes the CarSdk sender the tests use to act as the car,
 * registers the app with ApplicationManager and sends onInit. The listener classes append
 * lifecycle and click events to events and keep the last created screen in shown. Each test sends
 * car-side calls, idles the main looper so posted work runs, and then compares the logged calls
 * and events in order.
 */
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
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeatureListener;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.input.SearchInputScreen;
import com.sysalio.connected.car.input.SearchInputScreenListener;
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
    /**
     * Each entry is a CarCore method name followed by Arrays.deepToString of its arguments, so
     * nested arrays appear with their contents.
     */
    private final List<String> calls = new ArrayList<String>();
    private final List<String> events = new ArrayList<String>();
    /**
     * The screen last passed to onCreate of any Listener; a test saves it before opening the next
     * screen.
     */
    private Screen shown;
    /**
     * The sender the tests call to play the car core's side of the remoting.
     */
    private CarSdk car;

    /** Joins the app to a recording car core; the car core initializes it and the app sets its entry screen. */
    private PlayerApplication connect(String appName, final ScreenListener entry) {
        Remoting core = Remoting.create(context, appName, null);
        // The recording core answers every call with null and only logs it.
        core.registerReceiver(CarCore.class, CarCoreReceiver.class, CarCore.class, Proxy.newProxyInstance(
                CarCore.class.getClassLoader(), new Class<?>[] { CarCore.class }, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.deepToString(args));
                    return null;
                }), appName);
        core.registerSender(CarSdk.class, CarSdkSender.class, appName);
        car = (CarSdk) core.getSender(CarSdk.class);
        // The connect and disconnect actions are derived from the app name, so each test's app
        // registers under names of its own.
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
        // No application exists before the car core initializes the app, so getApplication returns
        // null here.
        assertNull(ApplicationManager.INSTANCE.getApplication(context, listener));
        // onInit makes the app's listener receive onInit, which installs entry as the screen
        // listener.
        car.onInit(new String[0], new String[0]);
        // Runs the work the remoting posted to the main looper, so the application exists when it
        // is fetched below.
        idle();
        return (PlayerApplication) ApplicationManager.INSTANCE.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared base for the listeners; it records the created screen and the enter and destroy
     * callbacks.
     */
    private class Listener implements ScreenListener {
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

    }

    private class ListListener extends Listener implements ListScreenListener {
        @Override
        public void onItemClick2(int listIndex, int itemIndex, Item item) {
            events.add("item " + listIndex + ":" + itemIndex + " " + item.getData());
        }
    }

    private class PlayerListener extends Listener implements PlayerScreenListener {
        @Override
        public void onToolbarButtonClick(int index) {
            events.add("button " + index);
        }
    }

    private class SearchListener extends Listener implements SearchInputScreenListener {
        /**
         * The result listener is attached as soon as the search screen is created, before any
         * input arrives.
         */
        @Override
        public void onCreate(Screen screen) {
            super.onCreate(screen);
            ((SearchInputScreen) screen).setResultScreenListener(result);
        }

        @Override
        public void onInput(String input) {
            ((SearchInputScreen) shown).setSuggestions(new String[] { input + "1", input + "2" });
        }

        @Override
        public void onInputResult(int index) {
            events.add("result " + index);
        }
    }

    /**
     * The shared listener for search result screens; SearchListener attaches it when its screen is
     * created.
     */
    private final Listener result = new ListListener();

    /** A list screen shows its items in the car; picking one opens the item's target screen, which sees its data. */
    @Test
    public void listScreenShowsItemsAndOpensTheTargetOfTheClickedItem() {
        // Target screen of the second item; it receives that item's data through its previous
        // screen.
        final Listener details = new ListListener();
        connect("sdk.list", new ListListener() {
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
        // Only the entry target has been sent so far, because no screen has been created yet.
        assertEquals(List.of("setTarget[sdk.list, L]"), calls);

        car.a("L");
        car.b("L");
        idle();
        // Saved before the click, so it can be compared with the previous screen of the target
        // screen below.
        Screen list = shown;
        // The list's item target is set at index 0:1 only, because only the second item has a
        // target screen, and setItems carries both texts.
        assertEquals(List.of("setTarget[sdk.list, L]", "setTarget[L:0:1, L]", "setItems[L:0:0, [One, Two], null, null, null, null]"), calls);

        car.f("L:0:1");
        car.a("L:0:1/L");
        idle();
        // The click reports list 0, item 1 and the data "second"; onEnter is logged once in the
        // list.
        assertEquals(List.of("onInit", "onEnter", "item 0:1 second"), events);
        // The opened screen links back to the list it was opened from, which keeps the clicked
        // item.
        assertSame(list, shown.getPreviousScreen());
        assertEquals("second", shown.getPreviousScreen().getClickedItem().getUserData());
    }

    /** The speller's words get suggestions; a picked one opens the result screen, even on a path of its own. */
    @Test
    public void searchInputSuggestsAndOpensTheResultScreen() {
        connect("sdk.search", new SearchListener());
        car.a("Is");
        car.b("Is", "ab");
        idle();
        Screen search = shown;
        // Picking suggestion 1 must reach onInputResult as "result 1".
        car.sendResult("Is", 1);
        car.a("L");
        idle();
        // The result screen's target is set under the search screen's path, even though the screen
        // is opened on path "L".
        assertEquals(List.of("setTarget[sdk.search, Is]", "setTarget[Is:0, L]", "setSuggestionList[Is, [ab1, ab2]]"),
                calls);
        assertEquals(List.of("onInit", "result 1"), events);
        // The result screen links back to the search screen it was opened from.
        assertSame(search, shown.getPreviousScreen());
    }

    /** The player screen's widgets and the player's calls reach the car, and the car's keys reach the player. */
    @Test
    public void playerScreenAndKeysGoBetweenCarAndPlayer() {
        PlayerApplication app = connect("sdk.player", new PlayerListener());
        car.a("P");
        car.onPlay();
        car.onPlayerNext();
        idle();
        PlayerScreen player = (PlayerScreen) shown;
        player.getTitle().setText("Song");
        // Setting the same text twice produces a single setText call in the expected log.
        player.getTitle().setText("Song");
        player.getProgress().setProgress(40);
        player.getToolbarButton(5).setEnabled(false);
        app.updateNowPlaying("Artist", "Album", "Song");
        idle();
        // The widget ids come from the v2 resources, so the expected strings below do not depend
        // on fixed numbers.
        int title = CarResourceProvider.forVersion("v2").getWidgetId("player_lblTitle");
        int gauge = CarResourceProvider.forVersion("v2").getWidgetId("player_gaugeProgess");
        // Labels and gauges are addressed as path$widgetId, while toolbar buttons are addressed as
        // path:index.
        assertEquals(List.of("setTarget[sdk.player, P]", "setText[P$" + title + ", Song]",
                "setPosition[P$" + gauge + ", 40]", "setEnabled[P:5, false]",
                "setMultimediaInfo[Artist, Album, Song]"), calls);

        car.f("P:5");
        car.d("P");
        car.onPlaylistItemClicked(1);
        idle();
        // The cluster feature is registered only after the first playlist click, so that click is
        // reported as onPlaylistClick and the second one as "cluster 2".
        app.getInstrumentClusterFeature(new InstrumentClusterFeatureListener() {
            @Override
            public void onPlaylistRequested() {
            }

            @Override
            public void onPlaylistItemSelected(int index) {
                events.add("cluster " + index);
            }
        });
        car.onPlaylistItemClicked(2);
        idle();
        // Order matters: the player's key events, the button click, the destroy, and then the two
        // playlist clicks, each reported through the channel in place at the time.
        assertArrayEquals(new String[] { "onInit", "onPlay", "onNext", "button 5", "onDestroy", "onPlaylistClick",
            "cluster 2" }, events.toArray());
        // After the click, the screen's clicked item is the toolbar button that was pressed.
        assertSame(player.getToolbarButton(5), player.getClickedItem());
    }
}
