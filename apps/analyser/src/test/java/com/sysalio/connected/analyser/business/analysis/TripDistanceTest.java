/*
 * Feeds odometer and speed events straight into DrivingAnalysisCdsInterface and checks how
 * getTotalDistance switches from a speed-based figure to the odometer's progress.
 */
package com.sysalio.connected.analyser.business.analysis;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingOdometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trip distance that decides whether a trip is stored: the distance driven by speed until the odometer first
 * moves, then the odometer's progress; an invalid odometer reading changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDistanceTest {

    @Test
    public void speedDistanceThenOdometerProgress() throws Exception {
        DrivingAnalysisCdsInterface cds = new DrivingAnalysisCdsInterface();
        cds.onDrivingOdometerChanged(new DrivingOdometer(1000));
        cds.onDrivingActualSpeedChanged(new DrivingActualSpeed(36));
        // 36 km/h is 10 m/s, so the 500 ms between the two speed events gives about 5 m, that is
        // 0.005 km, within ±0.002 for timing jitter.
        Thread.sleep(500);
        cds.onDrivingActualSpeedChanged(new DrivingActualSpeed(36));
        double bySpeed = cds.getTotalDistance();
        assertEquals(0.005, bySpeed, 0.002);

        // The first move away from 1000 adds nothing and counting starts at 1001; the invalid
        // reading in between is ignored, so 1001 to 1007 adds exactly 6.
        cds.onDrivingOdometerChanged(new DrivingOdometer(1001));
        cds.onDrivingOdometerChanged(new DrivingOdometer(16777215));
        cds.onDrivingOdometerChanged(new DrivingOdometer(1007));
        assertEquals(bySpeed + 6, cds.getTotalDistance(), 1e-9);
    }
}
