package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.event.HighscoreStateUpdateEvent;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;

/**
 * This is the read and control surface of the driving analysis.
 */
public interface DrivingAnalysisController {
    MainStateUpdateEvent getMainState();
    HighscoreStateUpdateEvent getHighscoreState();
    String getStatusText();
    /**
     * startTrip and stopTrip change state, and isActive reports it. The getters return the current
     * state snapshot, eco tip and score.
     */
    void startTrip();
    void stopTrip();
    boolean isActive();
    EcoTipAnalysis getEcoTip();
    int getScore();
}
