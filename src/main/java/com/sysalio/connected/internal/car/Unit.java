/*
 * Groups unit enums whose constants convert a value given in one fixed base unit, named by each
 * abstract convert parameter, into the constant's own unit. The first constant of each enum is the
 * base unit and returns its input unchanged, so callers can apply convert without special-casing
 * it. Reciprocal conversions divide by their input, so a zero input yields infinity under double
 * arithmetic.
 */
package com.sysalio.connected.internal.car;

public final class Unit {
    
    private Unit() {
        
    }

    /**
     * Supported temperature units.
     */
    public enum Temperature {
        CELSIUS {
            @Override
            public double convert(double celsius) {
                return celsius;
            }
        },
        FAHRENHEIT {
            @Override
            public double convert(double celsius) {
                // Example: 20 Celsius gives 32 + 36 = 68.
                return 32 + 1.8 * celsius;
            }
        };
        public abstract double convert(double celsius);
    }

    /**
     * Supported fuel units.
     */
    public enum Fuel {
        LITERS {
            @Override
            public double convert(double liters) {
                return liters;
            }
        },
        /**
         * Divides by liters per imperial gallon: 10 liters gives about 2.20.
         */
        GALONS_UK {
            @Override
            public double convert(double liters) {
                // UK imperial gallon
                return liters / 4.54609188;
            }
        },
        /**
         * Same pattern with the US gallon: 10 liters gives about 2.64.
         */
        GALONS_US {
            @Override
            public double convert(double liters) {
                // US liquid gallon: 231 cubic inches
                return liters / 3.78541178;
            }
        };
        public abstract double convert(double liters);
    }

    /**
     * Supported distance units.
     */
    public enum Distance {
        KILOMETERS {
            @Override
            public double convert(double km) {
                return km;
            }
        },
        MILES {
            @Override
            public double convert(double km) {
                // Divides by kilometers per mile: 100 km gives about 62.14.
                return km / 1.609344;
            }
        };
        public abstract double convert(double km);
    }

    /**
     * Supported fuel consumption units.
     */
    public enum Consumption {
        L_PER_100KM {
            @Override
            public double convert(double lPer100km) {
                return lPer100km;
            }
        },
        KM_PER_L {
            @Override
            public double convert(double lPer100km) {
                // Reciprocal of liters per kilometer: 5 L/100km gives 100 / 5 = 20 km/L.
                return 100 / lPer100km;
            }
        },
        /**
         * A constant divided by the consumption: 5 L/100km gives about 56.50 here and about 47.04
         * with the US constant below.
         */
        MPG_UK {
            @Override
            public double convert(double lPer100km) {
                // UK imperial gallon
                return 282.4809363 / lPer100km;
            }
        },
        MPG_US {
            @Override
            public double convert(double lPer100km) {
                // US liquid gallon: 231 cubic inches
                return 235.2145833 / lPer100km;
            }
        };
        public abstract double convert(double lPer100km);
    }

    /**
     * Supported speed units.
     */
    public enum Speed {
        KMH {
            @Override
            public double convert(double kmh) {
                return kmh;
            }
        },
        MPH {
            @Override
            public double convert(double kmh) {
                // Same factor as Distance.MILES: 100 km/h gives about 62.14 mph.
                return kmh / 1.609344;
            }
        };
        public abstract double convert(double kmh);
    }

    /**
     * Supported air pressure units.
     */
    public enum AirPressure {
        BAR {
            @Override
            public double convert(double bar) {
                return bar;
            }
        },
        KPA {
            @Override
            public double convert(double bar) {
                // Example: 2.2 bar gives 220 kPa.
                return bar * 100;
            }
        },
        PSI {
            @Override
            public double convert(double bar) {
                // Example: 2.2 bar gives about 31.91 psi.
                return bar / 0.0689476;
            }
        };
        public abstract double convert(double bar);
    }

    /**
     * Supported electric consumption units.
     */
    public enum ElectricConsumption {
        KWH_100KM {
            @Override
            public double convert(double kwhPer100km) {
                return kwhPer100km;
            }
        },
        MI_KWH {
            @Override
            public double convert(double kwhPer100km) {
                // Reciprocal times 62.1: 20 kWh/100km gives 0.05 * 62.1, about 3.105 mi/kWh.
                return (1 / kwhPer100km) * 62.1F;
            }
        },
        KM_KWH {
            @Override
            public double convert(double kwhPer100km) {
                return 0;
            }
        },
        WH_KM {
            @Override
            public double convert(double kwhPer100km) {
                return 0;
            }
        },
        WH_MI {
            @Override
            public double convert(double kwhPer100km) {
                return 0;
            }
        };
        public abstract double convert(double kwhPer100km);
    }
}
