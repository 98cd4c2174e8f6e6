/*
 * Drives the main screen: an info pane showing cached vehicle values, and an apps pane with two
 * paged grids of activated and deactivated car apps, switched by a tab handle the user taps or
 * drags. Touches on the three tab views go through mTabClickListener to selectTab and
 * dragNdropHandler. While the finger moves, the handle is scrolled; on release TabScroller snaps
 * it up or down. These paths share mIsUp, mDragTimer and mSelectedTab. onStart either leaves for
 * the tutorial or refreshes the lists from CarApplicationStore and the values from CacheHelper,
 * and onResume/onPause pair a local broadcast receiver that rebuilds the lists.
 */
package com.sysalio.connected.base.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.animations.ResultAnimation;
import com.sysalio.connected.base.ui.main.draggrid.AppItem;
import com.sysalio.connected.base.ui.main.draggrid.DragAnimationHolder;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.ICarApplicationStatusListener;
import com.sysalio.connected.base.ui.main.draggrid.IDragListener;
import com.sysalio.connected.base.ui.main.draggrid.ListReferenceHolder;
import com.sysalio.connected.base.ui.main.fragments.AppGridAdapter;
import com.sysalio.connected.base.ui.main.widget.PageIndicator;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.base.util.FormatHelper;
import com.sysalio.connected.base.util.LeakyBucket;
import com.sysalio.connected.base.util.VersionHelper;
import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.LineTitleImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Main activity of the connected base application. This class shows the
 * overview and the available apps.
 */
public class MainActivity extends BaseActivity {

    /** Logger */
    protected static final Logger sLogger = Logger.getLogger("connected.base.main");

    /** During this time tutorial will be overlayed */
    private static final int TUTORIAL_OVERLAY_SHOWING_TIME = 5000;

    public static final int RESULT_CODE = 100;

    /**
     * Set true in onCreate and false at the very end of onDestroy, only after super.onDestroy has
     * returned.
     */
    public static boolean sIsMainActivityCreated = false;

    /**
     * Handle offset for the up position; when the handle is up, animateTabs adds it to the current
     * scroll, so with 0 the target is the current scroll itself.
     */
    private static final int TAB_DRAG_HANDLE_UP_Y_POS = 0;
    /**
     * Converted to pixels in onCreate as mTabDragHandleDownYPosPx; the down position is a negative
     * scrollY, for example -200 px at density 2.0.
     */
    public static final int TAB_DRAG_HANDLE_DOWN_Y_POS_DP = -100;
    /**
     * Full handle travel in dp; TabScroller uses half of it as the snap threshold and scales the
     * animation duration by it.
     */
    public static final int TAB_SCROLL_RANGE_Y_DP = 100;

    /**
     * Distance in dp that the last-update status bar slides in when refreshTabs selects the info
     * tab with animation.
     */
    private final int STATUSBAR_LAST_UPDATE_SCROLL_RANGE_Y_DP = 20;

    /** One second. */
    private static final int SCROLL_DURATION = 1000;

    /**
     * Milliseconds after mDragTimer within which animateTabs always flips the handle to the other
     * position, however far it was dragged, so a quick tap toggles it.
     */
    private static final int SCROLL_TOLERANCE_TIMER = 100;

    /**
     * Horizontal boundary in pixels, read from a dimension in onCreate. Touches at or left of it
     * select the info tab; touches right of it, up to 30 px before the right edge of view bm,
     * select the apps tab. It stays -1 until onCreate.
     */
    int mTab1ClickableWidthPx = -1;

    /**
     * scrollY of mHandleButtons at the down position, set in onCreate; -1 before that.
     */
    int mTabDragHandleDownYPosPx = -1;

    /**
     * Pixel form of STATUSBAR_LAST_UPDATE_SCROLL_RANGE_Y_DP, computed in onCreate.
     */
    private int mStatusbarLastUpdateScrollRangeYPx = -1;

    /**
     * Pixel form of TAB_SCROLL_RANGE_Y_DP; animateTabs divides by it, so onCreate must run before
     * any tab animation.
     */
    private int mTabScrollRangeYPx = -1;

    /**
     * An instance field, but final with a constant initializer, so it still counts as a
     * compile-time constant and can serve as a switch case label.
     */
    private final int SELECTED_TAB_INFO = 0;
    private static final int SELECTED_TAB_APPS = 1;

    /**
     * An installed version code of the checked package below this value triggers the warning toast
     * in checkJourneyMateCompatibility.
     */
    private static final int JOURNEY_MATE_ANDROID_L_MIN_VERSION = 1503;

    /**
     * Result of selectTab on the last ACTION_DOWN. It is kept across the MOVE and UP events of the
     * same gesture so that they know whether that touch switched tabs.
     */
    boolean mTabChanged = false;
    /**
     * True while the handle rests at the up position. Only animateTabs flips it, and
     * TabScroller.run selects the info tab when an animation ends with it false.
     */
    boolean mIsUp = false;
    /**
     * Starts at SELECTED_TAB_INFO; the initial pane visibility is applied by refreshTabs(false) at
     * the end of onStart.
     */
    private int mSelectedTab = 0;

