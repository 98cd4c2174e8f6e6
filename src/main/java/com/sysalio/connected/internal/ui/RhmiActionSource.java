/*
 * The constants' ordinals must stay 0, 1, 2 in this order to match the car's values.
 */
package com.sysalio.connected.internal.ui;

/**
 * What invoked an HMI action, in the order of the car's "invoked by" parameter values (0, 1, 2).
 */
public enum RhmiActionSource {
    COMPONENT_EVENT, BOOKMARK_EVENT, SPEECH_EVENT
}
