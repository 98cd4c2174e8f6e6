/*
 * Lists trending topics for the selected trend location. onCreate binds widgets, reads the locale
 * and selected TrendLocation, registers a TREND_TAGS listener and starts the request. The
 * listener, re-posted with runOnCarThread, empties the list and shows a loading label while a
 * request runs, then rebuilds the list through updateView or shows an error label. onResume
 * requests trends again only when the location's WOE id changed, and relabels the button that
 * opens the location picker. Missing credentials hide the list, separator and button and log the
 * user out.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.business.LocationHelper;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TrendLocation;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;

import twitter4j.Trend;

public class TwitterMainTrendsCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    /**
     * Refreshed by setLocale in onCreate and on each authenticated resume; passed to trend
     * requests and to country name lookup.
     */
    private String mLocale;
    /**
     * Location used for the last request; onResume compares its WOE id with the current selection.
     */
    private TrendLocation mTrendsLocation;
    /**
     * Trends from the last updateView; one row is added per trend in list order, so a clicked row
     * position indexes this list.
     */
    List<Trend> mTagList;

    // CAR WIDGETS
    private CarList mTrendsCarList;

    private CarButton mLocationButton;

    private CarSeparator mSeparator;

    private CarLabel mCarLabelNoTrendsFound;
    CarLabel mCarLabelLoadingIndicator;
    CarLabel mCarLabelErrorConnection;
    CarLabel mCarLabelErrorAirplaneMode;
    CarLabel mCarLabelErrorServer;
    private CarLabel mCarLabelErrorNoCredentials;

    /**
     * Created on the first updateView and reused after that.
     */
    TextCarListAdapter mAdapter;

    // LISTENERS AND OBSERVERS
    private final TwitterManager.TwitterUpdateListener mTwitterUpdateListener = new TwitterManager.TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.debug("mTwitterUpdateListener.onUpdateStart()");
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    hideErrorMessages();
                    // show the waiting indicator
                    mCarLabelLoadingIndicator.setVisible(true);
                    mCarLabelLoadingIndicator.showWaitingAnimation();

                    // clear the previously shown trends while loading
                    if (mAdapter != null) {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {
            sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {

                    // The loading label is hidden for every status before the switch.
                    mCarLabelLoadingIndicator.setVisible(false);
                    mCarLabelLoadingIndicator.hideWaitingAnimation();
                    switch (status) {
                        case SUCCESS:
                            updateView();
                            break;
                        case ERROR_SERVER:
                            mCarLabelErrorServer.setVisible(true);
                            break;
                        case ERROR_AIRPLANE_MODE_ON:
                            hideErrorMessages();
                            mCarLabelErrorAirplaneMode.setVisible(true);
                            break;
                        case ERROR_NO_CREDENTIALS:
                            handleNoCredentialsError();
                            break;
                        // Any other status, including an unknown one, shows the connection error
                        // label.
                        default:
                            mCarLabelErrorConnection.setVisible(true);
                            break;
                    }

                }
            });
        }
    };

    // LIFE CYCLE HANDLERS
    @Override
    public int getStateId() {
        return 383;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationButton = (CarButton)findWidgetById(384);
        // Opens the location picker with an empty bundle; the chosen location is read from
        // TwitterManager on the next onResume.
        mLocationButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                Bundle b = new Bundle();
                startCarActivity(TwitterTrendLocationCarActivity.class, b);
            }
        });

        mSeparator = (CarSeparator)findWidgetById(507);

        mTrendsCarList = (CarList)findWidgetById(390);
        mTrendsCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList list, int pos) {
                Bundle b = new Bundle();
                // The clicked Trend is passed as a Serializable under the "trends_tag" key.
                b.putSerializable("trends_tag", mTagList.get(pos));
                sLogger.debug("selected tag index %d", pos);
                startCarActivity(null, b);
            }
        });

        mCarLabelLoadingIndicator = (CarLabel)findWidgetById(511);
        mCarLabelNoTrendsFound = (CarLabel)findWidgetById(414);
        mCarLabelErrorConnection = (CarLabel)findWidgetById(417);
        mCarLabelErrorAirplaneMode = (CarLabel)findWidgetById(416);
        mCarLabelErrorServer = (CarLabel)findWidgetById(418);

        mCarLabelErrorNoCredentials = (CarLabel)findWidgetById(524);

        // The locale must be set first, since both the location lookup and the request take it.
        setLocale();
        mTrendsLocation = TwitterManager.INSTANCE.getSelectedTrendLocation(mLocale);

        // Registered before the request starts so its start and finish callbacks reach this
        // screen.
        TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.TREND_TAGS,
                mTwitterUpdateListener);
        TwitterManager.INSTANCE.retrieveTrendsBySelectedLocation(mLocale);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            setLocale();
            TrendLocation newLoc = TwitterManager.INSTANCE.getSelectedTrendLocation(mLocale);
            // equals is called on the new location's id, so that id must not be null. If the held
            // id and the selected id differ, trends are requested again. If they match, the
            // current list is kept.
            if (!newLoc.getLocationWoeId().equals(mTrendsLocation.getLocationWoeId())) {
                mTrendsLocation = newLoc;
                TwitterManager.INSTANCE.retrieveTrendsBySelectedLocation(mLocale);
            }
            // The button is relabelled on every authenticated resume, even when the location did
            // not change.
            updateLocationButton();
        } else {
            handleNoCredentialsError();
        }

    }

    @Override
    public void onDestroy() {
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.TREND_TAGS,
                mTwitterUpdateListener);
        super.onDestroy();
    }

    /**
     * Reduces the screen to the no-credentials message, deletes the stored login, reports the
     * logged-out status, and stops listening for trend updates.
     */
    final void handleNoCredentialsError() {
        mTrendsCarList.setVisible(false);
        hideErrorMessages();
        mSeparator.setVisible(false);
        mLocationButton.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(true);
        TwitterManager.INSTANCE.deleteLoginData();
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.TREND_TAGS,
                mTwitterUpdateListener);
    }

    // MAIN FUNCTIONALITY METHODS
    final void hideErrorMessages() {

        // The no-trends label is not hidden here; updateView sets it.
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    private void setLocale() {
        mLocale = LocalizationManager.getLocale(getCarApplication().getAndroidContext());
    }

    private void updateLocationButton() {
        // Checked only when assertions are enabled; onCreate sets mTrendsLocation before any
        // resume.
        assert mTrendsLocation != null;
        // Localizes the country from the location's country key; when no name is found, the
        // location's own name is shown.
        String countryName = LocationHelper.getCountryNameByCode2(mTrendsLocation.getCountryKey(), mLocale);
        if (countryName == null) {
            // use fallback name
            countryName = mTrendsLocation.getName();
        }
        sLogger.debug("Updating trends location button with '%s'", countryName);
        mLocationButton.setText(countryName);
    }

    final void updateView() {
        if (mAdapter == null) {
            mAdapter = new TextCarListAdapter();
            mTrendsCarList.setVisible(true);
            mTrendsCarList.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
        }

        // Replaced by TwitterManager's current trends; null and empty both lead to the no-trends
        // label.
        mTagList = TwitterManager.INSTANCE.getTrendsTags();
        if (mTagList != null && !mTagList.isEmpty()) {
            mCarLabelNoTrendsFound.setVisible(false);
            mTrendsCarList.setVisible(true);
            for (Trend t : mTagList) {
                mAdapter.add(t.getName());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mCarLabelNoTrendsFound.setVisible(true);
            // don't change the complete view to just the message and button if
            // the user is still not authenticated
            if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
                mTrendsCarList.setVisible(false);
            }

        }
    }

}
