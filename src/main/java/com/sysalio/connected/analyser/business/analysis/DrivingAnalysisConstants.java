/*
 * Groups the fixed thresholds, limits and durations used by the driving analysis into static
 * nested holder classes, one for each area: comfort, minimalism features, gear, deceleration,
 * stars, acceleration, velocity, invalid values and general. Each value is one of three kinds: a
 * primitive int, a primitive double, or a ContinuousSeconds duration built once when its nested
 * class is first initialised. All fields are public, static and final, so any caller can read them
 * in any order without setup.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.util.ContinuousSeconds;

/**
 * The outer class has no fields of its own, so callers name both levels, as in
 * DrivingAnalysisConstants.Comfort.maxSpeed.
 */
public class DrivingAnalysisConstants {
    /**
     * This private constructor stops instances from being created, since every member is static;
     * each nested class repeats the same guard.
     */
    private DrivingAnalysisConstants() { }

    public static class Comfort {
        /**
         * The int and double fields are compile-time constants, so Java copies their values into
         * each class that reads them. After changing one, rebuild those classes too, or they keep
         * the old number.
         */
        public static final int maxSpeed = 80;
        public static final int lowSpeedLimit = 10;
        public static final int midSpeedLimit = 15;
        /**
         * cruiseSpeed and midSpeedLimit are separate fields that both hold 15, so editing one
         * leaves the other unchanged.
         */
        public static final int cruiseSpeed = 15;
        public static final int highSpeedLimit = 18;
        public static final int lowBrakeLimit = 10;
        public static final int brakeLimit = 18;
        public static final int harshBrakeLimit = 23;
        public static final int idleLimit = 20;
        public static final double smoothFactor = 0.75;
        /**
         * The doubles from jerkThreshold through lateralFactor are all negative, so a reading that
         * is greater than one of them is closer to zero.
         */
        public static final double jerkThreshold = -0.003;
        public static final double strongLateral = -2;
        public static final double strongBrake = -3;
        public static final double mildBrake = -1;
        public static final double lateralFactor = -0.002;
        public static final int rpmLimit = 900;

        private Comfort() { }
    }

    public static class MinimalismFeatures {
        public static final double ratioThreshold = 0.03;
        /**
         * holdTime is an object rather than a primitive, so it is set when MinimalismFeatures is
         * initialised and is not copied into callers the way ratioThreshold is.
         */
        public static final ContinuousSeconds holdTime = ContinuousSeconds.seconds(10.0);

        private MinimalismFeatures() { }
    }

    public static class Gear {
        public static final int speedLimit = 25;
        public static final ContinuousSeconds shortHold = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds longHold = ContinuousSeconds.seconds(14.0);
        /**
         * zeroDuration and oneSecond hold the same references as ContinuousSeconds.ZERO and
         * ContinuousSeconds.ONE, read at the moment Gear is initialised.
         */
        public static final ContinuousSeconds zeroDuration = ContinuousSeconds.ZERO;
        public static final ContinuousSeconds oneSecond = ContinuousSeconds.ONE;

        private Gear() { }
    }

    public static class Deceleration {
        public static final int decelSpeedD = 74;
        public static final int decelSpeedH = 88;
        public static final int decelSpeedI = 50;
        public static final int decelSpeedJ = 25;
        public static final int decelSpeedQ = 23;
        public static final double decelRatio = 0.42;
        public static final int decelRpmLow = 890;
        public static final int decelRpmHigh = 4000;
        /**
         * decelCoordA and decelCoordB, 31903200 and 35275000, fit well inside the int range, which
         * ends at 2147483647. Their product would not fit, so int arithmetic that multiplies them
         * wraps around.
         */
        public static final int decelCoordA = 31903200;
        public static final int decelCoordB = 35275000;
        public static final int decelDistance = 1000;
        public static final int decelCount = 2;
        public static final int decelSpeedE = 20;
        public static final int decelSpeedG = 1175;
        public static final int decelSpeedH2 = 15;
        public static final int decelSpeedI2 = 40;
        public static final int decelSpeedK = 15;
        public static final int decelSpeedL = 40;
        public static final int decelSpeedN = 5;
        public static final int decelLevelP = 0;
        public static final int decelLevelQ = 5;
        /**
         * decelLevelR, at -6, is the only negative int in Deceleration.
         */
        public static final int decelLevelR = -6;
        public static final int decelLevelS = 3;
        public static final int decelLevelT = 100;
        public static final int decelLevelU = 3;
        public static final int decelLevelV = 33;
        public static final int decelLevelX = 12;
        public static final int decelLevelY = 26;
        public static final int decelLevelZ = 75;

