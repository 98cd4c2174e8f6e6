/*
 * Shows a location input screen and hands the entered address back as an activity result. The
 * state id is set from outside with setStateId, and onCreate uses that same number to find the
 * input widget and attach an OK listener. On each start, the optional bundle may name the activity
 * that should get the result. When the user confirms, the address fields are copied into a Bundle
 * under the public keys. The result goes to the named class if it resolves, otherwise to the plain
 * result path.
 */
package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.model.AddressInfo;

/** Activity for entering a location */
public class LocationInputCarActivity extends CarActivity
{

    /** Result data key city */
    public static final String LOCATION_INPUT_KEY_CITY = "city";
    /** Result data key country */
    public static final String LOCATION_INPUT_KEY_COUNTRY = "country";
    /** Result data key crossway */
    public static final String LOCATION_INPUT_KEY_CROSS_WAY = "crossway";
    /** Result data key district */
    public static final String LOCATION_INPUT_KEY_DISTRICT = "district";
    /** Result data key housenumber */
    public static final String LOCATION_INPUT_KEY_HOUSE_NUMBER = "housenumber";
    /** Result data key latitude */
    public static final String LOCATION_INPUT_KEY_LATITUDE = "latitude";
    /** Result data key longitude */
    public static final String LOCATION_INPUT_KEY_LONGITUDE = "longitude";
    /** Result data key province */
    public static final String LOCATION_INPUT_KEY_PROVINCE = "province";
    /** Result data key specialcity */
    public static final String LOCATION_INPUT_KEY_SPECIALCITY = "specialcity";
    /** Result data key street */
    public static final String LOCATION_INPUT_KEY_STREET = "street";
    /** The bundle key for the name of the Calling car activity */
    public static final String LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME =
            "LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME";
    /**
     * Fully qualified class name read from the start bundle; null when no bundle or no name was
     * given.
     */
    String resultWaitingCarActivity;
    private final Logger logger = Logger.getLogger("connected.library.ui", getClass().getSimpleName());
    /**
     * Stays 0 until setStateId runs, and doubles as the widget id looked up in onCreate.
     */
    private int stateId;

    /**
     * Must only be called with a non-null name, because Class.forName(null) throws
     * NullPointerException. An unknown name or a class that does not extend CarActivity is logged
     * and gives null rather than an exception.
     */
    final Class<? extends CarActivity> getCarActivityClass() {
        Class<? extends CarActivity> clazz = null;

        try {
            clazz = Class.forName(resultWaitingCarActivity).asSubclass(CarActivity.class);
        } catch (ClassNotFoundException e) {
            logger.debug("Class name %s not known", resultWaitingCarActivity);
        } catch (ClassCastException e) {
            logger.debug("Class name %s not CarActivity class", resultWaitingCarActivity);
        }

        return clazz;
    }

    @Override
    public int getStateId()
    {
        return stateId;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        
        // The widget id equals the state id, so setStateId must run before onCreate. If no widget
        // is found, no listener is attached and OK presses return nothing.
        CarLocationInputView view = ((CarLocationInputView) findWidgetById(stateId));

        if (view != null)
        {
            view.setOnInputOkListener(new CarLocationInputView.OnInputOkListener() {

                @Override
                public void onInputOk(AddressInfo addressInfo)
                {
                    Bundle result = new Bundle();
                    result.putString(LOCATION_INPUT_KEY_COUNTRY, addressInfo.country);
                    result.putString(LOCATION_INPUT_KEY_PROVINCE, addressInfo.province);
                    result.putString(LOCATION_INPUT_KEY_DISTRICT, addressInfo.district);
                    result.putString(LOCATION_INPUT_KEY_SPECIALCITY, addressInfo.specialCity);
                    result.putString(LOCATION_INPUT_KEY_CITY, addressInfo.city);
                    result.putString(LOCATION_INPUT_KEY_STREET, addressInfo.street);
                    result.putString(LOCATION_INPUT_KEY_HOUSE_NUMBER, addressInfo.houseNumber);
                    result.putString(LOCATION_INPUT_KEY_CROSS_WAY, addressInfo.crossWay);

                    result.putDouble(LOCATION_INPUT_KEY_LATITUDE, addressInfo.latitude);
                    result.putDouble(LOCATION_INPUT_KEY_LONGITUDE, addressInfo.longitude);
                    // A named class that cannot be resolved falls through to the unnamed result
                    // below, so a result is still delivered.
                    if (resultWaitingCarActivity != null)
                    {
                        Class<? extends CarActivity> clazz = getCarActivityClass();
                        if (clazz != null) {
                            setCarActivityResult(clazz, RESULT_OK, result);
                            return;
                        }
                    }
                    // Goes through the single-class overload, which passes a null class to
                    // handleResult2.
                    setCarActivityResult(RESULT_OK, result);
                }
            });
        }
    }


    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Reset on every start so a name from an earlier start is not reused. A bundle without the
        // key also yields null from getString.
        if (savedInstanceState != null) {
            resultWaitingCarActivity =
                    savedInstanceState.getString(LOCATION_INPUT_RESULT_CAR_ACTIVITY_NAME);
        } else {
            resultWaitingCarActivity = null;
        }
    }

    /**
     * Set state id.
     * @param id
     */
    public void setStateId(int id)
    {
        // Call before the activity is created, since onCreate reads this value.
        this.stateId = id;
    }

}
