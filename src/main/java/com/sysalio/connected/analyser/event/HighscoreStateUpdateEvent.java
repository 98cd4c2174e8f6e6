/*
 * Immutable snapshot of nine values, passed in one constructor call and read through plain
 * getters: bonus fuel, injected-fuel and mileage totals with their trip-start values, trip
 * mileage, a distance unit and a vehicle mode. No arithmetic happens here, so any trip figure
 * derived from a total and its start value is left to the reader of the event.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.internal.car.Unit;

public class HighscoreStateUpdateEvent {

    private final double mBonusFuel;
    /**
     * The running total of injected fuel and its trip-start value are both long, so the two can be
     * compared without any conversion.
     */
    private final long mInjectedFuelTotal;
    private final long mInjectedFuelTotalStartTrip;
    private final int mMileage;
    /**
     * The trip-start mileage is kept twice, as this int and as mPreciseMileageStartTrip, a double,
     * so a fractional start value sits beside the whole-number one.
     */
    private final int mMileageStartTrip;
    private final double mPreciseMileageStartTrip;
    private final double mTripMileage;
    private final Unit.Distance mUnitDistance;
    private final DrivingVehicleMode mVehicleMode;

    /**
     * Arguments are positional and several share a type, such as the doubles
     * preciseMileageStartTrip and tripMileage next to each other, so a swapped pair still
     * compiles; callers must follow the declared order.
     */
    public HighscoreStateUpdateEvent(double bonusFuel, long injectedFuelTotal, long injectedFuelTotalStartTrip,
            int mileage, int mileageStartTrip, double preciseMileageStartTrip, double tripMileage,
            Unit.Distance unitDistance, DrivingVehicleMode vehicleMode) {
        super();
        this.mBonusFuel = bonusFuel;
        this.mInjectedFuelTotal = injectedFuelTotal;
        this.mInjectedFuelTotalStartTrip = injectedFuelTotalStartTrip;
        this.mMileage = mileage;
        this.mMileageStartTrip = mileageStartTrip;
        this.mPreciseMileageStartTrip = preciseMileageStartTrip;
        this.mTripMileage = tripMileage;
        this.mUnitDistance = unitDistance;
        this.mVehicleMode = vehicleMode;
    }

    public double getBonusFuel() {
        return mBonusFuel;
    }

    public long getInjectedFuelTotal() {
        return mInjectedFuelTotal;
    }

    public long getInjectedFuelTotalStartTrip() {
        return mInjectedFuelTotalStartTrip;
    }

    public int getMileage() {
        return mMileage;
    }

    public int getMileageStartTrip() {
        return mMileageStartTrip;
    }

    public double getPreciseMileageStartTrip() {
        return mPreciseMileageStartTrip;
    }

    public double getTripMileage() {
        return mTripMileage;
    }

    public Unit.Distance getUnitDistance() {
        return mUnitDistance;
    }

    public DrivingVehicleMode getVehicleMode() {
        return mVehicleMode;
    }

    @Override
    public String toString() {
        return "HighscoreStateUpdateEvent [mBonusFuel=" + mBonusFuel + ", mInjectedFuelTotal=" + mInjectedFuelTotal
                + ", mInjectedFuelTotalStartTrip=" + mInjectedFuelTotalStartTrip + ", mMileage=" + mMileage
                + ", mMileageStartTrip=" + mMileageStartTrip + ", mPreciseMileageStartTrip=" + mPreciseMileageStartTrip
                + ", mTripMileage=" + mTripMileage + ", mUnitDistance=" + mUnitDistance + ", mVehicleMode="
                + mVehicleMode + "]";
    }

}
