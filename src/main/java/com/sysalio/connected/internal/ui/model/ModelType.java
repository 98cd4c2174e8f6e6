/*
 * Maps model type names from text to enum constants and back. Each constant's toString gives a
 * display name, and readFromString parses a name. The VEHICLE constant has no fixed name:
 * readFromString stores the parsed text in a static field that VEHICLE.toString returns, so its
 * string reflects the most recent vehicle parse. Model copies that string when it is constructed.
 */
package com.sysalio.connected.internal.ui.model;

/**
 * Enumeration for model types.
 */
public enum ModelType {
    BIGNUMBER {
        @Override
        public String toString() {
            return "BigNumber";
        }
    },
    DATE {
        @Override
        public String toString() {
            return "Date";
        }
    },
    HEADERANDDETAIL {
        @Override
        public String toString() {
            return "HeaderAndDetail";
        }
    },
    INFO {
        @Override
        public String toString() {
            return "Info";
        }
    },
    RICHTEXT {
        @Override
        public String toString() {
            return "Richtext";
        }
    },
    TIME {
        @Override
        public String toString() {
            return "Time";
        }
    },
    ADDRESS {
        @Override
        public String toString() {
            return "Address";
        }
    },
    DATETIME {
        @Override
        public String toString() {
            return "DateTime";
        }
    },
    URL {
        @Override
        public String toString() {
            return "URL";
        }
    },
    BALANCE {
        @Override
        public String toString() {
            return "Balance";
        }
    },
    PHONENUMBER {
        @Override
        public String toString() {
            return "Phonenumber";
        }
    },
    PROGRESS {
        @Override
        public String toString() {
            return "Progress";
        }
    },
    /**
     * VEHICLE's string is whatever name readFromString last matched. For example, parsing
     * "vehicleStatus" makes VEHICLE.toString return "vehicleStatus".
     */
    VEHICLE {
        @Override
        public String toString() {
            return ModelType.VEHICLETYPE;
        }
    };

    /**
     * Static and shared by every caller, so each vehicle match replaces what VEHICLE.toString
     * returns from then on.
     */
    private static String VEHICLETYPE = "";

    /**
     * Create a representation of this enum using a String.
     *
     * @param name
     *            The string representation of this enum.
     * @return The enum value object.
     */
    public static ModelType readFromString(String name) {
        // Stays null for a null name or one that matches no branch.
        ModelType res = null;
        if (name != null) {
            // equalsIgnoreCase makes exact names case-insensitive, so "BigNumber" and "BIGNUMBER"
            // both give BIGNUMBER.
            if (name.equalsIgnoreCase("bignumber")) {
                res = ModelType.BIGNUMBER;
            } else if (name.equalsIgnoreCase("headeranddetail")) {
                res = ModelType.HEADERANDDETAIL;
            } else if (name.equalsIgnoreCase("date")) {
                res = ModelType.DATE;
            } else if (name.equalsIgnoreCase("info")) {
                res = ModelType.INFO;
            } else if (name.equalsIgnoreCase("richtext")) {
                res = ModelType.RICHTEXT;
            } else if (name.equalsIgnoreCase("time")) {
                res = ModelType.TIME;
            } else if (name.equalsIgnoreCase("address")) {
                res = ModelType.ADDRESS;
            } else if (name.equalsIgnoreCase("datetime")) {
                res = ModelType.DATETIME;
            } else if (name.equalsIgnoreCase("url")) {
                res = ModelType.URL;
            } else if (name.equalsIgnoreCase("balance")) {
                res = ModelType.BALANCE;
            } else if (name.equalsIgnoreCase("phonenumber")) {
                res = ModelType.PHONENUMBER;
            } else if (name.equalsIgnoreCase("progress")) {
                res = ModelType.PROGRESS;
                // special case for the different vehicle models
            } else if (name.contains("vehicle")) {
                // Reached only after every exact name fails. contains is case-sensitive, so
                // "myvehicle2" matches but "Vehicle" returns null.
                res = ModelType.VEHICLE;
                // Overwrites the shared name for all callers, while a Model built earlier keeps
                // the name it copied.
                VEHICLETYPE = name;
            }
        }
        return res;
    }

}