    /**
     * Scrolled vertically by dragging and by TabScroller; the touch listener compares its scrollY
     * with 0 and with mTabDragHandleDownYPosPx.
     */
    View mHandleButtons;

    private View mAppTabAbove;
    private View mAppTabBelow;
    private View mInfoTab;
    private View mBottom;


    /**
     * Last-update status text view; it and the two panes below are set to null in onDestroy.
     */
    private View mStatusbarLastUpdate;

    private View mDragInfoPane;

    private View mDragAppPane;

    /**
     * Pager of the activated apps grid, backed by ListReferenceHolder.TOP.
     */
    ViewPager mPagerTop;

    /**
     * Pager of the deactivated apps grid, backed by ListReferenceHolder.BOTTOM.
     */
    ViewPager mPagerBottom;

    /**
     * Time in ms of the last ACTION_DOWN on a tab, or of a drag start from the activated grid;
     * animateTabs compares it with SCROLL_TOLERANCE_TIMER.
     */
    long mDragTimer = 0;

    /**
     * Each drag distance computed on ACTION_MOVE is added here. The handle is then scrolled to
     * whatever take() returns, not directly to the raw distance.
     */
    private final LeakyBucket<Integer> mLeakyBucket = new LeakyBucket<Integer>(12, 1);

    /**
     * True while the tutorial highlight views are shown and not yet dismissed; the delayed
     * auto-hide in onStart checks it so that it does nothing after a click already did.
     */
    boolean highlightTutorial = false;

    /**
     * Given to the TOP holder in onCreate, moved on page swipes and reset in onStart from the
     * pager.
     */
    private PageIndicator mActivatedAppsPageIndicator;

    /**
     * Same role as the field above, for the BOTTOM holder and the deactivated apps pager.
     */
    private PageIndicator mDeactivedAppsPageIndicator;

    /** List of app ids from the application store. */
    private List<String> mAppIds = null;

    /**
     * Stores a changed app status and refreshes the app lists.
     */
    ICarApplicationStatusListener mCarAppStatusListener = new ICarApplicationStatusListener() {
        @Override
        public void onStatusChanged(String appId, String status) {
            // The status is written to the store first because updateListCarApps re-reads every
            // status from the store; only then does the app land in the matching list.
            CarApplicationStore.getInstance(MainActivity.this).updateAppStatus2(appId, status);
            updateListCarApps();
        }
    };

