/*
 * Lists the nine action kinds, each overriding toString with a short text name; readFromString
 * maps such text back to a constant without regard to case.
 */
package com.sysalio.connected.internal.ui.action;

//CHECKSTYLE:OFF
public enum ActionType {

    CALL {
        @Override
        public String toString() {
            return "call";
        }
    },
    /**
     * Its text is capitalized, unlike the other constants, but readFromString still maps "Dictate"
     * back to DICTATE because matching ignores case.
     */
    DICTATE {
        @Override
        public String toString() {
            return "Dictate";
        }
    },
    LOOKUP {
        @Override
        public String toString() {
            return "lookup";
        }
    },
    NAVIGATE {
        @Override
        public String toString() {
            return "navigate";
        }
    },
    OPEN {
        @Override
        public String toString() {
            return "open";
        }
    },
    READOUT {
        @Override
        public String toString() {
            return "readout";
        }
    },
    RECORD {
        @Override
        public String toString() {
            return "record";
        }
    },
    SHOWMESSAGES {
        @Override
        public String toString() {
            return "showmessages";
        }
    },
    SPELLWORD {
        @Override
        public String toString() {
            return "spellword";
        }
    };

    /**
     * Compares value with each name using equalsIgnoreCase, so "NaviGate" gives NAVIGATE; null
     * input or text matching none of the nine names returns null, which callers must check for.
     * The text from any constant's toString parses back to that same constant.
     */
    public static ActionType readFromString(String value) {
        // Stays null when value is null or no branch below matches.
        ActionType actionType = null;
        if (value != null) {
            if (value.equalsIgnoreCase("call")) {
                actionType = CALL;
            } else if (value.equalsIgnoreCase("dictate")) {
                actionType = DICTATE;
            } else if (value.equalsIgnoreCase("open")) {
                actionType = OPEN;
            } else if (value.equalsIgnoreCase("lookup")) {
                actionType = LOOKUP;
            } else if (value.equalsIgnoreCase("navigate")) {
                actionType = NAVIGATE;
            } else if (value.equalsIgnoreCase("readout")) {
                actionType = READOUT;
            } else if (value.equalsIgnoreCase("record")) {
                actionType = RECORD;
            } else if (value.equalsIgnoreCase("showmessages")) {
                actionType = SHOWMESSAGES;
            } else if (value.equalsIgnoreCase("spellword")) {
                actionType = SPELLWORD;
            }
        }
        return actionType;
    }
}// CHECKSTYLE:ON
