/*
 * Meets CarDataManager.addListener's need for a listener during the recorder's type registrations;
 * every event is ignored, since recorded values come in through the update broadcast.
 */
package com.sysalio.connected.core.car;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;

class CdsRecorderNoOpListener implements CarDataEventListener {

    final CdsRecorder recorder;

    CdsRecorderNoOpListener(CdsRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onCarDataChanged(CarDataEvent event) {
    }

}
