/*
 * Only MINI exists; register writes its name to brand.txt.
 */
package com.sysalio.connected.car.app;

/**
 * The car brand a screen-SDK application registers for; its name is compared, ignoring case,
 * with the brand name of the connected app.
 */
public enum BrandType {
    MINI
}
