/*
 * Immutable snapshot set in one constructor call and read through getters. It holds four star
 * ratings (accelerating, braking, shifting, character), bonus fuel, eco range won, a distance unit
 * and a driving-style flag. Nothing is computed or checked here, so the values reach readers
 * exactly as given.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.internal.car.Unit;

public class MainStateUpdateEvent {


    private final double mAcceleratingStars;
    private final double mBrakingStars;
    private final double mShiftingStars;
    private final double mCharacterStars;
    private final double mBonusFuel;
    private final double mEcoRangeWon;
    private final Unit.Distance mUnitDistance;
    private final boolean mDrivingStyleActive;

    /**
     * The first six parameters are all double and come in a fixed order, so a swapped pair
     * compiles without error; callers must match the declared sequence.
     */
    public MainStateUpdateEvent(double acceleratingStars, double brakingStars, double shiftingStars,
            double characterStars, double bonusFuel, double ecoRangeWon, Unit.Distance unitDistance,
            boolean mDrivingStyleActive) {
        super();
        this.mAcceleratingStars = acceleratingStars;
        this.mBrakingStars = brakingStars;
        this.mShiftingStars = shiftingStars;
        this.mCharacterStars = characterStars;
        this.mBonusFuel = bonusFuel;
        this.mEcoRangeWon = ecoRangeWon;
        this.mUnitDistance = unitDistance;
        // The last parameter has the same name as the field, so the this. prefix is what makes the
        // assignment reach the field. Without it the parameter would be assigned to itself and the
        // final field would stay unset, which does not compile.
        this.mDrivingStyleActive = mDrivingStyleActive;
    }

    public double getAcceleratingStars() {
        return mAcceleratingStars;
    }

    public double getBonusFuel() {
        return mBonusFuel;
    }

    public double getBrakingStars() {
        return mBrakingStars;
    }

    public double getCharacterStars() {
        return mCharacterStars;
    }

    public double getEcoRangeWon() {
        return mEcoRangeWon;
    }

    public double getShiftingStars() {
        return mShiftingStars;
    }

    public Unit.Distance getUnitDistance() {
        return mUnitDistance;
    }

    public boolean isDrivingStyleActive() {
        return mDrivingStyleActive;
    }

    @Override
    public String toString() {
        return "MainStateUpdateEvent [mAcceleratingStars=" + mAcceleratingStars + ", mBrakingStars=" + mBrakingStars
                + ", mShiftingStars=" + mShiftingStars + ", mCharacterStars=" + mCharacterStars + ", mBonusFuel="
                + mBonusFuel + ", mEcoRangeWon=" + mEcoRangeWon + ", mUnitDistance=" + mUnitDistance
                + ", mDrivingStyleActive=" + mDrivingStyleActive + "]";
    }




}
