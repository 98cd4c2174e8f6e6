/*
 * Runs a POI search around a location and lists the results sorted by distance, opening
 * PoiDetailsCarActivity when one is picked. onStart stops any pending PoiProvider and resolves the
 * location from "searchLocation": either the passed "otherLocation", or the current position or
 * destination from DataManager. It then either shows a location error, or shows the loading label
 * and starts a new PoiProvider for "searchTerm". The provider's handler posts each callback to the
 * car thread and ends in the error label, the no-results label or the result list. mPois keeps the
 * latest list for item clicks, and the index returned from details moves the list selection.
 */
package com.sysalio.connected.onlinesearch.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.business.data.DataManager;
import com.sysalio.connected.onlinesearch.business.poi.PoiProvider;
import com.sysalio.connected.onlinesearch.business.poi.PoiProviderHandler;
import com.sysalio.connected.onlinesearch.hmi.OnlineSearchCarApplication;
import com.sysalio.connected.onlinesearch.hmi.adapter.SearchResultCarListAdapter;
import com.sysalio.connected.onlinesearch.model.MapLocation;
import com.sysalio.connected.onlinesearch.model.Poi;
import com.sysalio.connected.onlinesearch.model.PoiList;
import com.sysalio.connected.onlinesearch.model.SearchLocation;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.net.HttpStatusCodeClass;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchResultCarActivity extends AbstractCarActivity {

    /**
     * The only request code that onCarActivityResult accepts; any other code with result -1 throws
     * an AssertionError.
     */
    private static final int REQUEST_CODE_SELECTED_POI = 2;

    private static final Logger sLogger = Logger
            .getLogger("connected.onlinesearch");

    SearchResultCarListAdapter mAdapter;
    CarLabel mNoResultsLabel;
    CarLabel mLoadingLabel;
    CarLabel mErrorLabel;
    CarList mPoiList;
    MapLocation mLocation;

    private SearchLocation mSearchLocation;
    private PoiProvider mPoiProvider;
    PoiList mPois;

    /**
     * Works only for CURRENT_POSITION and CURRENT_DESTINATION. CURRENT_POSITION returns
     * DataManager's current location and, when guidance is inactive, rewrites mSearchLocation to
     * DEVICE_POSITION, the value later passed to PoiProvider. CURRENT_DESTINATION returns the
     * destination. Any other value, including OTHER when assertions are off, reaches the
     * AssertionError in the default branch.
     */
    private MapLocation determineLocation() {
        assert (mSearchLocation != SearchLocation.OTHER);
        DataManager dataManager = OnlineSearchCarApplication.getDataManager();
        switch (mSearchLocation) {
        case CURRENT_POSITION:
            MapLocation ret = dataManager.getCurrentLocation();
            if (!dataManager.isGuidanceActive()) {
                mSearchLocation = SearchLocation.DEVICE_POSITION;
            }
            return ret;
        case CURRENT_DESTINATION:
            return dataManager.getDestinationLocation();
        default:
            throw new AssertionError();
        }
    }

    private final PoiProviderHandler mPoiProviderHandler = new PoiProviderHandler() {

        @Override
        public void onProgress(final int statusCode) {
            // Every widget change from these callbacks runs inside runOnCarThread.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    mLoadingLabel.hideWaitingAnimation();
                    mLoadingLabel.setVisible(false);
                    // A server-error status such as 503 shows the not-available message, and any
                    // other status such as 404 shows the offline-destination message; in both
                    // cases the loading label is hidden first.
                    if (HttpStatusCodeClass.isServerError(statusCode)) {
                        mErrorLabel.setModelValue(R.string.LID_POBOX_NOTAVAILABLE);
                    } else {
                        mErrorLabel.setModelValue(R.string.LID_POI_SEARCH_OFFLINE_DESTIONATION);
                    }
                    mErrorLabel.setVisible(true);
                }
            });
        }

        @Override
        public void onPoiListReceived(final PoiList poiList) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    mPois = poiList;
                    // Distances are computed against mLocation, the location the search was
                    // started for, and then POIs beyond 50000.0 are removed before the list is
                    // sorted and shown.
                    mPois.updateDistances(mLocation);
                    mPois.removePoisFarAway(50000.0);
                    mLoadingLabel.hideWaitingAnimation();
                    mLoadingLabel.setVisible(false);
                    List<Poi> poisList = poiList.getAll();
                    Collections.sort(poisList, new Comparator<Poi>() {

                        private int compareDistances(Poi poi1, Poi poi2) {
                            if ((poi1 == null) || (poi2 == null)) {
                                return 1;
                            }
                            // Orders POIs by ascending distance, so one at 120.0 comes before one
                            // at 850.5.
                            return Double.compare(poi1.getDistance(), poi2.getDistance());
                        }

                        @Override
                        public int compare(Poi poi1, Poi poi2) {
                            return compareDistances(poi1, poi2);
                        }
                    });
                    // An empty result shows only the no-results label. Otherwise a fresh adapter
                    // is built for this list, the first row is selected and the list is shown.
                    if (poisList.isEmpty()) {
                        mNoResultsLabel.setVisible(true);
                    } else {
                        mAdapter = new SearchResultCarListAdapter(
                                getCarApplication());
                        mAdapter.addItems(poisList);
                        mPoiList.setAdapter(mAdapter);
                        mPoiList.setSelection2(0);
                        mPoiList.setVisible(true);
                    }
                }
            });
        }

        @Override
        public void onError(Exception e) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // Any exception reported by the provider ends in the offline message, whatever
                    // the error was.
                    mLoadingLabel.hideWaitingAnimation();
                    mLoadingLabel.setVisible(false);
                    mErrorLabel.setModelValue(R.string.LID_POI_SEARCH_OFFLINE);
                    mErrorLabel.setVisible(true);
                }
            });
        }
    };

    @Override
    public int getStateId() {
        return R.id.STATE_ONLINESEARCH_RESULT_CAR_ACTIVITY;
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode,
            Bundle data) {
        super.onCarActivityResult(requestCode, resultCode, data);

        // Only result code -1 is handled. PoiDetailsCarActivity sets this code with "selectedPoi"
        // on every update, so returning from details selects the POI viewed last; an index of -1
        // is ignored.
        if (resultCode == -1) {
            switch (requestCode) {
            case REQUEST_CODE_SELECTED_POI:
                int selectedPoi = data.getInt("selectedPoi");
                if (selectedPoi != -1) {
                    sLogger.debug("Received index for current POI: %d",
                            selectedPoi);
                    mPoiList.setSelection2(selectedPoi);
                }
                break;
            default:
                throw new AssertionError();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mLoadingLabel = (CarLabel) findWidgetById(R.id.labelPoiLoading);
        mNoResultsLabel = (CarLabel) findWidgetById(R.id.labelPoiNoResults);
        mErrorLabel = (CarLabel) findWidgetById(R.id.labelPoiError);

        mPoiList = (CarList) findWidgetById(R.id.carlistPois);
        mPoiList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList parent, int position) {
                Bundle extras = new Bundle();
                // The details screen receives the whole received list plus the clicked position,
                // which it uses as its starting index.
                extras.putParcelable("poiList", mPois);
                extras.putInt("selectedPoi", position);
                startCarActivityForResult(PoiDetailsCarActivity.class,
                        REQUEST_CODE_SELECTED_POI, extras);
            }
        });
    }

    @Override
    public void onStart(Bundle startParams) {
        super.onStart(startParams);
        if (startParams != null) {
            // Stopping the previous provider keeps an older search from running on while a new one
            // starts.
            if (mPoiProvider != null) { // current request pending ?
                mPoiProvider.stop();
            }

            // Enum.valueOf throws if the "searchLocation" string is missing or is not one of the
            // enum's names.
            mSearchLocation = SearchLocation
                    .valueOf(startParams.getString("searchLocation"));

            if (mSearchLocation == SearchLocation.OTHER) {
                mLocation = startParams.getParcelable("otherLocation");
            } else {
                mLocation = determineLocation();
            }

            // A null location, or one equal to ERROR_LOCATION, shows the retrieval error and
            // starts no search.
            if (mLocation == null || mLocation.equals(MapLocation.ERROR_LOCATION)) {
                // Location provided is not acceptable
                mErrorLabel.setModelValue(R.string.LID_LOCATION_RETRIEVAL_ERROR);
                mErrorLabel.setVisible(true);
                mNoResultsLabel.setVisible(false);
                mPoiList.setVisible(false);
            } else {
                mErrorLabel.setVisible(false);
                mNoResultsLabel.setVisible(false);
                mPoiList.setVisible(false);

                mLoadingLabel.setVisible(true);
                mLoadingLabel.showWaitingAnimation();

                String searchTerm = startParams.getString("searchTerm");
                // Gets the search location that determineLocation may have rewritten to
                // DEVICE_POSITION, along with the resolved location and the term.
                mPoiProvider = new PoiProvider(
                        mPoiProviderHandler, mSearchLocation, mLocation,
                        searchTerm);
                mPoiProvider.start();
            }

        }
    }
}
