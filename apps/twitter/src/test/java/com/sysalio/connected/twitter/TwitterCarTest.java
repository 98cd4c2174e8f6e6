package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.google.common.io.ByteStreams;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.data.DataContainer;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.twitter.TwitterServer;

/**
 * The car side against the head-unit and Twitter stand-ins, logged in on the phone: the main screen shows the
 * timeline; a tweet's favourite and retweet, and a template tweet filled with car data, reach Twitter.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterCarTest extends TwitterServerTest {

    @Rule
    public final TestCar car = new TestCar();
    private String ui;
    private int handle;
    private int shown;

    @Before
    public void startCar() throws Exception {
        Application app = car.context;
        String[] token = server.accessToken(ann);
        app.getSharedPreferences("twitter.auth", Context.MODE_PRIVATE).edit().putString("oauth_token", token[0])
                .putString("oauth_token_secret", token[1]).commit();
        ui = new String(ByteStreams.toByteArray(app.getAssets().open("carapplications/twitter/ui_description.xml")),
                StandardCharsets.UTF_8);

        handle = car.startAndUpload("twitter");
    }

    /** Ends the updates as the car application's end does (the test car is not ended between tests of a class). */
    @After
    public void stopUpdates() {
        TwitterManager.INSTANCE.uninitializeTwitterManager();
    }

    /** The model of a widget in the UI description. */
    private int model(int widget) {
        Matcher m = Pattern.compile(" id=\"" + widget + "\" model=\"(\\d+)\"").matcher(ui);
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /** The action id the head unit sends for a widget: its own, or the app's part of its combined action. */
    private int action(int widget) {
        Matcher m = Pattern.compile(" id=\"" + widget + "\"[^>]* action=\"(\\d+)\"").matcher(ui);
        assertTrue(m.find());
        Matcher combined = Pattern.compile("<combinedAction id=\"" + m.group(1) + "\"[^>]*>\\s*<raAction id=\"(\\d+)\"")
                .matcher(ui);
        return Integer.parseInt(combined.find() ? combined.group(1) : m.group(1));
    }

    /** The head unit leaves the state it shows and shows another: their visible and focus events. */
    private void show(int state) {
        if (shown != 0) {
            car.headUnit.sendHmiEvent(handle, shown, 11, Collections.singletonMap((byte) 0x17, Boolean.FALSE));
        }
        shown = state;
        car.show(handle, state);
    }

    /** The head unit asks a list for its row {@code index} until the row holds {@code text}. */
    private String row(int list, int index, String text) throws Exception {
        Map<Byte, Object> range = new HashMap<Byte, Object>();
        range.put((byte) 5, Integer.valueOf(index));
        range.put((byte) 6, Integer.valueOf(1));
        return await(() -> {
            car.headUnit.sendHmiEvent(handle, list, 2, range);
            Object table = car.headUnit.getData(handle, model(list));
            String first = table instanceof RHMIDataTable && ((RHMIDataTable) table).data != null
                    && ((RHMIDataTable) table).data.length > 0 ? Arrays.toString(((RHMIDataTable) table).data[0]) : "";
            return first.contains(text) ? first : null;
        });
    }

    private void click(int widget, int row) {
        car.headUnit.sendActionEvent(handle, action(widget), TestCar.row(row));
    }

    /** Waits until the widget's property "visible" (3) is {@code visible}. */
    private boolean visible(int widget, boolean visible) throws Exception {
        Map<Integer, Boolean> value = Collections.singletonMap(0, visible);
        return await(() -> value.equals(car.headUnit.getProperty(handle, widget, 3)));
    }

    @Test
    public void showsTimelineAndSendsFavouriteRetweetAndTemplateTweet() throws Exception {
        long bob = server.addUser("Bob Rider", "bob");
        TwitterServer.Tweet hello = server.tweet(bob, "Hello from the road #car");

        show(352);
        assertNotNull("timeline on the main screen", row(357, 0, "Hello from the road"));

        // a tweet of the news list: favourite, then retweet it
        show(R.id.Twitter_State_NewsList);
        row(R.id.hmi_Twitter_News_List_Messages, 0, "Hello from the road");
        click(R.id.hmi_Twitter_News_List_Messages, 0);
        show(69);
        click(83, 0);
        assertEquals(hello.id, (long) await(() -> server.favorites(ann).isEmpty() ? null : server.favorites(ann).iterator().next()));
        click(85, 0);
        show(203);
        click(245, 0);
        show(R.id.state_post_send_status);
        assertEquals(hello, await(() -> server.tweets().get(0).retweeted));

        // a template filled with the outside temperature that the car reports (relayed by the host app as this broadcast)
        car.context.sendBroadcast(new Intent("ACTION_QUERY_CDS_VALUE_UPDATE")
                .putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 78).putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", "{\"temperatureExterior\":3}"));
        show(352);
        click(361, 0);
        show(R.id.state_post_template_list);
        String template = row(R.id.widget_post_message_list, 1, "bi ");
        click(R.id.widget_post_message_list, 1);
        show(203);
        click(245, 0);
        show(R.id.state_post_send_status);
        String sent = await(() -> server.tweets().get(0).text.startsWith("bi ") ? server.tweets().get(0).text : null);
        assertTrue(template, template.contains(sent));
    }

    /** Paging back on the newest tweet of the news list stays on it: the favourite then marks that tweet. */
    @Test
    public void previousOnTheFirstTweetStaysOnIt() throws Exception {
        long bob = server.addUser("Bob Rider", "bob");
        server.tweet(bob, "Good morning");
        TwitterServer.Tweet hello = server.tweet(bob, "Hello from the road");

        show(352);
        row(357, 0, "Hello from the road");
        show(R.id.Twitter_State_NewsList);
        row(R.id.hmi_Twitter_News_List_Messages, 0, "Hello from the road");
        click(R.id.hmi_Twitter_News_List_Messages, 0);
        show(69);
        click(81, 0);
        click(83, 0);
        assertEquals(hello.id, (long) await(() -> server.favorites(ann).isEmpty() ? null : server.favorites(ann).iterator().next()));
    }

    /** A user whose timeline is empty (none has been saved, so it has no update time) opens the news list. */
    @Test
    public void newsListOfAnEmptyTimelineOpens() throws Exception {
        // an earlier test of this class may have saved a timeline and its update time in this process
        Field data = TwitterManager.class.getDeclaredField("mDataContainer");
        data.setAccessible(true);
        Field updated = DataContainer.class.getDeclaredField("timelineUpdateTime");
        updated.setAccessible(true);
        updated.set(data.get(TwitterManager.INSTANCE), null);

        show(352);
        assertTrue("no tweets on the main screen", visible(435, true));
        show(R.id.Twitter_State_NewsList);
        assertTrue(visible(R.id.hmi_Twitter_News_Button_Loading, true));
    }

    /** A tweet opened from the news list is read out and on to the next: back on the tweet screen, that one shows. */
    @Test
    public void tweetScreenShowsTheTweetReadOutLast() throws Exception {
        car.headUnit.setCapabilities(Collections.singletonMap("tts", "true"));
        long bob = server.addUser("Bob Rider", "bob");
        server.tweet(bob, "Good morning");
        server.tweet(bob, "Hello from the road");

        show(352);
        row(357, 0, "Hello from the road");
        show(R.id.Twitter_State_NewsList);
        row(R.id.hmi_Twitter_News_List_Messages, 0, "Hello from the road");
        click(R.id.hmi_Twitter_News_List_Messages, 0);
        show(69);
        row(96, 0, "Hello from the road");
        click(82, 0);
        show(4500);
        click(4505, 0);
        show(69);
        assertNotNull(row(96, 0, "Good morning"));
    }

    /** Airplane mode hides the news list; the next update (the timeline is still empty) shows the list again. */
    @Test
    public void newsListShowsAgainAfterAirplaneMode() throws Exception {
        show(352);
        assertTrue(visible(435, true));
        Settings.Global.putInt(car.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        show(R.id.Twitter_State_NewsList);
        assertTrue(visible(R.id.hmi_Twitter_News_List_Messages, false));

        Settings.Global.putInt(car.context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        click(R.id.hmi_Twitter_News_Button_Loading, 0);
        assertTrue(visible(R.id.hmi_Twitter_News_List_Messages, true));
    }

    /** The outside temperature rises from 3 to 17 degrees: the two templates for below 15 degrees leave the list. */
    @Test
    public void templatesThatNoLongerFitLeaveTheList() throws Exception {
        show(352);
        click(361, 0);
        show(R.id.state_post_template_list);
        row(R.id.widget_post_message_list, 0, "aW");
        car.context.sendBroadcast(new Intent("ACTION_QUERY_CDS_VALUE_UPDATE")
                .putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 78).putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", "{\"temperatureExterior\":3}"));
        row(R.id.widget_post_message_list, 2, "bm ");

        car.context.sendBroadcast(new Intent("ACTION_QUERY_CDS_VALUE_UPDATE")
                .putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 78).putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", "{\"temperatureExterior\":17}"));
        Map<Byte, Object> all = new HashMap<Byte, Object>();
        all.put((byte) 5, Integer.valueOf(0));
        all.put((byte) 6, Integer.valueOf(10));
        assertTrue(await(() -> {
            car.headUnit.sendHmiEvent(handle, R.id.widget_post_message_list, 2, all);
            Object table = car.headUnit.getData(handle, model(R.id.widget_post_message_list));
            return table instanceof RHMIDataTable && Integer.valueOf(8).equals(((RHMIDataTable) table).totalRows);
        }));
    }

    /** The car application ends (the accessory is detached): its car activities no longer listen for user images. */
    @Test
    public void endedCarActivitiesLeaveTheImageListeners() throws Exception {
        Field field = UserImageProvider.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(TwitterManager.INSTANCE.getUserImageProvider());
        // an earlier test's car may still hold its own listeners
        List<Object> earlier = new ArrayList<Object>(listeners);
        show(352);
        show(R.id.Twitter_State_NewsList);
        show(376);
        show(R.id.twitter_trend_tags);
        show(R.layout.twitter_timeline_view);
        List<Object> mine = new ArrayList<Object>();
        // the five car activities that list users
        await(() -> {
            mine.clear();
            mine.addAll(listeners);
            mine.removeAll(earlier);
            return mine.size() == 5;
        });

        final AtomicBoolean stopped = new AtomicBoolean();
        car.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                stopped.set("twitter".equals(i.getStringExtra("EXTRA_APPLICATION_ID")));
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED"));
        car.context.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        await(stopped::get);
        for (Object listener : mine) {
            assertFalse(listener.getClass().getName(), listeners.contains(listener));
        }
    }
}
