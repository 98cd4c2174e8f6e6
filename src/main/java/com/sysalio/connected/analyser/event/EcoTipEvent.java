/*
 * Immutable event wrapping one DrivingEcoTip, assigned once in the constructor and returned as the
 * same reference by getEcoTip; toString embeds the tip's own text.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingEcoTip;

public class EcoTipEvent { 


    private final DrivingEcoTip mEcoTip;

    public EcoTipEvent(DrivingEcoTip ecoTip) {
        super();
        this.mEcoTip = ecoTip;
    }

    public DrivingEcoTip getEcoTip() {
        return mEcoTip;
    }

    @Override
    public String toString() {
        return "EcoTipEvent [mEcoTip=" + mEcoTip + "]";
    }

}
