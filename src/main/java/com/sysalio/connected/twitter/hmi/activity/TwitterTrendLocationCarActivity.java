/*
 * Lists trend locations on a car screen and lets the driver pick one. onCreate looks up the
 * widgets, reads the locale, registers a TREND_LOCATIONS update listener with the TwitterManager
 * singleton and attaches an empty adapter. onStart, when authenticated and given a non-null
 * bundle, refreshes the locale and asks the manager to fetch locations. The callbacks work on the
 * car thread: start shows the loading label and hides the list, finish stops loading and on
 * success builds the locale's list in the manager, fills the adapter, preselects the stored
 * location and unregisters itself. Tapping a row stores the matching location in the manager and
 * starts the next activity.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TrendLocation;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;

public class TwitterTrendLocationCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    CarList mLocationsCarList;

    private TextCarListAdapter mAdapter;

    CarLabel mCarLabelLoading;

    CarLabel mCarLabelErrorConnection;

    CarLabel mCarLabelErrorAirplaneMode;

    CarLabel mCarLabelErrorServer;

    private CarLabel mCarLabelErrorNoCredentials;

    /**
     * Set by updateView from the manager; the click handler and selectTrendLocation both map list
     * indexes through it.
     */
    List<TrendLocation> mLocationsList;

    /**
     * Passed to createTrendLocationList and getSelectedTrendLocation; read in onCreate and again
     * in onStart.
     */
    String mLocale;

    final TwitterManager.TwitterUpdateListener mTwitterUpdateListener = new TwitterManager.TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.debug("mTwitterUpdateListener.onUpdateStart()");

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    hideErrorMessages();
                    mCarLabelLoading.setVisible(true);
                    mCarLabelLoading.showWaitingAnimation();
                    mLocationsCarList.setVisible(false);
                }
            });
        }

        @Override
        public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {
            sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // Stopping the animation before the switch hides the loading label for every
                    // result, including unknown ones.
                    stopWaitingAnimation();

                    switch (status) {
                        case SUCCESS:
                            // The manager builds the list for the current locale before updateView
                            // reads it through getTrendLocations.
                            TwitterManager.INSTANCE.createTrendLocationList(mLocale);
                            updateView();
                            // Stop listening for trend location updates
                            TwitterManager.INSTANCE.removeUpdateProgressListener(
                                    TwitterManager.RequestType.TREND_LOCATIONS,
                                    mTwitterUpdateListener
                            );
                            break;

                        case ERROR_SERVER:
                            mCarLabelErrorServer.setVisible(true);
                            break;

                        case ERROR_NO_CONNECTION:
                            mCarLabelErrorConnection.setVisible(true);
                            break;

                        case ERROR_AIRPLANE_MODE_ON:
                            hideErrorMessages();
                            mCarLabelErrorAirplaneMode.setVisible(true);
                            break;

                        case ERROR_NO_CREDENTIALS:
                            // Also unregisters this listener, like the success path, so only a new
                            // onCreate registers it again.
                            handleNoCredentialsError();
                            break;

                        default:
                            sLogger.error("Something went wrong, unknown reason: %s", status);
                            break;
                    }
                }
            });
        }
    };

    @Override
    public int getStateId() {
        return R.layout.twitter_trend_location_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mLocationsCarList = (CarList)findWidgetById(R.id.twitter_location_list_clv);
        mLocationsCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList clv, int index) {
                // The clicked index is looked up in mLocationsList, so row order must match that
                // list's order.
                TwitterManager.INSTANCE.setSelectedTrendLocation(mLocationsList.get(index));
                startCarActivity(null, new Bundle());
            }
        });

        mCarLabelLoading = (CarLabel)findWidgetById(R.id.kTwitterTrendLocationLabelIdWaiting);
        mCarLabelErrorConnection = (CarLabel)findWidgetById(R.id.error_location_no_connection);
        mCarLabelErrorAirplaneMode = (CarLabel)findWidgetById(R.id.error_location_airplane_mode);
        mCarLabelErrorServer = (CarLabel)findWidgetById(R.id.error_location_server);
        mCarLabelErrorNoCredentials = (CarLabel)findWidgetById(R.id.error_location_no_credentials);

        // Reading the locale here means a result arriving before onStart still has a locale to
        // build the list with.
        setLocale();

        TwitterManager.INSTANCE.addUpdateProgressListener(
                TwitterManager.RequestType.TREND_LOCATIONS,
                mTwitterUpdateListener
        );

        // Attached empty; updateView fills it after the first successful result.
        mAdapter = new TextCarListAdapter();
        mLocationsCarList.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        TwitterManager.INSTANCE.removeUpdateProgressListener(
                TwitterManager.RequestType.TREND_LOCATIONS,
                mTwitterUpdateListener
        );
        super.onDestroy();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            setLocale();
            // Start update of trending locations
            if (savedInstanceState != null) {
                // Only a non-null bundle starts a fetch; otherwise the list from an earlier update
                // stays as it is.
                TwitterManager.INSTANCE.retrieveTrendLocations();
            }
        } else {
            // authentication is required, so the login data is treated as missing
            handleNoCredentialsError();
        }
    }

    /**
     * The loading label is not touched here; stopWaitingAnimation handles it.
     */
    final void hideErrorMessages() {
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    /**
     * Same order as on the timeline screen: hide the content, show the credentials label, delete
     * login data, report LOGGED_OUT, then unregister.
     */
    final void handleNoCredentialsError() {
        mLocationsCarList.setVisible(false);
        hideErrorMessages();
        mCarLabelErrorNoCredentials.setVisible(true);
        TwitterManager.INSTANCE.deleteLoginData();
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        TwitterManager.INSTANCE.removeUpdateProgressListener(
                TwitterManager.RequestType.TREND_LOCATIONS,
                mTwitterUpdateListener
        );
    }

    final void updateView() {
        // Rows are cleared and rebuilt from the manager's current list on each call rather than
        // merged.
        mAdapter.clear();
        mLocationsList = TwitterManager.INSTANCE.getTrendLocations();
        sLogger.debug("updateView location size %d", mLocationsList.size());
        for (TrendLocation location : mLocationsList) {
            String locationName = location.getName();
            // A location whose add throws NullPointerException is logged and skipped, and the loop
            // carries on with the next one.
            try {
                mAdapter.add(locationName);
            }
            catch (NullPointerException ex) {
                sLogger.error("Location.getName is null of location %s", location);
            }
        }
        mLocationsCarList.setVisible(true);
        mAdapter.notifyDataSetChanged();
        // Selection runs after notifyDataSetChanged so the rows exist when one is highlighted.
        selectTrendLocation();
    }

    private void selectTrendLocation() {
        TrendLocation selectedTrendLocation = TwitterManager.INSTANCE
                .getSelectedTrendLocation(mLocale);
        if (selectedTrendLocation != null) {
            // indexOf compares with equals; a stored location missing from the new list gives -1
            // and nothing is selected.
            int index = mLocationsList.indexOf(selectedTrendLocation);
            if (index != -1) {
                mLocationsCarList.setSelection2(index);
            }
        }
    }

    final void stopWaitingAnimation() {
        mCarLabelLoading.hideWaitingAnimation();
        mCarLabelLoading.setVisible(false);
    }

    private void setLocale() {
        // The locale comes from the Android context of the car application.
        mLocale = LocalizationManager.getLocale(getCarApplication().getAndroidContext());
    }

}
