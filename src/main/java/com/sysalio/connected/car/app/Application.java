package com.sysalio.connected.car.app;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeature;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeatureListener;

/**
 * A screen-SDK application running on the car.
 */
public interface Application {

    /**
     * Sets the listener of the application's entry screen, the screen the car shows when the
     * application is picked.
     */
    void setScreenListener(ScreenListener listener);

    /**
     * @param listener told when the user picks an item of the instrument cluster's playlist
     * @return the instrument-cluster feature of the car
     */
    InstrumentClusterFeature getInstrumentClusterFeature(InstrumentClusterFeatureListener listener);
}
