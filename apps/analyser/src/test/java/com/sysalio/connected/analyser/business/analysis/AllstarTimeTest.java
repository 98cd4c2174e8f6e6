/*
 * Drives an AllstarController through a full-stars run, a pause and a second full-stars run, then
 * checks that the reported time restarted instead of carrying over the earlier half second.
 */
package com.sysalio.connected.analyser.business.analysis;

import static org.junit.Assert.assertTrue;

import com.sysalio.connected.analyser.hmi.MiniAnalyserCarApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Allstar time that the car's main screen shows: it runs while all stars are full, pauses while the car stands,
 * and each new Allstar run counts from zero.
 */
@RunWith(RobolectricTestRunner.class)
public class AllstarTimeTest {

    @Test
    public void aNewAllstarRunStartsFromZero() throws Exception {
        AllstarController allstar = new AllstarController(
                new MiniAnalyserCarApplication("analyser", "", RuntimeEnvironment.getApplication()));
        allstar.checkSwitch(5, 5, 5);
        Thread.sleep(500);
        // the car stops, then the stars drop and later are full again
        allstar.pause();
        allstar.checkSwitch(4, 5, 5);
        allstar.checkSwitch(5, 5, 5);

        // The first run lasted about 500 ms; a bound of 0.25 s, half that, tells a restarted count
        // from one carried over from before the pause.
        double seconds = allstar.getElapsedSeconds().getSeconds();
        assertTrue("Allstar time of the new run: " + seconds, seconds < 0.25);
    }
}
