/*
 * Node kinds for the screen-flow rules, with fromString mapping a text token to a kind by the
 * first letter it contains.
 */
package com.sysalio.connected.car.internal.dsl;

/**
 * Type of the Node.
 * 
 */
public enum ScreenFlowNodeType {
    P, LB, L, B, DIO, D, I, O, INVALID;

    private static final boolean simpleTree = false;

    /**
     * Tests letters in the order P, D, I, O, L, B and returns the first one found, or INVALID if
     * none is found; "B->L" yields L because L is checked before B, and "DIO" yields D.
     */
    public static ScreenFlowNodeType fromString(String data) {
        ScreenFlowNodeType type = INVALID;

        if (data.contains("P")) {
            type = P;
        } else {
            if (data.contains("D")) {
                type = D;
            } else {
                if (data.contains("I")) {
                    type = I;
                } else {
                    if (data.contains("O")) {
                        type = O;
                    } else {
                        if (data.contains("L")) {
                            type = L;
                        } else {
                            if (data.contains("B")) {
                                type = B;
                            }
                        }
                    }
                }
            }
        }
        return type;
    }
}
