package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.business.LocationSearch;
import com.sysalio.connected.calendar.business.LocationSearchListener;
import com.sysalio.connected.calendar.hmi.adapter.DestinationListAdapter;
import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.google.common.base.Charsets;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * This Activity searches for the location of an event, using the car's current position from CDS,
 * and shows the list received by {@link LocationSearch} on CarList widget.
 */
public class LocationSearchCarActivity
    extends CarActivity
    implements LocationSearchListener {
    /**
     * The logger instance.
     */
    private static final Logger sLogger = Logger.getLogger("connected.calendar");

    /** The location search instance. */
    private LocationSearch mLocationSearch;

    /** The adapter used in conjunction with the list. */
    DestinationListAdapter mSearchResultAdapter;

    /** The search result CarList. */
    CarList mSearchResultsList;

    /**
     * The label displayed to inform the user that an error occurred while trying to retrieve a list
     * of locations.
     */
    CarLabel mErrorLabel;

    /** The label to show while waiting for the locations to be searched for. */
    private CarLabel mWaitingLabel;

    /** The current Event **/
    Event mEvent;

    /**
     * The Car Data service instance.
     */
    private CarDataManager mCdsManager;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStateId() {
        return R.id.cal_cid_location_search;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // get cds manager
        mCdsManager = (CarDataManager) getCarApplication().getService("CAR_DATA_SERVICE");

        mWaitingLabel = (CarLabel) findWidgetById(R.id.cal_cid_location_search_label_searching);
        mErrorLabel = (CarLabel) findWidgetById(R.id.cal_cid_location_search_label_error);
        mSearchResultAdapter = new DestinationListAdapter();
        mSearchResultsList = (CarList) findWidgetById(R.id.cal_cid_location_search_list);
        mSearchResultsList.setAdapter(mSearchResultAdapter);

        // set list click Listener
        mSearchResultsList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList carList, int position) {
                final NavigationManager nm = getCarApplication().getNavigationManager();
                // the item is the CalendarLocation object
                CalendarLocation location = mSearchResultAdapter.getItem(position);
                // The destination is named after the event's location text first, then the search
                // hit's name, and falls back to an empty string.
                String displayName = "";
                if (mEvent.getLocation() != null) {
                    displayName = mEvent.getLocation();
                } else if (location.getName() != null) {
                    displayName = location.getName();
                }
                nm.navigateToNamedCoordinates(location.getLatitude(), location.getLongitude(), displayName);
            }
        });
    }

    @Override
    public void onConnectionError() {
        // Each search outcome maps to its own localized error text: 24 connection error, 21 no
        // result, 23 search failed.
        handleLocationSearchError(24);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLocationResult(final List<CalendarLocation> locations) {
        // Update UI with list of search result
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                stopWaitingAnimation();
                // Old results are cleared first so a repeated search never mixes hits from two
                // events.
                mSearchResultAdapter.clear();
                // set locations as items
                mSearchResultAdapter.addItems(locations);
                mSearchResultAdapter.notifyDataSetChanged();
                mSearchResultsList.setVisible(true);
                mSearchResultsList.setSelection2(0);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNoLocationResult() {
        handleLocationSearchError(21);
    }

    @Override
    public void onLocationSearchFailed() {
        handleLocationSearchError(23);
    }

    /**
     * Helper method to set up the error label in case of an error and display the error to the
     * user.
     * 
     * @param errorLocationId
     *            the id of the localized string to set as the value for the error label
     */
    private void handleLocationSearchError(final int errorLocationId) {

        // Errors are also posted to the car thread, and the waiting label is hidden before the
        // error label is shown.
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                stopWaitingAnimation();
                mErrorLabel.setModelValue(errorLocationId);
                mErrorLabel.setVisible(true);
            }
        });
    }

    /**
     * start the waiting animation label
     */
    private void startWaitingAnimation() {
        mWaitingLabel.setVisible(true);
        mWaitingLabel.showWaitingAnimation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle inBundle) {

        super.onStart(inBundle);

        // Cancel any existing location search.
        if (mLocationSearch != null) {
            mLocationSearch.cancel();
        }

        if (inBundle != null && inBundle.containsKey("com.sysalio.connected.calendar.EVENT")) {
            // The error label and the result list are hidden and the spinner shown until a
            // callback arrives.
            mErrorLabel.setVisible(false);
            mSearchResultsList.setVisible(false);
            startWaitingAnimation();

            mEvent = inBundle.getParcelable("com.sysalio.connected.calendar.EVENT");
            Double latitude = null;
            Double longitude = null;

            // Create LocationSearch object and start search query
            try {
                // The location text is URL-encoded as UTF-8 before it goes into the query.
                String query = URLEncoder.encode(mEvent.getLocation(), Charsets.UTF_8.name());
                NavigationCurrentPosition currentPosition = (NavigationCurrentPosition) mCdsManager.getValue(62);
                // The car position is only sent when CDS reports a valid fix; otherwise latitude
                // and longitude stay null and the search runs without a position.
                if (currentPosition != null && currentPosition.isValid()) {
                    latitude = currentPosition.latitude;
                    longitude = currentPosition.longitude;
                }
                mLocationSearch = new LocationSearch(this, getCarApplication());
                mLocationSearch.search(query, latitude, longitude);
            } catch (UnsupportedEncodingException e) {
                sLogger.error(e, "Unable to encode location.");
            }
        }
    }

    /**
     * Stop the animation waiting for location label.
     */
    final void stopWaitingAnimation() {
        mWaitingLabel.hideWaitingAnimation();
        mWaitingLabel.setVisible(false);
    }
}