    /**
     * Shows the drop area highlight of the deactivated apps while dragging.
     */
    IDragListener mDeactiveAppDragListener = new IDragListener() {
        @Override
        public void onDragStarted() {
            findViewById(R.id.T).setVisibility(View.VISIBLE);
        }

        @Override
        public void onDragEnded() {
            findViewById(R.id.T).setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Switches to the apps tab and shows the drop area highlight of the
     * activated apps while dragging.
     */
    IDragListener mActiveAppDragListener = new IDragListener() {
        @Override
        public void onDragStarted() {
            // A drag out of the activated grid forces the apps tab; if that tab is already
            // selected, selectTab does nothing.
            selectTab(SELECTED_TAB_APPS);
            if (!mIsUp) {
                // Setting the timer to now makes animateTabs see an elapsed time under
                // SCROLL_TOLERANCE_TIMER, so it takes the flip branch and moves the handle fully
                // up wherever it sits.
                mDragTimer = System.currentTimeMillis();
                scollTabs();
            }
            findViewById(R.id.S).setVisibility(View.VISIBLE);
        }

        @Override
        public void onDragEnded() {
            findViewById(R.id.S).setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Touch listener of the tabs; selects the touched tab or drags the tab
     * handle.
     */
    View.OnTouchListener mTabClickListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean retVal = true;

            // Three horizontal zones: the apps tab from mTab1ClickableWidthPx to 30 px before the
            // right edge of view bm, the info tab at or left of the boundary, and the strip
            // remaining on the right. Example: boundary 120 and bm width 600 give apps for 120 < x
            // < 570, info for x <= 120 and the strip for x >= 570.
            if (event.getX() > mTab1ClickableWidthPx
                    && event.getX() < findViewById(R.id.bm).getWidth() - 30) {
                // Tabs switch only on ACTION_DOWN; later events of the gesture reuse mTabChanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTabChanged = selectTab(SELECTED_TAB_APPS);
                }
                // With the handle up, a touch that just switched to the apps tab is consumed
                // without dragging; otherwise the gesture drives the handle.
                if (mIsUp && mTabChanged) {
                    retVal = true;
                } else {
                    retVal = dragNdropHandler(event);
                }
            } else if (event.getX() <= mTab1ClickableWidthPx) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTabChanged = selectTab(SELECTED_TAB_INFO);
                }
                // Switching to the info tab consumes the whole gesture whatever the handle
                // position; only a touch on the already selected info tab drags.
                if (mTabChanged) {
                    retVal = true;
                } else {
                    retVal = dragNdropHandler(event);
                }
            } else {
                // In the strip, a handle resting exactly at 0 or at the down position returns
                // false, leaving the event to other views; in between, the drag continues.
                if (mHandleButtons.getScrollY() == 0
                        || mHandleButtons.getScrollY() == mTabDragHandleDownYPosPx) {
                    retVal = false;
                } else {
                    retVal = dragNdropHandler(event);
                }
            }
            return retVal;
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sIsMainActivityCreated = true;

        // Pixel values are derived once here, before any touch or animation reads them.
        mTabDragHandleDownYPosPx = getDensityPixels(TAB_DRAG_HANDLE_DOWN_Y_POS_DP);
        mTabScrollRangeYPx = getDensityPixels(TAB_SCROLL_RANGE_Y_DP);
        mTab1ClickableWidthPx = getResources().getDimensionPixelSize(R.dimen.d);
        mStatusbarLastUpdateScrollRangeYPx =
                getDensityPixels(STATUSBAR_LAST_UPDATE_SCROLL_RANGE_Y_DP);

        // The info image gets no click listener; the settings and about images each open an
        // activity.
        ImageHolder infoImage = new ImageHolder(R.drawable.ae, null);
        ImageHolder settingsImage = new ImageHolder(R.drawable.as, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Class<?> settings = ConnectedAppHelper.getSettingsActivityClass(MainActivity.this);
                Intent myIntent = new Intent(MainActivity.this, settings);
                // The activity is started through the application context, which is not an
                // activity context, so FLAG_ACTIVITY_NEW_TASK is needed.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(myIntent);
            }
        });
        ImageHolder aboutImage = new ImageHolder(R.drawable.an, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainActivity.this, InfoActivity.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(myIntent);
            }

        });

        ActionbarImgLRRS1.setAsActionBar(this, infoImage, getResources()
                .getString(R.string.am), settingsImage, aboutImage);

        setContentView(R.layout.v);

        // In debug builds, the text between the first "(" and the last character of the version
        // label is appended, assuming the label ends with ")": "2.1 (305)" yields "305". Without a
        // "(" the full label is appended.
        if (Connected.isDebugMode()) {
            final TextView versionInfo = (TextView) findViewById(R.id.bL);
            final String versionLabel = VersionHelper.getVersionLabel(this);
            final int versionStartIndex = versionLabel.indexOf("(");
            final String version;
            if (versionStartIndex != -1) {
                version = versionLabel.substring(versionStartIndex + 1, versionLabel.length() - 1);
            } else {
                version = versionLabel;
            }
            final String appendVersion = versionInfo.getText().toString() + " " + version;
            versionInfo.setTextSize(16);
            versionInfo.setText(appendVersion);
        }

        // Looked up once and kept in fields because refreshTabs, the scrollers and the touch
        // handling use them repeatedly.
        mHandleButtons = this.findViewById(R.id.Y);

        mStatusbarLastUpdate = this.findViewById(R.id.as);
        mDragInfoPane = this.findViewById(R.id.R);

        mDragAppPane = this.findViewById(R.id.Q);
        
        
        if (Connected.isDebugMode()) {
            // Start the accessory service only in debug mode.
            startService(new Intent(this, BtService.class));
        }

        mPagerTop = (ViewPager) findViewById(R.id.aL);

        // Each pager's adapter is bound to one of the two static list holders; updateListCarApps
        // fills their content later.
        final AppGridAdapter pagerAdapter1 = new AppGridAdapter(getFragmentManager(),
                ListReferenceHolder.TOP);
        mPagerTop.setAdapter(pagerAdapter1);
        pagerAdapter1.notifyDataSetChanged();
        // Keeps the top indicator in step with swipes of the activated pager.
        mPagerTop.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndicatorTop(position);
            }

        });

        mPagerBottom = (ViewPager) findViewById(R.id.aK);
        final AppGridAdapter pagerAdapter2 = new AppGridAdapter(getFragmentManager(),
                ListReferenceHolder.BOTTOM);
        mPagerBottom.setAdapter(pagerAdapter2);
        pagerAdapter2.notifyDataSetChanged();
        mPagerBottom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndicatorBottom(position);
            }
        });

        mInfoTab = findViewById(R.id.bo);
        mBottom = findViewById(R.id.S);
        mAppTabBelow = findViewById(R.id.bn);
        mAppTabAbove = findViewById(R.id.bm);
        // All three tab views share one touch listener, which tells them apart by x position only,
        // not by the view.
        mInfoTab.setOnTouchListener(mTabClickListener);
        mAppTabBelow.setOnTouchListener(mTabClickListener);
        mAppTabAbove.setOnTouchListener(mTabClickListener);

        mActivatedAppsPageIndicator = (PageIndicator) findViewById(R.id.s);
        mDeactivedAppsPageIndicator = (PageIndicator) findViewById(R.id.t);

        // Wires both holders back to this activity: their page indicators, their drag callbacks,
        // and the one status listener that rebuilds both lists.
        ListReferenceHolder.TOP.setPageIndicator(mActivatedAppsPageIndicator);
        ListReferenceHolder.TOP.setDragListener(mActiveAppDragListener);
        ListReferenceHolder.TOP.setAppStatusListner(mCarAppStatusListener);
        ListReferenceHolder.BOTTOM.setPageIndicator(mDeactivedAppsPageIndicator);
        ListReferenceHolder.BOTTOM.setDragListener(mDeactiveAppDragListener);
        ListReferenceHolder.BOTTOM.setAppStatusListner(mCarAppStatusListener);

        selectTab(SELECTED_TAB_INFO);
    }

    /**
     * Multiplies dp by the display density and truncates toward zero: -100 dp at density 1.5 gives
     * -150, and 20 dp gives 30.
     */
    private int getDensityPixels(int dpPixel) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (dpPixel * metrics.density);
    }

    @Override
    protected void onDestroy() {

        // The holders are reached statically and can outlive this activity, so their indicators
        // are detached from this activity's views here.
        ListReferenceHolder.TOP.setPageIndicator(null);
        ListReferenceHolder.BOTTOM.setPageIndicator(null);

        // Nulling mDragAppPane lets the delayed runnable posted in onStart notice that the
        // activity was destroyed.
        mHandleButtons = null;
        mStatusbarLastUpdate = null;
        mDragInfoPane = null;
        mDragAppPane = null;

        super.onDestroy();
        sIsMainActivityCreated = false;
    }

    /**
     * Snaps the handle to the up or down position after a drag or a forced open. It animates by
     * reposting itself on the root view until the Scroller finishes.
     */
    private class TabScroller implements Runnable {
        private final Scroller scroller;
        private final View view;
        private int lastY = 0;

        /**
         * Create a scroller for the given view with the given context.
         *
         * @param context the current context.
         * @param view the view to scroll.
         */
        public TabScroller(final Context context, final View view) {
            this.scroller = new Scroller(context);
            this.view = view;
        }

        /**
         * Start the scroller animation over the given duration.
         *
         * @param duration the duration.
         */
        void animateTabs(int duration) {

            // At density 2 the down position is -200 and the range is 200. Not up at scrollY -150:
            // the target is 50, not above 100, so the view returns to -200 over 250 ms. Not up at
            // -50: the target is 150 > 100, so it becomes -50, mIsUp flips to true, and the view
            // moves to 0.
            final int currentY = view.getScrollY();
            int targetY;

            if (!mIsUp) {
                // Distance from the current scroll to the down position; with a negative down
                // position this is current + |down|.
                targetY = currentY - mTabDragHandleDownYPosPx;

                // A quick gesture, or a drag past half the range, aims for the up position instead
                // and flips mIsUp.
                if (((System.currentTimeMillis() - mDragTimer) < SCROLL_TOLERANCE_TIMER)
                        || targetY > mTabScrollRangeYPx / 2) {

                    targetY += -mTabScrollRangeYPx;
                    mIsUp = mIsUp ? false : true;
                }

            } else {
                // When up, the target equals the current scroll, so at -50 the view returns to 0.
                // Past -100, for example at -150, the range is added to give 50; the view drops to
                // -200 and mIsUp flips to false.
                targetY = currentY + TAB_DRAG_HANDLE_UP_Y_POS;

                if (((System.currentTimeMillis() - mDragTimer) < SCROLL_TOLERANCE_TIMER)
                        || targetY < -mTabScrollRangeYPx / 2) {
                    targetY += mTabScrollRangeYPx;
                    mIsUp = mIsUp ? false : true;
                }
            }

            // The duration is proportional to the distance: 1000 * 50 / 200 = 250 ms, and a target
            // of 0 gives 0 ms.
            final int realDuration = Math.abs(duration * targetY / mTabScrollRangeYPx);
            // The Scroller runs from currentY by targetY, while run() applies the opposite of each
            // step (lastY - y) to the view, so the view moves by -targetY in total.
            scroller.startScroll(0, currentY, 0, targetY, realDuration);
            lastY = currentY;
            // Posting to the root view queues each animation step on the UI thread.
            getWindow().getDecorView().getRootView().post(this);
        }

        @Override
        public void run() {
            // An animation that finishes with the handle down selects the info tab.
            if (scroller.isFinished()) {

                if (!mIsUp) {
                    selectTab(SELECTED_TAB_INFO);
                }

                return;
            }

            // computeScrollOffset updates getCurrY and returns false once the time is up; that
            // last step is still applied before the reposting stops.
            final boolean more = scroller.computeScrollOffset();
            final int y = scroller.getCurrY();

            final int diff = lastY - y;
            if (diff != 0) {
                view.scrollBy(0, diff);
                lastY = y;
            }

            if (more) {
                getWindow().getDecorView().getRootView().post(this);
            }
        }

    }

    /**
     * Slides the status bar view vertically by mStatusbarLastUpdateScrollRangeYPx, using the same
     * self-reposting scheme as TabScroller.
     */
    private class StatusbarScroller implements Runnable {
        private final Scroller scroller;
        private final View view;
        private int lastY = 0;
        private int scrollDistance = 0;
        private final boolean scrollUp;

        /**
         * Create a scroller for the given view with the given context.
         *
         * @param context the current context.
         * @param view the view to scroll.
         */
        public StatusbarScroller(final Context context, final View view,
                final boolean scrollUp) {

            this.scroller = new Scroller(context);
            this.view = view;
            this.scrollUp = scrollUp;
        }

        /**
         * Start the scroller animation over the given duration.
         *
         * @param duration the duration.
         */
        void animateStatusbar(int duration) {
            final int startY;
            final int ySize;

            // The Scroller always starts at the range value, and scrollUp selects a negative
            // delta. refreshTabs presets the view to -range and passes scrollUp: at density 2 the
            // Scroller runs 40 to 0, each lastY - y is positive, and the view scrolls from -40 to
            // 0 over 1000 ms.
            startY = mStatusbarLastUpdateScrollRangeYPx;
            if (!scrollUp) {
                ySize = mStatusbarLastUpdateScrollRangeYPx;
                this.scrollDistance = ySize;
            } else {
                ySize = -mStatusbarLastUpdateScrollRangeYPx;
                this.scrollDistance = ySize;
            }

            scroller.startScroll(0, startY, 0, ySize, duration);
            lastY = startY;
            getWindow().getDecorView().getRootView().post(this);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                if (mSelectedTab == SELECTED_TAB_APPS) {
                }
                return;
            }

            final boolean more = scroller.computeScrollOffset();
            final int y = scroller.getCurrY();

            // Same step as TabScroller: the view scrolls by the opposite of the Scroller's change
            // since the last frame.
            final int diff = lastY - y;
            if (diff != 0) {
                view.scrollBy(0, diff);
                lastY = y;
            }

            if (more) {
                getWindow().getDecorView().getRootView().post(this);

            }
        }

    }

    /**
     * Rebuilds the lists of activated and deactivated apps from the
     * application store.
     */
    final void updateListCarApps() {
        sLogger.info("updateListCarApps()");

        // hide the drop area highlights of both lists
        mActiveAppDragListener.onDragEnded();
        mDeactiveAppDragListener.onDragEnded();

        final List<AppItem> carAppsA = new ArrayList<AppItem>();
        final List<AppItem> carAppsI = new ArrayList<AppItem>();
        // Stored in mAppIds, which onStart also reassigns.
        mAppIds = CarApplicationStore.getInstance(this).getAppIds2();

        for (String appId : mAppIds) {

            sLogger.info("updateListCarApps(): processing %s", appId);

            final String status = CarApplicationStore.getInstance(this).getAppStatus2(appId);

            // Reserved ids are skipped, so they count in the logged total but appear in neither
            // list.
            if (CarApplicationLauncher.isReservedAppId(appId)) {
                // reserved apps are not listed
            } else if ("ACTIVATED".equalsIgnoreCase(status)
                    || "ACTIVATED_AND_LOGGED_OUT".equalsIgnoreCase(status)) {
                sLogger.info("is Acme -> activating %s", appId);
                // "ACTIVATED" or "ACTIVATED_AND_LOGGED_OUT", in any letter case, goes top. Any
                // other value goes bottom, a null status included, since equalsIgnoreCase(null) is
                // false.
                carAppsA.add(
                        new AppItem(appId, status));
            } else {
                sLogger.info("is Acme -> deactivating %s", appId);
                carAppsI.add(
                        new AppItem(appId, status));

            }
        }

        // Replaces the content of both static holders that back the two pager adapters.
        ListReferenceHolder.TOP.setListContent(this, carAppsA);
        ListReferenceHolder.BOTTOM.setListContent(this, carAppsI);

        setAppPoolTabVisible();
        // Each argument says whether that list has items; true hides the list's empty label in
        // setListEmpyLabels.
        setListEmpyLabels(carAppsA.size() > 0, carAppsI.size() > 0);

        sLogger.info("List CarApps updated - found %s apps.", String.valueOf(mAppIds.size()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcast-driven rebuilds happen only
        // between resume and pause.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                mApplicationsUpdatedReceiver);
    }

    /**
     * Receiver to get informed when the availability status of an application
     * changes.
     *
     */
    private final BroadcastReceiver mApplicationsUpdatedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the filter set in onResume rebuilds both lists from the
            // store; the intent's contents are not read.
            updateListCarApps();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Registered through LocalBroadcastManager, so only broadcasts sent through it inside this
        // process arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mApplicationsUpdatedReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));

        // Runs on every resume, so the warning toast can appear again each time.
        checkJourneyMateCompatibility();
    }

    /**
     * Looks up a fixed package name. A version code below JOURNEY_MATE_ANDROID_L_MIN_VERSION shows
     * a long toast, a newer one only logs, and a missing package throws NameNotFoundException,
     * which is caught and ignored.
     */
    private void checkJourneyMateCompatibility() {
        final PackageManager packageManager = getPackageManager();
        try {
            final PackageInfo packageInfo =
                    packageManager.getPackageInfo("com.bmw.a4a.travelassistant.row", 0);

            if (packageInfo != null) {
                if (packageInfo.versionCode < JOURNEY_MATE_ANDROID_L_MIN_VERSION) {
                    sLogger.warn("Old JourneyMate app installed: %s / %d", packageInfo.versionName,
                            packageInfo.versionCode);
                    Toast.makeText(this, R.string.ch, Toast.LENGTH_LONG).show();

                } else {
                    sLogger.info("JourneyMate app installed: %s / %d", packageInfo.versionName,
                            packageInfo.versionCode);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // we're fine - JourneyMate (Android) not installed
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Until the tutorial is completed, onStart leaves for the tutorial activity; the list and
        // value refreshes run only on the else branch.
        if (!ConnectedPreferences.isTutorialAbsolved(this)) {
            showTutorial();
        } else {

            // Refresh the list when returning to the main view.
            updateListCarApps();
            updateCDSValues();

            // Indicators are reset from each pager's current item and its number of child views.
            mActivatedAppsPageIndicator.setPage(mPagerTop.getCurrentItem(), mPagerTop.getChildCount());
            mDeactivedAppsPageIndicator.setPage(mPagerBottom.getCurrentItem(),
                    mPagerBottom.getChildCount());

            // A drag animation still running when the activity starts again, with no drag popup
            // open, is ended with a result animation for the dragged app.
            if (DragAnimationHolder.INSTANCE.isAnimating() && !DragGridView.isPopupShowing()) {

                mAppIds = CarApplicationStore.getInstance(this).getAppIds2();

                boolean isActivated = false;

                // Looks up the dragged app's current status. Only "ACTIVATED", in any case, counts
                // here, whereas the list building also accepts "ACTIVATED_AND_LOGGED_OUT"; an id
                // missing from the store leaves isActivated false.
                for (final String appId : mAppIds) {
                    if (appId.equals(DragAnimationHolder.INSTANCE.getDragListApplicationItem().getAppId())) {
                        final String status = CarApplicationStore.getInstance(this).getAppStatus2(appId);
                        isActivated = "ACTIVATED".equalsIgnoreCase(status);
                        break;
                    }
                }
                ResultAnimation.startResultAnimation(getWindow().getDecorView(), isActivated);

                // From the info tab, the apps tab is shown for 2000 ms and then switched back.
                if (mSelectedTab == SELECTED_TAB_INFO) {
                    selectTab(SELECTED_TAB_APPS);
                    final Handler handler = new Handler();
                    final Runnable r = new Runnable() {

                        @Override
                        public void run() {
                            // The panes are cleared in onDestroy; nothing to restore after that.
                            if (mDragAppPane != null) {
                                selectTab(SELECTED_TAB_INFO);
                            }
                        }
                    };
                    handler.postDelayed(r, 2000);
                }

            }

            // Shown once: the two highlight views stay until the tutorial button is clicked or
            // TUTORIAL_OVERLAY_SHOWING_TIME passes. Either path stores the highlighted flag, so
            // they do not appear again.
            if (!ConnectedPreferences.isTutorialHighlighted(this)) {

                highlightTutorial = true;
                final View tutorialButton = findViewById(R.id.K);

                final View highlightView = findViewById(R.id.bF);
                highlightView.setVisibility(View.VISIBLE);
                final View highlightViewSecond = findViewById(R.id.bG);
                highlightViewSecond.setVisibility(View.VISIBLE);

                tutorialButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {

                        hideTutorialHighlighter(highlightView, highlightViewSecond);

                        // Clearing the flag turns the pending timeout runnable into a no-op.
                        highlightTutorial = false;
                        ConnectedPreferences.setTutorialHighlighted(MainActivity.this, true);

                    }
                });

                // Created in onStart on the main thread, so the runnable runs there after the
                // delay.
                final Handler handler = new Handler();

                final Runnable r = new Runnable() {

                    @Override
                    public void run() {
                        if (highlightTutorial) {
                            hideTutorialHighlighter(highlightView, highlightViewSecond);
                            ConnectedPreferences.setTutorialHighlighted(MainActivity.this, true);
                        }
                    }
                };
                handler.postDelayed(r, TUTORIAL_OVERLAY_SHOWING_TIME);
            }
        }

        // Runs on both branches, even after showTutorial has called finish(); without animation it
        // only sets pane visibility for mSelectedTab.
        refreshTabs(false);
    }

    /**
     * Either view may be null; each is hidden only if present.
     */
    final void hideTutorialHighlighter(final View highlightView, final View highlightViewSecond) {
        if (highlightView != null) {
            highlightView.setVisibility(View.INVISIBLE);
        }

        if (highlightViewSecond != null) {
            highlightViewSecond.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Apps tab: hides the status bar and the info pane and shows the app pane. Info tab: the
     * reverse, and with animate the status bar slides from -mStatusbarLastUpdateScrollRangeYPx to
     * 0 through StatusbarScroller. Any other value changes nothing.
     */
    private void refreshTabs(boolean animate) {
        switch (mSelectedTab) {
            case SELECTED_TAB_APPS:
                mStatusbarLastUpdate.setVisibility(View.INVISIBLE);
                mDragInfoPane.setVisibility(View.INVISIBLE);
                mDragAppPane.setVisibility(View.VISIBLE);
                break;
            case SELECTED_TAB_INFO:
                mDragAppPane.setVisibility(View.INVISIBLE);
                mDragInfoPane.setVisibility(View.VISIBLE);

                mStatusbarLastUpdate.setVisibility(View.VISIBLE);
                if (animate) {
                    mStatusbarLastUpdate.setScrollY(-mStatusbarLastUpdateScrollRangeYPx);
                    new StatusbarScroller(getApplicationContext(), mStatusbarLastUpdate, true)
                            .animateStatusbar(SCROLL_DURATION);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Builds a new TabScroller on each call, starting from the handle's current scroll.
     */
    final void scollTabs() {
        new TabScroller(this, mHandleButtons).animateTabs(SCROLL_DURATION);
    }

    /**
     * DOWN stamps mDragTimer, UP snaps the handle through scollTabs, and MOVE scrolls the handle.
     * Every action returns true, so the touch listener consumes any event routed here.
     */
    final boolean dragNdropHandler(final MotionEvent event) {

        boolean retv = true;
        int currentY = 0;
        int offsetDragHandler_Y = 0;
        int down = 0;
        int up = 0;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDragTimer = System.currentTimeMillis();
                retv = true;
                break;
            case MotionEvent.ACTION_UP:
                scollTabs();
                retv = true;
                break;
            case MotionEvent.ACTION_MOVE:

                // Distance is measured from the info tab's top, the raw screen y and
                // getHandlePixelOffset_Y. It goes into the bucket even when the handle then does
                // not move.
                currentY = (int) event.getRawY();
                offsetDragHandler_Y = getHandlePixelOffset_Y();
                final int dragDistanceY =
                        (int) (mInfoTab.getY() - currentY + offsetDragHandler_Y);
                mLeakyBucket.add(dragDistanceY);
                // Down case: handle not up and distance strictly between the down position and 0.
                // With down -200 and range 200: 0 < d + 200 < 200, that is -200 < d < 0.
                down = (!mIsUp) && (dragDistanceY - mTabDragHandleDownYPosPx) < mTabScrollRangeYPx
                        && (dragDistanceY - mTabDragHandleDownYPosPx) > 0 ? 1 : 0;

                // Up case: handle up and 0 < -d < range, the same open interval -200 < d < 0 at
                // density 2.
                up = (mIsUp)
                        && (0 - dragDistanceY) < mTabScrollRangeYPx
                        && (0 - dragDistanceY) > 0 ? 1 : 0;

                if (up != 0 || down != 0) {
                    try {
                        // If take() throws IndexOutOfBoundsException, this move step is skipped
                        // and the handle keeps its position.
                        mHandleButtons.scrollTo(0, mLeakyBucket.take());
                    } catch (IndexOutOfBoundsException e) {
                        // ignored
                    }
                }
                retv = true;
                break;
            default:
                break;

        }

        return retv;
    }

    /**
     * Absolute height of the button - because Y axes is inversed, height is
     * added.
     */
    private int getHandlePixelOffset_Y() {
        // Example: bottom view at y 800, info tab height 60, range 200 gives 800 + 60 + 100 = 960.
        // The float sum is truncated before the integer half range is added.
        return (int) (mBottom.getY() + mInfoTab.getHeight()) + mTabScrollRangeYPx / 2;
    }

    final void setPageIndicatorBottom(final int position) {
            // Called from the bottom pager's page-change listener set in onCreate.
            mDeactivedAppsPageIndicator.setCurrentPage(position);
    }

    final void setPageIndicatorTop(final int position) {
            // Called from the top pager's page-change listener set in onCreate.
            mActivatedAppsPageIndicator.setCurrentPage(position);
    }

    /**
     * Activates/Deactives the apppool indicators of the top or bottom tab.
     */
    private void setAppPoolTabVisible() {
        // Info tab: bm hidden and bn shown; apps tab: the opposite. updateListCarApps calls this
        // as well as selectTab.
        switch (mSelectedTab) {
            case SELECTED_TAB_INFO:
                findViewById(R.id.bm).setVisibility(View.INVISIBLE);
                findViewById(R.id.bn).setVisibility(View.VISIBLE);
                break;
            case SELECTED_TAB_APPS:
                findViewById(R.id.bm).setVisibility(View.VISIBLE);
                findViewById(R.id.bn).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A true argument means that list has items and its empty label (view n for top, view L for
     * bottom) is hidden; false shows the label.
     */
    private void setListEmpyLabels(final boolean topEmpty, final boolean bottomEmpty) {

        if (topEmpty) {
            // top list active
            findViewById(R.id.n).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.n).setVisibility(View.VISIBLE);
        }
        if (bottomEmpty) {
            // bottom list active
            findViewById(R.id.L).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.L).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the tab actually changes, and only then are the panes refreshed with
     * animation and the tab views swapped. Selecting the current tab is a no-op returning false,
     * which the touch listener uses to decide whether to drag.
     */
    final boolean selectTab(int selectedTab) {
        final boolean changed = mSelectedTab != selectedTab;

        if (changed) {
            mSelectedTab = selectedTab;
            refreshTabs(true);
            // update app & content pool tab

            setAppPoolTabVisible();
        }

        return changed;
    }

    /**
     * Returns 0.0 for unparsable text, so non-numeric cached values get the same placeholder as
     * zero. Callers test for null first, since parseDouble(null) throws NullPointerException, not
     * NumberFormatException.
     */
    private double getDoubleValue(String value) {
        double integerValue = 0.0;
        try {
            integerValue = Double.parseDouble(value);
        } catch (NumberFormatException ex) {
            integerValue = 0.0;
        }

        return integerValue;

    }

    /**
     * Fills the info pane from cached values: picks the range and mileage cache keys by vehicle
     * type, replaces null, zero or unparsable values with string cz, and sets the three title
     * lines and their icons.
     */
    private void updateCDSValues() {
        final TextView statusbarLastUpdate = (TextView) this.findViewById(R.id.as);

        // Date of the cached update; when it is null, the status text and the handle visibility
        // are left as they were.
        final Date now = CacheHelper.getUpdateDate(getApplicationContext());
        String rangeValue = null;
        String mileageValue = null;
        // Electric and non-electric vehicles read range and mileage from different cache keys;
        // efficiency uses the same key for both.
        if (LocalizationManager.isElectricVehicle(this)) {
            rangeValue = CacheHelper.getCdsValue(getApplicationContext(), 4);
            mileageValue = CacheHelper.getCdsValue(getApplicationContext(), 6);
        } else {
            rangeValue = CacheHelper.getCdsValue(getApplicationContext(), 1);
            mileageValue = CacheHelper.getCdsValue(getApplicationContext(), 2);
        }
        String efficiencyValue = CacheHelper.getCdsValue(getApplicationContext(), 3);
        if (rangeValue == null || getDoubleValue(rangeValue) == 0.0) {
            rangeValue = getResources().getString(R.string.cz);
        } else {
            // For electric vehicles a real range value gets " %" appended; the placeholder does
            // not.
            if (LocalizationManager.isElectricVehicle(this)) {
                rangeValue += " %";
            }
        }

        if (mileageValue == null || getDoubleValue(mileageValue) == 0.0) {
            mileageValue = getResources().getString(R.string.cz);
        }
        if (efficiencyValue == null || getDoubleValue(efficiencyValue) == 0.0) {
            efficiencyValue = getResources().getString(R.string.cz);
        }
        if (now != null) {
            // The handle buttons are made visible only when an update date exists.
            mHandleButtons.setVisibility(View.VISIBLE);
            final String dateTimeString =
                    LocalizationManager.formatDate(this, now) + " "
                            + LocalizationManager.formatDateForVehicle(this, now);
            statusbarLastUpdate.setText(String.format(
                    getString(R.string.Z), dateTimeString));
            statusbarLastUpdate.setVisibility(View.VISIBLE);
        }

        final LineTitleImgLS1 lineTitleFirst = (LineTitleImgLS1) findViewById(R.id.aw);
        final LineTitleImgLS1 lineTitleSecond = (LineTitleImgLS1) findViewById(R.id.ay);
        final LineTitleImgLS1 lineTitleThird = (LineTitleImgLS1) findViewById(R.id.ax);

        final View infoPane = findViewById(R.id.bo);

        final ImageView imageViewFirst = (ImageView) lineTitleFirst.findViewById(R.id.ak);
        final ImageView imageViewSecond = (ImageView) lineTitleSecond.findViewById(R.id.ak);
        final ImageView imageViewThird = (ImageView) lineTitleThird.findViewById(R.id.ak);

        String firstString = null;
        String thirdString = null;

        // For this brand the icons of all three lines are hidden with GONE, and each line gets
        // padding 16, 4, 0, 0 in pixels, as setPadding takes pixels.
        if (Connected.carBrand == CarBrand.MINI) {

            imageViewFirst.setVisibility(View.GONE);
            lineTitleFirst.setPadding(16, 4, 0, 0);
            imageViewSecond.setVisibility(View.GONE);
            lineTitleSecond.setPadding(16, 4, 0, 0);
            imageViewThird.setVisibility(View.GONE);
            lineTitleThird.setPadding(16, 4, 0, 0);

        }

        // Electric: the range text is used as is, possibly carrying " %". Otherwise it goes
        // through formatIntegerString. Backgrounds, icons and labels differ between the two
        // branches.
        if (LocalizationManager.isElectricVehicle(this)) {
            infoPane.setBackgroundResource(R.drawable.aR);

            imageViewFirst.setImageResource(R.drawable.aj);
            firstString = getString(R.string.ag);

            imageViewThird.setImageResource(R.drawable.al);
            thirdString = getString(R.string.ak);
            lineTitleFirst.setTitleSlot(firstString + " " + rangeValue);
        } else {
            infoPane.setBackgroundResource(R.drawable.aQ);

            imageViewFirst.setImageResource(R.drawable.ai);
            firstString = getString(R.string.al);

            imageViewThird.setImageResource(R.drawable.ak);
            thirdString = getString(R.string.aj);
            lineTitleFirst.setTitleSlot(firstString + " "
                    + FormatHelper.formatIntegerString(getApplicationContext(), rangeValue));
        }

        // Efficiency and mileageValue go through formatDecimalString, the placeholder included.
        lineTitleSecond.setTitleSlot(getString(R.string.ah) + " "
                + FormatHelper.formatDecimalString(getApplicationContext(), efficiencyValue));

        lineTitleThird.setTitleSlot(thirdString + " "
                + FormatHelper.formatDecimalString(getApplicationContext(), mileageValue));
    }

    /**
     * Starts the tutorial with accessedFromInfoSection false, then finishes this activity,
     * removing it from the back stack.
     */
    private void showTutorial() {

        final Intent i = new Intent(this, InfoTutorialActivity.class);
        i.putExtra("accessedFromInfoSection", false);
        startActivity(i);
        finish();

    }
}
