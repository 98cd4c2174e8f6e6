package com.sysalio.connected.car.app.feature.rawcds;

import com.sysalio.connected.car.app.feature.FeatureListener;

/**
 * Listener of Raw CDS Feature. Implement this interface to receive Raw CDS broadcast events.
 */
public interface RawCdsFeatureListener extends FeatureListener {

    /**
     * Notification that vehicle feature data was broadcasted.
     * 
     * @param json Vehicle data in form of a JSON object.
     * @param group Identifies the data subscription that triggered the notification, such as
     *            Vehicle.FuelGauge.
     */
    void onRawData(String json, String group);

}
