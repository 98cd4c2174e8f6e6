/*
 * Only MULTIMEDIA exists; register writes its name to category.txt.
 */
package com.sysalio.connected.car.app;

/**
 * The kind of a screen-SDK application, as it registers with the car.
 */
public enum ApplicationType {
    MULTIMEDIA
}
