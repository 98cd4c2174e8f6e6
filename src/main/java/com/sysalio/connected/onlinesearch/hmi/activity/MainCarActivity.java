/*
 * Drives the main search screen. It keeps the chosen search location, an optional picked map
 * location and the search term, shows them on car buttons, and launches the location picker, term
 * entry and result screens. Results from the picker and term screens arrive in
 * onCarActivityResult, keyed by the request codes, and update both the fields and the button
 * labels. The delete-terms button is enabled only while the cached "suggestions" list is
 * non-empty; it is refreshed on resume and on a local broadcast whose receiver lives from onCreate
 * to onDestroy. Between onStart and onStop the screen listens for guidance status and falls back
 * to the current position when guidance ends.
 */
package com.sysalio.connected.onlinesearch.hmi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.OnlineSearchDataHolder;
import com.sysalio.connected.onlinesearch.business.data.DataManager;
import com.sysalio.connected.onlinesearch.business.data.GuidanceStatusListener;
import com.sysalio.connected.onlinesearch.hmi.CarR;
import com.sysalio.connected.onlinesearch.hmi.OnlineSearchCarApplication;
import com.sysalio.connected.onlinesearch.model.MapLocation;
import com.sysalio.connected.onlinesearch.model.SearchLocation;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarButton.OnClickListener;
import com.sysalio.connected.util.cache.Cache;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The main Car Activity. This activity provides the main HMI for the online search app.
 */
public class MainCarActivity extends CarActivity implements GuidanceStatusListener {

    /**
     * The two request codes must differ, because onCarActivityResult switches on them and throws
     * AssertionError for any other code.
     */
    public static final int REQUEST_CODE_SEARCH_LOCATION = 0;

    public static final int REQUEST_CODE_SEARCH_TERM = 1;

    /**
     * Given as the text id when the search location label is built only from the string argument.
     */
    private static final int EMPTY_SID = 0;

    /**
     * The single format used for every update of the search location button, paired either with a
     * literal string and EMPTY_SID or with an empty string and a text id.
     */
    private static final String SEARCH_LOCATION_FORMAT_STRING = "%0%1";

    static final Logger sLogger = Logger.getLogger("connected.onlinesearch");

    private CarButton mStartSearchButton;

    private CarButton mSearchLocationButton;

    private CarButton mDeleteSearchTermsButton;

    private CarButton mSearchTermButton;

    /**
     * Cache from OnlineSearchDataHolder; its "suggestions" key holds the list of earlier search
     * terms that the delete button empties and updateDeleteSearchTermsButton reads.
     */
    Cache<String, Serializable> mCache;

    private OnlineSearchDataHolder mDataHolder;

    /**
     * This default must match the textId4 label set in onCreate.
     */
    SearchLocation mSearchLocation = SearchLocation.CURRENT_POSITION;

    /**
     * Only meaningful while mSearchLocation is OTHER, which is the only case in which it is sent
     * to the result screen.
     */
    MapLocation mOtherLocation;

    /**
     * Starts empty, matching the blank search term button and the disabled start button set up in
     * onCreate.
     */
    String mSearchTerm = "";

    private DataManager mDataManager;

