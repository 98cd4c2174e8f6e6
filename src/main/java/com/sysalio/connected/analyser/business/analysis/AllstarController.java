/*
 * Times an Allstar mode that checkSwitch turns on and off from three input levels, and keeps the
 * current run, total and peak durations. status, stateStart and accumulatedSeconds together give
 * the current run time: ACTIVE adds the time since stateStart to accumulatedSeconds, PAUSED holds
 * it and DEACTIVE reads as zero. pause, resume and deactivate each check status first, so a call
 * in the wrong state does nothing. deactivate adds each finished run to totalSeconds, and reset
 * clears every counter.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.internal.util.Logger;

public class AllstarController {

    protected static final Logger log = Logger.getLogger("connected.analyser");

    private ContinuousSeconds totalSeconds;

    private int lastValueOne;
    private int lastValueThree;
    private int lastValueTwo;

    private ContinuousSeconds maxSeconds;

    private final AnalyserCarApplication carApplication;

    private AllstarModusStatus status;
    private DateTime stateStart;
    private ContinuousSeconds accumulatedSeconds;

    public AllstarController(CarContext context) {
        // The context must be an AnalyserCarApplication, or the cast throws ClassCastException;
        // each checkSwitch call asks it whether the gearbox is manual.
        carApplication = (AnalyserCarApplication) context;
        status = AllstarModusStatus.DEACTIVE;
        accumulatedSeconds = ContinuousSeconds.ZERO;
        totalSeconds = ContinuousSeconds.ZERO;
        maxSeconds = ContinuousSeconds.ZERO;
    }

    /**
     * From DEACTIVE a new run starts at zero, and from PAUSED the current run resumes; ACTIVE and
     * PENDING are left as they are.
     */
    private void activate() {
        if (status == AllstarModusStatus.DEACTIVE) {
            status = AllstarModusStatus.ACTIVE;
            accumulatedSeconds = ContinuousSeconds.ZERO;
            stateStart = DateTime.now();
        } else if (status == AllstarModusStatus.PAUSED) {
            resume();
        }
    }

    public void reset() {
        status = AllstarModusStatus.DEACTIVE;
        accumulatedSeconds = ContinuousSeconds.ZERO;
        totalSeconds = ContinuousSeconds.ZERO;
        maxSeconds = ContinuousSeconds.ZERO;
        stateStart = DateTime.now();

        // Clearing the last values to 0 means the next call with every level at 5 counts as a
        // rising edge and starts a run.
        lastValueOne = 0;
        lastValueThree = 0;
        lastValueTwo = 0;
    }

    protected void checkSwitch(int valueOne, int valueTwo, int valueThree) {
        log.debug("Checking for Allstar switch: " + valueOne + " " + valueTwo + " " + valueThree);

        boolean hasManualGearbox = carApplication.hasManualGearbox();
        boolean startAllstar = (valueOne == 5 && valueThree == 5) & (!hasManualGearbox || valueTwo == 5);
        // true while the previous values did not all reach the maximum
        boolean stopAllstar = (lastValueOne < 5 || lastValueThree < 5) | (hasManualGearbox && lastValueTwo < 5);

        // Together the two flags react only to edges: a run starts when the levels reach 5 after a
        // call where they had not, and it ends on the first call below 5 after all were at 5. With
        // an automatic gearbox valueTwo is ignored, so (5,0,5) after (4,0,5) activates, a repeated
        // (5,0,5) does nothing, and (3,0,5) then deactivates.
        if (startAllstar && stopAllstar) {
            activate();
        }
        if (!startAllstar && !stopAllstar) {
            deactivate();
        }
        lastValueOne = valueOne;
        lastValueTwo = valueTwo;
        lastValueThree = valueThree;
    }

    public void pause() {
        if (status == AllstarModusStatus.ACTIVE) {
            // The elapsed value already includes earlier pauses, so it replaces
            // accumulatedSeconds; resume then restarts stateStart so no time is counted twice.
            accumulatedSeconds = getElapsedSeconds();
            status = AllstarModusStatus.PAUSED;
        }
    }

    public void resume() {
        if (status == AllstarModusStatus.PAUSED) {
            status = AllstarModusStatus.ACTIVE;
            stateStart = DateTime.now();
        }
    }

    public void deactivate() {
        if (status == AllstarModusStatus.ACTIVE || status == AllstarModusStatus.PAUSED) {
            // This must be read before status changes, because getElapsedSeconds returns zero once
            // DEACTIVE.
            totalSeconds = totalSeconds.plus(getElapsedSeconds());
            stateStart = DateTime.now();
            status = AllstarModusStatus.DEACTIVE;
        }
    }

    public AllstarModusStatus getStatus() {
        return status;
    }

    public boolean isActive() {
        return status == AllstarModusStatus.ACTIVE;
    }

    public ContinuousSeconds getElapsedSeconds() {
        ContinuousSeconds result = ContinuousSeconds.ZERO;
        if (status == AllstarModusStatus.ACTIVE) {
            ContinuousSeconds currentSeconds = ContinuousSeconds.secondsBetween(stateStart, DateTime.now());
            result = accumulatedSeconds.plus(currentSeconds);
        } else if (status == AllstarModusStatus.PAUSED) {
            result = accumulatedSeconds;
        }
        return result;
    }

    public ContinuousSeconds getMaxSeconds() {
        // The peak changes only when this method is called and uses the run time at that moment,
        // so a run that ends between calls is not seen.
        ContinuousSeconds currentSeconds = getElapsedSeconds();
        if (currentSeconds.isGreaterThan(maxSeconds)) {
            maxSeconds = currentSeconds;
        }
        return maxSeconds;
    }

    public boolean isPaused() {
        return status == AllstarModusStatus.PAUSED;
    }
}
