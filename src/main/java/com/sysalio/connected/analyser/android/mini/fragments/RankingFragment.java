/*
 * Shows driving rankings for the user once enough trips are stored, and otherwise shows a hint
 * that depends on the trip count. onCreateView counts trips and picks one of two layouts. In the
 * ranking layout, a popup lists two ranking types, and picking one stores currentListType, updates
 * the label and starts a download through RankingController. Results come back through
 * downloadHandler and are posted to the main thread, where a new adapter and an action bar subtext
 * are set. isLoading is shared between loadList and the callbacks, onResume reloads the current
 * type, and onPause cancels any download and closes the popup.
 */
package com.sysalio.connected.analyser.android.mini.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.adapter.MinimalismRankingListAdapter;
import com.sysalio.connected.analyser.android.mini.adapter.MinimalismSpinnerListAdapter;
import com.sysalio.connected.analyser.android.mini.utils.ActionbarImgLRS2Hide;
import com.sysalio.connected.analyser.business.ranking.RankingController;
import com.sysalio.connected.analyser.business.ranking.RankingInfoDownloadHandler;
import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.RankingItem;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment to display ranking.
 */
public class RankingFragment extends Fragment implements PopupWindow.OnDismissListener {
    static final Logger LOG = Logger.getLogger("connected.analyser");

    public static final String SECTION_NUMBER = "section_number";

    /**
     * Below this many stored trips the hint view is shown instead of the ranking list;
     * onCreateView and onResume both compare against it.
     */
    private static final int MIN_TRIPS_FOR_LIST = 4;

    private View rootView;
    private LayoutInflater inflater;
    private ViewGroup container;

    /**
     * Holds the activity until the controller is built in onCreateView, then the application
     * context, which adapters and type names use afterwards.
     */
    Context context;
    private RankingController controller;

    /**
     * Guards against overlapping downloads; loadList cancels the running download while this is
     * true.
     */
    boolean isLoading;

    /** Current type of displayed Rankings. Initially, we start with MyPositionList. */
    RankingController.RankingListType currentListType;
    private final RankingController.RankingListType DEFAULT_LIST_TYPE = RankingController.RankingListType.MyPositionList;

    TextView listTypeText;
    ListPopupWindow popupWindow;
    ListView listView;

    private MinimalismSpinnerListAdapter spinnerAdapter;

    MinimalismRankingListAdapter rankingAdapter;

    /**
     * Set once in onCreateView and read only to choose the hint text; onResume recounts without
     * storing the result.
     */
    private int tripCount;

    /**
     * The clicked row position is used directly as the list type id, so this relies on the row
     * order built in buildRankingTypes.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            /** Undim the Background! */
            RankingFragment.this.setOverlayDimmed(false);