    private final BroadcastReceiver mUpdateDeleteSearchTermsButtonReceiver
            = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is delivered on the Android side, so the button update is posted to
            // the car thread rather than run here.
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    updateDeleteSearchTermsButton();
                }
            });
        }
    };

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#getStateId()
     */
    @Override
    public int getStateId() {
        // Identifies this screen's state to the car UI framework.
        return CarR.Components.componentId89;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sysalio.connected.ui.CarActivity#onCarActivityResult(int, int, android.os.Bundle)
     */
    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle data) {
        super.onCarActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves all fields and labels
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case REQUEST_CODE_SEARCH_LOCATION:

                    // The presence of "searchLocation" picks the branch: a named enum constant, or
                    // else coordinates and address fields for a concrete place. valueOf throws
                    // IllegalArgumentException for a name that is not a constant, and an OTHER
                    // name updates the field but leaves the label unchanged.
                    String name = data.getString("searchLocation");
                    if (name != null) {
                        mSearchLocation = SearchLocation.valueOf(name);
                        sLogger.info("Received search location: %s", mSearchLocation);
                        if (mSearchLocation == SearchLocation.CURRENT_POSITION) {
                            mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                    "", CarR.Text.textId4);
                        } else if (mSearchLocation == SearchLocation.CURRENT_DESTINATION) {
                            mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                    "", CarR.Text.textId5);
                        }
                    } else {

                        // Bundle.getDouble returns 0 for a missing key, so absent coordinates fail
                        // the check below.
                        double lat = data.getDouble("latitude");
                        double lng = data.getDouble("longitude");
                        String town = data.getString("city");
                        String street = data.getString("street");
                        sLogger.info("Received other location: %s", data);
                        // A zero latitude or longitude, or a missing city or street, discards the
                        // whole result, keeping the previous location and label.
                        if (lat != 0 && lng != 0 && town != null && street != null) {

                            mSearchLocation = SearchLocation.OTHER;
                            mOtherLocation = new MapLocation(lat, lng);

                            String houseNumber = data
                                    .getString("housenumber");
                            String crossway = data
                                    .getString("crossway");

                            // Label precedence: house number, then crossing, then town and street,
                            // then town alone, then a text id. Example: town "T", street "S" and
                            // house number "7" give "T, S 7"; with only crossway "X" they give "T,
                            // S / X".
                            if (!TextUtils.isEmpty(houseNumber)) {

                                String locationString
                                        = String.format("%s, %s %s", town, street, houseNumber);
                                mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                        locationString, EMPTY_SID);

                            } else if (!TextUtils.isEmpty(crossway)) {

                                String locationString
                                        = String.format("%s, %s / %s", town, street, crossway);
                                mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                        locationString, EMPTY_SID);

                            } else if (town.length() > 0 && street.length() > 0) {

                                String locationString = String.format("%s, %s", town, street);
                                mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                        locationString, EMPTY_SID);

                            } else if (town.length() > 0) {

                                mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                        town, EMPTY_SID);

                            } else {

                                // Reached whenever the town is empty, even if the street is not,
                                // because every earlier branch needs a non-empty town.
                                mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING,
                                        "", CarR.Text.textId6);

                            }
                        }
                    }
                    break;

                case REQUEST_CODE_SEARCH_TERM:
                    // A missing key yields null, which updateSearchTerm's TextUtils.isEmpty treats
                    // as empty, so the start button is disabled.
                    mSearchTerm = data.getString("searchTerm");
                    sLogger.debug("onCarActivityResult() with search term '%s'", mSearchTerm);
                    updateSearchTerm();
                    break;

                default:
                    // Reached only for a request code other than the two constants.
                    throw new AssertionError();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The cache must be assigned before the delete listener or updateDeleteSearchTermsButton
        // can run, since both read it.
        mDataHolder = OnlineSearchDataHolder.getInstance(getCarApplication().getAndroidContext());
        mCache = mDataHolder.getCache();

        // The application creates this static manager in its own onCreate, so it is null if read
        // before that.
        mDataManager = OnlineSearchCarApplication.getDataManager();

        // Set current location as default search location
        mSearchLocationButton = (CarButton) findWidgetById(CarR.Components.componentId100);
        // Matches the CURRENT_POSITION default of mSearchLocation.
        mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING, "", CarR.Text.textId4);

        // The location button is enabled only when the vehicle has navigation.
        CapabilityManager capabilityManager =
                (CapabilityManager) getCarApplication().getService("CAR_CAPABILITIES_SERVICE");
        // Without navigation the button gets no listener and stays disabled, so the location can
        // only be the default or a fallback from guidance.
        if (capabilityManager.isNavi()) {
            // Allow choosing a search location; otherwise the button is disabled
            mSearchLocationButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    startCarActivityForResult(SearchLocationCarActivity.class,
                            REQUEST_CODE_SEARCH_LOCATION, null);
                }
            });
        } else {
            sLogger.debug("Vehicle doesn't have navi - disabling search location button.");
            mSearchLocationButton.setEnabled(false);
        }

        // Set up delete search terms button with on-click
        mDeleteSearchTermsButton = (CarButton) findWidgetById(CarR.Components.componentId33);
        mDeleteSearchTermsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                sLogger.debug("Deleting search terms.");
                // Stores an empty list instead of removing the key. The delete button's enabled
                // state is not changed here; it is refreshed on the next resume or broadcast.
                mCache.put("suggestions", Lists.newArrayList());
                mSearchTerm = "";
                updateSearchTerm();
            }
        });

        // Set up search term button with on-click
        mSearchTermButton = (CarButton) findWidgetById(CarR.Components.componentId101);
        mSearchTermButton.setText("");
        mSearchTermButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                startCarActivityForResult(SearchTermCarActivity.class,
                        REQUEST_CODE_SEARCH_TERM, new Bundle());
            }
        });

        // Set up start search button
        mStartSearchButton = (CarButton) findWidgetById(CarR.Components.componentId102);
        // Stays disabled until updateSearchTerm sees a non-empty term.
        mStartSearchButton.setEnabled(false);
        mStartSearchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton arg0) {
                Bundle b = new Bundle();
                b.putString("searchTerm", mSearchTerm);
                b.putString("searchLocation", mSearchLocation.name());
                // The result screen always gets the term and the enum name; the coordinates are
                // added only for OTHER.
                if (mSearchLocation == SearchLocation.OTHER) {
                    b.putParcelable("otherLocation", mOtherLocation);
                }

                startCarActivity(SearchResultCarActivity.class, b);
            }
        });

        // Register for update broadcasts
        LocalBroadcastManager.getInstance(getCarApplication().getAndroidContext())
                .registerReceiver(mUpdateDeleteSearchTermsButtonReceiver, new IntentFilter("com" +
                        ".sysalio.connected.onlinesearch.UPDATE_DELETE_SEARCH_TERM_BUTTON"));
    }

    /**
     * The cast is unchecked, so a cached value that is not an ArrayList makes this throw
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    final void updateDeleteSearchTermsButton() {
        ArrayList<String> suggestions
                = (ArrayList<String>) mCache.get("suggestions");

        // A missing key and an empty list both disable the button.
        mDeleteSearchTermsButton.setEnabled(suggestions != null && !suggestions.isEmpty());
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(getCarApplication().getAndroidContext())
                .unregisterReceiver(mUpdateDeleteSearchTermsButtonReceiver);
    }

    @Override
    public void onGuidanceStatusChanged(boolean isActive) {
        // Only CURRENT_DESTINATION depends on guidance; OTHER and CURRENT_POSITION are left
        // unchanged.
        if (mSearchLocation == SearchLocation.CURRENT_DESTINATION && !isActive) {
            sLogger.debug("Reverting search location to current location as route guidance is not "
                    + "active.");
            mSearchLocation = SearchLocation.CURRENT_POSITION;
            mSearchLocationButton.updateDataModel(SEARCH_LOCATION_FORMAT_STRING, "",
                    CarR.Text.textId4);
        }
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cached suggestions may have changed while another screen was shown.
        updateDeleteSearchTermsButton();
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onStart(android.os.Bundle)
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        // Paired with the removal in onStop, so guidance callbacks arrive only while the activity
        // is started.
        mDataManager.addGuidanceStatusListener(this);
    }

    /* (non-Javadoc)
     * @see com.sysalio.connected.ui.CarActivity#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();

        mDataManager.removeGuidanceStatusListener(this);
    }

    final void updateSearchTerm() {
        sLogger.debug("Updating search term to '%s'", mSearchTerm);
        mSearchTermButton.setText(mSearchTerm);
        // Both null and "" disable searching.
        mStartSearchButton.setEnabled(!TextUtils.isEmpty(mSearchTerm));
    }

}
