/*
 * Lists stored trips in a sort order the user picks, or shows an empty layout when there are none.
 * initSortView builds a label and a modal popup of six sort options, and picking a row maps its
 * position to a MiniSortOrder, stores it in the static sortOrder and rebuilds the list through
 * refreshTrips. Tapping a trip opens the details activity with the row position and sort index, so
 * the details screen can work with the same order. Touching the label dims a foreground overlay,
 * and closing the popup undims it.
 */
package com.sysalio.connected.analyser.android.mini.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserActivity;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserTripDetailsActivity;
import com.sysalio.connected.analyser.android.mini.adapter.MiniSortOrder;
import com.sysalio.connected.analyser.android.mini.adapter.MinimalismSpinnerListAdapter;
import com.sysalio.connected.analyser.android.mini.adapter.MinimalismTripsListAdapter;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.MiniTripHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment listing the recorded trips in a selectable sort order.
 */
public class TripsFragment extends Fragment {

    public static final String SECTION_NUMBER = "section_number";

    public static final String BACK_INTENT_CLASS = "com.sysalio.connected.analyser.android.details.backintent.class";

    /**
     * Static, so every instance of this fragment shares it, and a picked order outlives the
     * fragment that set it.
     */
    static MiniSortOrder sortOrder = MiniSortOrder.POINTS_ASC;

    private View rootView;
    private LayoutInflater inflater;
    private ViewGroup container;

    private ListView listView;
    private MinimalismTripsListAdapter tripsAdapter;

    private Context context;

    TextView sortText;

    MinimalismSpinnerListAdapter spinnerAdapter;
    ListPopupWindow popupWindow;

    /**
     * The row position goes through MiniTripHelper.getSortOrderFromIndex, so it relies on the
     * option order in buildSortOptions.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            /** Undim the Background! */
            setOverlayDimmed(false);

            sortOrder = MiniTripHelper.getSortOrderFromIndex(position);
            refreshTrips();
            sortText.setText(spinnerAdapter.getContent(position));
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Uses the same empty layout as the ranking screen, but sets no hint text.
     */
    private void showEmptyView() {
        rootView = inflater.inflate(R.layout.j, container, false);
    }

    private void initSortView() {
        rootView = inflater.inflate(R.layout.z, container, false);

        final List<Map<String, String>> list = buildSortOptions();
        spinnerAdapter = new MinimalismSpinnerListAdapter(getActivity(), list, R.layout.ac,
                new String[] { "content" }, new int[] { R.id.aZ }, 6);
        sortText = (TextView) rootView.findViewById(R.id.bh);

        // Returns false so the touch is not consumed and the click listener still opens the popup.
        sortText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent arg1) {
                /** Dim the Background! */
                setOverlayDimmed(true);
                return false;
            }
        });

        // The label always starts at the first option, whatever sortOrder currently holds.
        sortText.setText(spinnerAdapter.getContent(0));

        popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(spinnerAdapter);
        popupWindow.setModal(true);
        popupWindow.setVerticalOffset(5);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cJ));
        // set the anchor for the listview.
        popupWindow.setAnchorView(sortText);
        popupWindow.setOnItemClickListener(itemClickListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setOverlayDimmed(false);
            }
        });

        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.show();
            }
        });

        listView = (ListView) rootView.findViewById(R.id.R);
        // listView must be assigned before this call, because refreshTrips sets its adapter.
        refreshTrips();

        setOverlayDimmed(false);
    }

    /**
     * Six options in fixed order; a row's position here is the index passed to
     * getSortOrderFromIndex.
     */
    private List<Map<String, String>> buildSortOptions() {
        final List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        addSortOption(list, R.string.Z);
        addSortOption(list, R.string.aa);
        addSortOption(list, R.string.X);
        addSortOption(list, R.string.Y);
        addSortOption(list, R.string.V);
        addSortOption(list, R.string.W);

        return list;
    }

    /**
     * Loads the trips twice, once by ascending date and once in the chosen order, and gives both
     * lists to a new adapter; a new adapter and row listener replace the old ones on each call.
     */
    final void refreshTrips() {
        final List<Trip> tripList = MiniTripHelper.loadTrips(context, MiniSortOrder.DATE_ASC);
        final List<Trip> sortedTripList = MiniTripHelper.loadTrips(context, sortOrder);
        tripsAdapter = new MinimalismTripsListAdapter(context, sortedTripList, tripList);
        listView.setAdapter(tripsAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final Intent intent = new Intent(getActivity(), MinimalismAnalyserTripDetailsActivity.class);
                // The position is the row in the sorted list, and the sort index goes with it so
                // the details activity can apply the same order.
                intent.putExtra("com.sysalio.connected.analyser.android.selected.trip", position);
                intent.putExtra("com.sysalio.connected.analyser.android.trip.SortOrder",
                        MiniTripHelper.getSortOrderIndex(sortOrder));
                // Passes the activity class to return to as an extra under BACK_INTENT_CLASS.
                intent.putExtra(BACK_INTENT_CLASS, MinimalismAnalyserActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads every stored trip just to count them; true when there is at least one.
     */
    private boolean hasTrips() {
        final TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager().getTripDao();
        final int count = tripDao.findAll().size();
        return (count > 0);
    }

    /**
     * Each option is a one-entry map under "content", the key the spinner adapter binds to its
     * text view.
     */
    protected void addSortOption(final List<Map<String, String>> list, final int id) {
        final Map<String, String> option = new HashMap<String, String>();
        option.put("content", getResources().getString(id));
        list.add(option);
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
        final FrameLayout belowLayout = (FrameLayout) rootView.findViewById(R.id.bg);
        belowLayout.getForeground().setAlpha(value);
        belowLayout.getForeground().invalidateSelf();
        belowLayout.invalidate();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.inflater = inflater;
        this.container = container;
        // Only the application context is kept; the intents use getActivity() instead.
        context = getActivity().getApplicationContext();

        if (hasTrips()) {
            initSortView();
        } else {
            showEmptyView();
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the popup so it does not stay open while the fragment is off screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