            // Set before loading so that scrollListToPosition, run when results arrive, and a
            // later onResume both see the newly picked type.
            currentListType = RankingController.RankingListType.getListTypeById(position);
            RankingFragment.this.loadList(RankingController.RankingListType.getListTypeById(position));
            RankingFragment.this.listTypeText.setText(RankingController.RankingListType.getListTypeById(position)
                    .getName(RankingFragment.this.context));
            // Dismissing also fires onDismiss, which undims the overlay a second time.
            popupWindow.dismiss();
        }
    };

    /**
     * Bound to the main looper so the callbacks below can touch views by posting here, whatever
     * thread the controller calls them on.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private final RankingInfoDownloadHandler downloadHandler = new RankingInfoDownloadHandler() {
        @Override
        public void onCancelled() {
            isLoading = false;
        }

        @Override
        public void onFailed(final int reason) {
            LOG.debug("Ranking list download failed: statuscode:" + reason, new Object[0]);
            // Skips UI work once the fragment is detached, because getResources on a detached
            // fragment throws IllegalStateException.
            if (isAdded()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the list is cleared by swapping in an adapter over an empty
                        // list, and the subtext shows a status string with its own colour.
                        final List<RankingItem> emptyRanks = new ArrayList<RankingItem>();
                        rankingAdapter = new MinimalismRankingListAdapter(context, emptyRanks);
                        listView.setAdapter(rankingAdapter);
                        ActionbarImgLRS2Hide.setSubText(getResources().getString(R.string.al), R.color.q);
                    }

                });
            }
            // Cleared even when detached, so a later loadList does not cancel a download that has
            // already ended.
            isLoading = false;
        }

        @Override
        public void onException(final IOException e) {
            // Cleared here so a later loadList is allowed after an IOException.
            LOG.error("Exception occured during ranking list download: " + e.toString());
            isLoading = false;
        }

        @Override
        public void onSucceeded(final String stringData) {
            // This path leaves isLoading unchanged.
            LOG.debug("Ranking list download succeeded but with string instead of List<RankingItem>! The String is: "
                    + stringData, new Object[0]);
        }

        @Override
        public void onRankingsLoaded(final List<RankingItem> rankingList) {
            LOG.debug("Ranking list download succeeded: " + rankingList.toString(), new Object[0]);
            if (isAdded()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        rankingAdapter = new MinimalismRankingListAdapter(context, rankingList);
                        listView.setAdapter(rankingAdapter);
                        final Date now = new Date();
                        // The current time is formatted as year-month-day hour:minute and
                        // substituted for the %1$s placeholder in the subtext string.
                        final String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
                        ActionbarImgLRS2Hide.setSubText(
                                getResources().getString(R.string.ak).replace("%1$s", date), R.color.k);
                        // Runs after the new adapter is set, because the scroll check reads
                        // rankingAdapter.getCount().
                        scrollListToPosition();
                    }
                });
            }
            isLoading = false;
        }
    };

    /**
     * Cancels a download still in flight, so a type picked during loading replaces it and is
     * downloaded.
     */
    private void loadList(final RankingController.RankingListType newType) {
        // Cancelling first means only the newest request delivers results, so a type picked during
        // loading replaces the older list.
        if (isLoading) {
            controller.cancelDownload();
        }
        isLoading = true;

        // The result arrives later through downloadHandler, which clears isLoading again.
        controller.downloadRanking(newType);
    }

    /**
     * Only reached when tripCount is below MIN_TRIPS_FOR_LIST, so the last branch covers 2 and 3;
     * for 3 trips, %0 in the string is replaced by "3".
     */
    private void showEmptyView() {
        rootView = inflater.inflate(R.layout.j, container, false);
        final TextView hintText = (TextView) rootView.findViewById(R.id.Z);
        if (tripCount == 0) {
            hintText.setText(getResources().getString(R.string.K));
        } else if (tripCount == 1) {
            hintText.setText(getResources().getString(R.string.J));
        } else {
            hintText.setText(getResources().getString(R.string.I).replace("%0", String.valueOf(tripCount)));
        }
    }

    /**
     * Inflates the ranking layout, labels the picker with the default type, and anchors a modal
     * popup to that label; the list itself stays empty until the first download.
     */
    private View initRankingView() {
        rootView = inflater.inflate(R.layout.y, container, false);

        final List<Map<String, String>> list = buildRankingTypes();

        spinnerAdapter = new MinimalismSpinnerListAdapter(getActivity(), list, R.layout.ac,
                new String[] { "content" }, new int[] { R.id.aZ }, 2);

        listTypeText = (TextView) rootView.findViewById(R.id.ax);
        // Dims on touch-down and returns false so the touch is not consumed and the click listener
        // below still opens the popup.
        listTypeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent arg1) {
                /** Dim the Background! */
                RankingFragment.this.setOverlayDimmed(true);
                return false;
            }
        });
        listTypeText.setText(DEFAULT_LIST_TYPE.getName(context));

        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(spinnerAdapter);
        popupWindow.setModal(true);
        popupWindow.setVerticalOffset(5);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cJ));
        // set the anchor for the listview.
        popupWindow.setAnchorView(listTypeText);
        popupWindow.setOnItemClickListener(itemClickListener);
        // The fragment itself undims the overlay whenever the popup closes, including by a tap
        // outside it.
        popupWindow.setOnDismissListener(this);

        listTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.show();
            }
        });

        listView = (ListView) rootView.findViewById(R.id.R);

        // Starts undimmed in case the layout's foreground drawable is visible by default.
        setOverlayDimmed(false);

        return rootView;
    }

    /**
     * Row order is MyPositionList then Toplist; itemClickListener turns these row positions back
     * into types.
     */
    private List<Map<String, String>> buildRankingTypes() {
        final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        final Map<String, String> mine = new HashMap<String, String>();
        mine.put("content", RankingController.RankingListType.MyPositionList.getName(context));
        list.add(mine);
        final Map<String, String> top = new HashMap<String, String>();
        top.put("content", RankingController.RankingListType.Toplist.getName(context));
        list.add(top);
        return list;
    }

    /**
     * Returns 0 when the DAO manager, the trip DAO or the trip list is null, which routes
     * onCreateView to the hint view.
     */
    private int countTrips() {
        int tripCount = 0;
        final DaoManager manager = ManagerHolder.getInstance(context).getDaoManager();
        if (manager != null) {
            final TripDao tripDao = manager.getTripDao();
            if (tripDao != null) {
                final List<Trip> tripList = tripDao.findAll();
                if (tripList != null) {
                    tripCount = tripList.size();
                }
            }
        }
        return tripCount;
    }

    /**
     * Only for MyPositionList with more than 14 entries; with 15 entries it scrolls to row 10,
     * with 14 it does nothing. Posting to the list view delays the scroll until the new adapter
     * has been laid out.
     */
    public void scrollListToPosition() {
        if ((currentListType == RankingController.RankingListType.MyPositionList) && (listView != null)
                && (rankingAdapter != null) && (rankingAdapter.getCount() > 14)) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPosition(10);
                }
            });
        }
    }

    /**
     * Method to dim or un-dim the background-picture/foreground.
     *
     * @param dimmedFlag
     *            if true background will be dimmed.
     */
    protected void setOverlayDimmed(final boolean dimmedFlag) {
        // Drawable alpha runs from 0 to 255, so 200 gives a strong dim and 0 clears it.
        final int value = dimmedFlag ? 200 : 0;
        final FrameLayout belowLayout = (FrameLayout) rootView.findViewById(R.id.aw);
        // invalidateSelf on the drawable and invalidate on the layout make the alpha change redraw
        // at once.
        belowLayout.getForeground().setAlpha(value);
        belowLayout.getForeground().invalidateSelf();
        belowLayout.invalidate();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.inflater = inflater;
        this.container = container;
        context = getActivity();

        // The controller is built with the activity context, and only afterwards is context
        // switched to the application context.
        controller = new RankingController(context, null);
        controller.setDownloadHandler(downloadHandler);
        context = getActivity().getApplicationContext();
        tripCount = countTrips();
        if (tripCount >= MIN_TRIPS_FOR_LIST) {
            initRankingView();
        } else {
            showEmptyView();
        }
        // No download starts here; the first load comes from onResume, which runs after view
        // creation.
        currentListType = DEFAULT_LIST_TYPE;

        return rootView;
    }

    @Override
    public void onDismiss() {
        RankingFragment.this.setOverlayDimmed(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            // Stops a download in flight while the fragment is off screen; onResume starts a fresh
            // one.
            controller.cancelDownload();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list type that was last picked, matching currentListType and
        // the label.
        if (countTrips() >= MIN_TRIPS_FOR_LIST) {
            // listView is null when the hint view was built, so a trip count that reached the
            // minimum after creation does not load into a missing list.
            if ((controller != null) && (listView != null)) {
                loadList(currentListType);
            }
        }
        if ((popupWindow != null) && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
