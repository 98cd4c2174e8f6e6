package com.sysalio.connected.car.app.feature.telephony;

import com.sysalio.connected.car.app.feature.Feature;

/**
 * Feature to provide telephony-related interaction with the vehicle.
 */
public interface TelephonyFeature extends Feature {

    /**
     * Tell the vehicle to open it's telephony dialer and dial the given number.
     * 
     * @param number the number to dial
     */
    void dial(String number);

}
