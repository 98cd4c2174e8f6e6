/*
 * Maps a consumption value to the unit chosen with setUnit by dividing that unit's factor by the
 * value; L_PER_100KM and any other unit pass through unchanged.
 */
package com.sysalio.connected.analyser.util;

import com.sysalio.connected.internal.car.Unit;

public class ConsumptionConverter {

    private static final double MPG_UK_FACTOR = 282.481053;
    private static final double MPG_US_FACTOR = 235.214583;
    private Unit.Consumption unit = Unit.Consumption.L_PER_100KM;

    public double convert(double input) {
        
        double res = input;
        
        // Zero is returned as is, which avoids dividing by zero; e.g. 5 with MPG_US gives
        // 235.214583 / 5 = 47.0429166.
        if (input != 0){
            switch (unit) {
            case MPG_UK:
                res = MPG_UK_FACTOR / input;
                break;
            case MPG_US:
                res = MPG_US_FACTOR / input;
                break;
            case KM_PER_L:
                res = 100.0 / input;
                break;
            default:
                // do nothing.
            }
        }
        return res;

    }

    public void setUnit(Unit.Consumption consumption) {
        // A null unit keeps the previous one.
        if(consumption != null){
            this.unit = consumption;
        } 
    }
}