        public static final ContinuousSeconds zeroTime = ContinuousSeconds.ZERO;
        public static final ContinuousSeconds threeSeconds = ContinuousSeconds.THREE;
        public static final ContinuousSeconds sixSeconds = ContinuousSeconds.seconds(6.0);
        public static final ContinuousSeconds fifteenSeconds = ContinuousSeconds.seconds(15.0);
        public static final ContinuousSeconds oneSecondDecel = ContinuousSeconds.ONE;
        /**
         * eightSecondsA, eightSecondsC and eightSecondsE each build their own 8-second duration,
         * and the three fourSeconds fields do the same with 4 seconds, so each one can be retuned
         * without touching its siblings.
         */
        public static final ContinuousSeconds eightSecondsA = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds twentyTwoSeconds = ContinuousSeconds.seconds(22.0);
        public static final ContinuousSeconds eightSecondsC = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds eightSecondsE = ContinuousSeconds.seconds(8.0);
        public static final ContinuousSeconds sevenSeconds = ContinuousSeconds.seconds(7.0);
        public static final ContinuousSeconds eighteenSeconds = ContinuousSeconds.seconds(18.0);
        public static final ContinuousSeconds fourSecondsK = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds fourSecondsL = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds fourSecondsM = ContinuousSeconds.seconds(4.0);
        public static final ContinuousSeconds twoSeconds = ContinuousSeconds.TWO;
        public static final ContinuousSeconds oneSecondO = ContinuousSeconds.ONE;
        public static final ContinuousSeconds threeSecondsP = ContinuousSeconds.THREE;
        /**
         * Despite its name, decelLevelR2 is a one-second ContinuousSeconds duration, while
         * decelLevelR is an int.
         */
        public static final ContinuousSeconds decelLevelR2 = ContinuousSeconds.ONE;

        private Deceleration() { }
    }

    public static class Stars {
        /**
         * The four star values are independent ints: 2, 4, 8 and 5. None is computed from another.
         */
        public static final int starsLow = 2;
        public static final int starsMid = 4;
        public static final int starsHigh = 8;
        public static final int starsMax = 5;

        private Stars() { }
    }

    public static class Acceleration {
        public static final double accelFactor = 0.5;
        public static final int accelSpeed = 20;
        public static final int accelRpm = 3000;
        /**
         * accelMin, accelLow and accelHalf step through 0, 0.2 and 0.5. accelHalf and accelFactor
         * both hold 0.5 but are separate fields.
         */
        public static final double accelMin = 0;
        public static final double accelLow = 0.2;
        public static final double accelHalf = 0.5;
        /**
         * accelHold is 0.7 seconds, one of only two sub-second durations in this class; the other
         * is General.shortDuration at 0.25 seconds.
         */
        public static final ContinuousSeconds accelHold = ContinuousSeconds.seconds(0.7);
        public static final ContinuousSeconds accelOneSecond = ContinuousSeconds.ONE;

        private Acceleration() { }
    }

