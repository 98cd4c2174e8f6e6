/*
 * Walks the main app from startup: accepting the terms makes the app broadcast a car-application
 * query, and the test answers it by handing a reply intent to CarApplicationUpdateService, which
 * records the app as deactivated in CarApplicationStore. MainActivity then lists it in the lower
 * grid of ListReferenceHolder.BOTTOM, and a drag is simulated by filling the DragAnimationHolder
 * singleton as a long press would and sending drag events to the upper grid. The drop must move
 * the item to ListReferenceHolder.TOP and mark it activated in the store. The second test fills
 * the CacheHelper cache before MainActivity starts and checks the info tab shows it.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragAnimationHolder;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.DragListApplicationItem;
import com.sysalio.connected.base.ui.main.draggrid.ListReferenceHolder;
import com.sysalio.connected.base.ui.main.draggrid.LocationXY;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.services.application.CarApplicationUpdateService;
import com.sysalio.connected.core.util.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Date;

/**
 * From the start: the user accepts the terms, the app that answers the query shows in the grid of deactivated
 * apps, and dragging it to the upper grid activates it in the store. The info tab shows the cached car values.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {

    @Test
    public void acceptsTheTermsAndActivatesAnAppByDragging() {
        Application app = RuntimeEnvironment.getApplication();
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class).setup().get();
        start.findViewById(R.id.aW).performClick();
        // Clicking accept on the startup screen records the acceptance in the application object.
        assertTrue(((MainApplication) app).isDisclaimerAccepted());

        Intent query = null;
        // Keeps the last query broadcast, in case the app sends it more than once.
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            if ("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY".equals(sent.getAction())) {
                query = sent;
            }
        }
        assertNotNull(query);
        // another installed app answers the query at the requestor's update service
        Intent reply = new Intent(query.getStringExtra("EXTRA_QUERY_REQUESTOR_ACTION"))
                .setClass(app, CarApplicationUpdateService.class)
                .putExtra("EXTRA_APPLICATION_ID", "news")
                .putExtra("EXTRA_APPLICATION_INFO", "{\"name\": \"News\"}")
                .putExtra("EXTRA_APPLICATION_PKG_NAME", "com.sysalio.connected.news")
                .putExtra("EXTRA_APPLICATION_STATUS", "DEACTIVATED")
                .putExtra("EXTRA_APPLICATION_MAIN_ACTION", "com.sysalio.connected.news.MAIN");
        ServiceController<CarApplicationUpdateService> update =
                Robolectric.buildService(CarApplicationUpdateService.class, reply).create();
        // onHandleIntent is called directly, so the app is in the store before MainActivity reads
        // it.
        ReflectionHelpers.callInstanceMethod(update.get(), "onHandleIntent", ClassParameter.from(Intent.class, reply));
        update.destroy();
        // Runs work the service posted to the main thread before the grids are built.
        ShadowLooper.idleMainLooper();

        // Marked before MainActivity is built, so it opens on its grids.
        ConnectedPreferences.setTutorialAbsolved(app, true);
        Intent main = Shadows.shadowOf(app).getNextStartedActivity();
        // The startup click must have started MainActivity, with the intent then used to build it.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        // No app is active yet, so the upper grid starts empty and the answered app is the lower
        // grid's first item.
        assertEquals(0, ListReferenceHolder.TOP.getListItems().size());
        DragListApplicationItem item = ListReferenceHolder.BOTTOM.getListItems().get(0);
        assertEquals("News", item.getTitle());

        // the drag from the lower grid, as a long press starts it, dropped on the upper grid
        DragGridView bottom = (DragGridView) ((ViewGroup) activity.findViewById(R.id.aK)).getChildAt(0)
                .findViewById(R.id.P);
        // Each pager's first page holds its grid under R.id.P; the drop target is the upper one.
        DragGridView top = (DragGridView) ((ViewGroup) activity.findViewById(R.id.aL)).getChildAt(0)
                .findViewById(R.id.P);
        // The drop handler reads the drag source from this singleton, so index, adapter, item,
        // start point and status are set as the long press would before any event is sent.
        DragAnimationHolder.INSTANCE.setDragSourceIndex(0);
        DragAnimationHolder.INSTANCE.setDragSourceAdapter(ListReferenceHolder.BOTTOM.getVehicleAppsAdapter(0));
        DragAnimationHolder.INSTANCE.setDragListApplicationItem(item);
        DragAnimationHolder.INSTANCE.setDragStart(new LocationXY(0, 0));
        DragAnimationHolder.INSTANCE.setDropStatus(DragAnimationHolder.DROP_STATUS.DROP_START);
        // The started event carries the dragged lower cell as local state, which the upper grid
        // uses to accept the drag.
        top.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setLocalState(bottom.getChildAt(0)).build());
        // Dropping at (10, 10) lands on the upper grid's first place.
        top.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(10).setY(10).build());
        // Runs the drop's posted updates before the store and lists are checked.
        ShadowLooper.idleMainLooper();

        assertEquals("ACTIVATED", CarApplicationStore.getInstance(app).getAppStatus2("news"));
        assertEquals("News", ListReferenceHolder.TOP.getListItems().get(0).getTitle());
        // The item must move, not copy: the lower grid ends empty.
        assertEquals(0, ListReferenceHolder.BOTTOM.getListItems().size());
    }

    @Test
    public void infoTabShowsTheCachedCarValues() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectedPreferences.setTutorialAbsolved(app, true);
        // The cached car value and its update date must be in place before MainActivity reads them
        // on setup.
        CacheHelper.setCdsValue(app, CacheHelper.TYPE_1, "350");
        CacheHelper.setUpdateDate(app, new Date());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The range tile's title must contain the cached value.
        TextView range = (TextView) activity.findViewById(R.id.aw).findViewById(com.sysalio.widget.base.R.id.titleView);
        assertTrue(range.getText().toString(), range.getText().toString().contains("350"));
        // The view R.id.as must be visible once cached values exist.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.as).getVisibility());
    }
}
