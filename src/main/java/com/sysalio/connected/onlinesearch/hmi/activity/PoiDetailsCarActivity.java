/*
 * Shows one POI at a time from a list handed in at start, with previous/next stepping, a call
 * button and a navigate-to button that works only when the map capability is present. onStart
 * reads the "poiList" parcelable and the "selectedPoi" index. It then calls updatePoi, which
 * redraws the title, description and button states for mCurrentPoi and reports that index back as
 * the activity result. onCreate must run first, because updatePoi uses the adapter and buttons it
 * assigns, and the click listeners index mPois with mCurrentPoi, so they need onStart to have
 * received a non-null bundle.
 */
package com.sysalio.connected.onlinesearch.hmi.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.onlinesearch.hmi.adapter.ImageRightCarListAdapter;
import com.sysalio.connected.onlinesearch.model.Poi;
import com.sysalio.connected.onlinesearch.model.PoiList;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.List;

public class PoiDetailsCarActivity extends AbstractCarActivity {

    List<Poi> mPois;
    /**
     * Stays -1 until onStart reads the index from its parameters.
     */
    int mCurrentPoi = -1;
    
    private TextCarListAdapter mAdapter;
    private CarToolbarButton mCallButton;
    private CarToolbarButton mNavigateToButton;
    private CarToolbarButton mPreviousPoiButton;
    private CarToolbarButton mNextPoiButton;
    private CarList mHereLogoList;
    private CarList mPoiDetailsList;
    
    /**
     * True only when the capability service reports the vehicle country as "US" or "Mexico",
     * ignoring case; for example "us" gives true, while "CA" or a null country gives false.
     */
    private boolean isUSFormat(){
        CapabilityManager capabilityManager =
                (CapabilityManager) getCarApplication().getService("CAR_CAPABILITIES_SERVICE");
        String localeCountry = capabilityManager.getVehicleCountry();
        return localeCountry!=null && (localeCountry.equalsIgnoreCase("US") ||
        localeCountry.equalsIgnoreCase("Mexico"));
    }
    
    final void updatePoi(){
        Bundle data = new Bundle();
        data.putInt("selectedPoi", mCurrentPoi);
        // Result code -1 carries the shown index, and it is set again on every update, so the
        // caller receives whichever POI was shown last; SearchResultCarActivity reads this
        // "selectedPoi" value to move its list selection.
        setCarActivityResult(-1, data);
        Poi poi = mPois.get(mCurrentPoi);
        CarView title = (CarView)findWidgetById(getStateId());
        title.setText(poi.getName());
        // Row 0 is the only row, added empty in onCreate; it is cleared and then filled with
        // either the US or the non-US description, as isUSFormat decides.
        mAdapter.set(0, "");
        mAdapter.set(0, isUSFormat() ? poi.getHmiDescriptionUS() : poi.getHmiDescription());
        // The call button is usable only when the POI has a non-empty phone number, so the call
        // listener never hands an empty number to the contacts manager.
        mCallButton.setEnabled(!TextUtils.isEmpty(poi.getPhone()));
        // Edge buttons follow the index: with 3 POIs, index 0 disables previous and enables next,
        // while index 2 enables previous and disables next.
        mPreviousPoiButton.setEnabled(mCurrentPoi > 0);
        mNextPoiButton.setEnabled(mCurrentPoi < mPois.size() - 1);
    }
    
    @Override
    public int getStateId() {
        return R.id.STATE_ONLINESEARCH_POI_DETAILS_CAR_ACTIVITY;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        mAdapter = new TextCarListAdapter();
        // This placeholder row is what updatePoi overwrites with set(0, ...); without it there
        // would be no row 0 to replace.
        mAdapter.add("");
        
        mHereLogoList = (CarList)findWidgetById(R.id.carlistPoiHere);
        mHereLogoList.setAdapter(new ImageRightCarListAdapter());
        
        mPoiDetailsList = (CarList)findWidgetById(R.id.carlistPoiDetails);
        mPoiDetailsList.setAdapter(mAdapter);
        
        // initialize call button
        mCallButton = (CarToolbarButton)findWidgetById(R.id.btnCallPoi);
        mCallButton.setOnClickListener(new CarButton.OnClickListener()  {
            
            @Override
            public void onClick(CarButton button) {
                // Hands the phone number of the POI being shown to the contacts manager's
                // addContact.
                getCarApplication().getContactsManager().addContact(
                        mPois.get(mCurrentPoi).getPhone());
            }
        });

        // if the map capability is not present, disable the navigate-to
        // button
        CapabilityManager capabilityManager =
                (CapabilityManager) getCarApplication().getService("CAR_CAPABILITIES_SERVICE");
        boolean mapCapability = capabilityManager.isMap();
        
        // initialize navigate-to button
        mNavigateToButton = (CarToolbarButton)findWidgetById(R.id.btnNavigateToPoi);
        // Only with the map capability does the button get a listener; without it the button stays
        // unselectable, is disabled and gets image id -1.
        if (mapCapability) {
            mNavigateToButton.setOnClickListener(new CarButton.OnClickListener() {
                
                @Override
                public void onClick(CarButton button) {
                    Poi poi = mPois.get(mCurrentPoi);
                    // Navigates to the current POI's latitude and longitude, using the POI name as
                    // the label.
                    getCarApplication().getNavigationManager().navigateToNamedCoordinates(
                            poi.getLocation().getLatitude(),
                            poi.getLocation().getLongitude(),
                            poi.getName());
                }
            });
        } else {
            mNavigateToButton.setSelectable(false);
            mNavigateToButton.setEnabled(false);
            mNavigateToButton.setImageId(-1);
        }
        
        mPreviousPoiButton = (CarToolbarButton)findWidgetById(R.id.btnPreviousPoi);
        mPreviousPoiButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                // This repeats the check behind the button's enabled state, so a click at the
                // first POI leaves the index unchanged.
                if (mCurrentPoi > 0) {
                    mCurrentPoi--;
                    updatePoi();
                }
            }
        });
        
        mNextPoiButton = (CarToolbarButton)findWidgetById(R.id.btnNextPoi);
        mNextPoiButton.setOnClickListener(new CarButton.OnClickListener() {
            
            @Override
            public void onClick(CarButton button) {
                // The upper bound is size - 1; with 3 POIs, a click at index 2 does nothing.
                if (mCurrentPoi < mPois.size() - 1) {
                    mCurrentPoi++;
                    updatePoi();
                }
            }
        });
    }
    
    @Override
    public void onStart(Bundle startParams) {
        super.onStart(startParams);
        // With no start parameters, the list and index keep their earlier values and the screen is
        // not redrawn.
        if (startParams != null) {
            PoiList poiList = startParams.getParcelable("poiList");
            mPois = poiList.getAll();
            mCurrentPoi = startParams.getInt("selectedPoi");
            updatePoi();
        }
    }
}