    public static class Velocity {
        /**
         * The speedBand fields run from A to Y and the speedStep fields from C to Z, each an
         * independent double of 4.5, 5.0, 5.5 or 6.0. The two series do not match letter for
         * letter; for example, speedBandQ is 4.5 while speedStepQ is 5.0.
         */
        public static final double speedBandA = 6.0;
        public static final double speedBandB = 6.0;
        public static final double speedBandC = 5.0;
        public static final double speedBandD = 5.0;
        public static final double speedBandE = 5.0;
        public static final double speedBandF = 5.0;
        public static final double speedBandG = 5.0;
        public static final double speedBandH = 5.0;
        public static final double speedBandI = 5.0;
        public static final double speedBandJ = 5.0;
        public static final double speedBandK = 5.0;
        public static final double speedBandL = 5.0;
        public static final double speedBandM = 5.0;
        public static final double speedBandN = 5.0;
        public static final double speedBandO = 4.5;
        public static final double speedBandP = 4.5;
        public static final double speedBandQ = 4.5;
        public static final double speedBandR = 4.5;
        public static final double speedBandS = 4.5;
        public static final double speedBandT = 4.5;
        public static final double speedBandU = 4.5;
        public static final double speedBandV = 4.5;
        public static final double speedBandW = 5.5;
        public static final double speedBandX = 5.5;
        public static final double speedBandY = 5.5;
        /**
         * speedCodeLimit is the only int in Velocity. In an expression with the double fields it
         * is promoted to double, so no truncation occurs there.
         */
        public static final int speedCodeLimit = 133;
        public static final double speedStepC = 5.0;
        public static final double speedStepD = 5.0;
        public static final double speedStepE = 5.0;
        public static final double speedStepF = 5.0;
        public static final double speedStepG = 5.0;
        public static final double speedStepH = 5.0;
        public static final double speedStepI = 5.0;
        public static final double speedStepJ = 5.0;
        public static final double speedStepK = 5.0;
        public static final double speedStepL = 5.0;
        public static final double speedStepM = 5.0;
        public static final double speedStepN = 5.0;
        public static final double speedStepO = 4.5;
        public static final double speedStepP = 4.5;
        public static final double speedStepQ = 5.0;
        public static final double speedStepR = 4.5;
        public static final double speedStepS = 4.5;
        public static final double speedStepT = 4.5;
        public static final double speedStepU = 5.0;
        public static final double speedStepV = 5.0;
        public static final double speedStepW = 5.0;
        public static final double speedStepX = 5.0;
        public static final double speedStepY = 5.0;
        public static final double speedStepZ = 6.0;
        /**
         * velocityHold is the only duration in Velocity.
         */
        public static final ContinuousSeconds velocityHold = ContinuousSeconds.seconds(5.0);

        private Velocity() { }
    }

    public static class InvalidValues {
        /**
         * These int values are written in hex. 0xFF is 255, 0xFFF is 4095, 0xFFFF is 65535,
         * 0xFFFFFF is 16777215, 0x7F is 127, -0x800 is -2048 and -0x8000 is -32768. Several fields
         * share a value but remain separate constants.
         */
        public static final int sentinelA = 0xFF;
        public static final int sentinelB = 0xFFFF;
        public static final int sentinelC = 0xFF;
        public static final int sentinelD = 0xFF;
        public static final int sentinelE = 0xFFFF;
        public static final int sentinelF = -0x800;
        public static final int sentinelG = 0xFFFF;
        public static final int sentinelH = 0xFFFFFF;
        public static final int sentinelI = -0x800;
        public static final int sentinelJ = 0xFF;
        public static final int sentinelK = 0xFF;
        public static final int sentinelL = -0x8000;
        public static final int sentinelM = 0xFF;
        public static final int sentinelN = 0x7F;
        public static final int sentinelO = 0x7F;
        public static final int sentinelP = 0xFF;
        public static final int sentinelQ = 0xFFF;

        private InvalidValues() { }
    }

    public static class General {
        public static final double ratio = 0.11;
        /**
         * thousand and tenThousand are ints, so integer division by them drops the remainder; for
         * example, 2500 / thousand gives 2.
         */
        public static final int thousand = 1000;
        public static final int tenThousand = 10000;
        public static final int speedA = 40;
        public static final int speedB = 70;
        /**
         * speedB and speedC hold the adjacent values 70 and 71 as distinct fields.
         */
        public static final int speedC = 71;
        public static final int speedD = 110;
        public static final int count = 2;
        public static final ContinuousSeconds shortDuration = ContinuousSeconds.seconds(0.25);
        /**
         * tenMinutes is given as 600 seconds because every duration in this class is built from a
         * count of seconds.
         */
        public static final ContinuousSeconds tenMinutes = ContinuousSeconds.seconds(600.0);
        public static final ContinuousSeconds halfMinute = ContinuousSeconds.seconds(30.0);
        public static final ContinuousSeconds tenSeconds = ContinuousSeconds.seconds(10.0);
        public static final ContinuousSeconds fifteenSecondsGeneral = ContinuousSeconds.seconds(15.0);
        /**
         * The driving time over which the star ratios ramp up to their full value.
         */
        public static final ContinuousSeconds rampUpDuration = ContinuousSeconds.seconds(60.0);

        private General() { }
    }
}
