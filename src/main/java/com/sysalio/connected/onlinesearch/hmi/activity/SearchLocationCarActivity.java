/*
 * Lets the user choose where to search: the current position, the current destination, or another
 * location entered through LocationInputCarActivity. The first two buttons store the choice in
 * mSearchLocation and return the enum name under "searchLocation" with result code -1. The third
 * button instead starts location input with request code 0. Between onStart and onStop the
 * activity is registered with the DataManager as a guidance listener, which enables the
 * destination choice only while guidance is active; the add in onStart and the remove in onStop
 * must stay paired.
 */
package com.sysalio.connected.onlinesearch.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.business.data.DataManager;
import com.sysalio.connected.onlinesearch.business.data.GuidanceStatusListener;
import com.sysalio.connected.onlinesearch.hmi.OnlineSearchCarApplication;
import com.sysalio.connected.onlinesearch.model.SearchLocation;
import com.sysalio.connected.ui.LocationInputCarActivity;
import com.sysalio.connected.ui.widget.CarButton;

public class SearchLocationCarActivity extends AbstractCarActivity implements GuidanceStatusListener {

    private static final Logger sLogger = Logger.getLogger("connected.onlinesearch");

    private CarButton mCurrentLocationButton;
    private CarButton mDestinationLocationButton;
    private CarButton mOtherLocationButton;

    private DataManager mDataManager;

    /**
     * Starts as CURRENT_POSITION and falls back to it when guidance ends while the destination is
     * chosen.
     */
    SearchLocation mSearchLocation = SearchLocation.CURRENT_POSITION;

    @Override
    public int getStateId() {
        return R.id.STATE_ONLINESEARCH_LOCATION_CAR_ACTIVITY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Used only to add and remove this activity as a guidance status listener.
        mDataManager = OnlineSearchCarApplication.getDataManager();

        // initialize current location button
        mCurrentLocationButton = (CarButton) findWidgetById(R.id.btnLocationCurrent);
        mCurrentLocationButton.setText(R.string.LID_MENU);
        mCurrentLocationButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                mSearchLocation = SearchLocation.CURRENT_POSITION;
                Bundle data = new Bundle();
                // The choice is sent as the enum's name(), which SearchResultCarActivity.onStart
                // turns back into the enum with SearchLocation.valueOf.
                data.putString("searchLocation", SearchLocation.CURRENT_POSITION.name());
                setCarActivityResult(-1, data);
            }
        });

        // initialize destination location button
        mDestinationLocationButton = (CarButton) findWidgetById(R.id.btnLocationDestination);
        mDestinationLocationButton.setText(R.string.LID_COCKPIT_DESTINATION);
        mDestinationLocationButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                mSearchLocation = SearchLocation.CURRENT_DESTINATION;
                Bundle data = new Bundle();
                // Same result shape as the current-location button, under the same key but with
                // the destination value.
                data.putString("searchLocation", SearchLocation.CURRENT_DESTINATION.name());
                setCarActivityResult(-1, data);
            }
        });

        // initialize other location button
        mOtherLocationButton = (CarButton) findWidgetById(R.id.btnLocationOther);
        mOtherLocationButton.setText(R.string.LID_ANYWHERE);
        mOtherLocationButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                mSearchLocation = SearchLocation.OTHER;
                // enter a location
                Bundle extras = new Bundle();
                // Names MainCarActivity's class under the location-input key that
                // LocationInputCarActivity receives with its start extras.
                extras.putString("LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME", MainCarActivity.class.getName());
                // No result is set here; unlike the other two buttons, this one only opens the
                // location input with request code 0.
                startCarActivityForResult(LocationInputCarActivity.class, 0, extras);
            }
        });
    }

    @Override
    public void onGuidanceStatusChanged(boolean activeGuidance) {
        sLogger.debug("onGuidanceStatusChanged (%s)", activeGuidance);
        // The destination button is enabled and selectable only while guidance is active.
        mDestinationLocationButton.setEnabled(activeGuidance);
        mDestinationLocationButton.setSelectable(activeGuidance);

        // If the destination was chosen and guidance stops, the choice reverts to the current
        // position and selection moves to its button, so a destination that is no longer available
        // is not kept; an OTHER choice is left unchanged.
        if (mSearchLocation == SearchLocation.CURRENT_DESTINATION && !activeGuidance) {
            mSearchLocation = SearchLocation.CURRENT_POSITION;
            selectWidget(R.id.btnLocationCurrent);
        }
    }

    @Override
    public void onStart(Bundle startParams) {
        super.onStart(startParams);
        mDataManager.addGuidanceStatusListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataManager.removeGuidanceStatusListener(this);
    }
}
