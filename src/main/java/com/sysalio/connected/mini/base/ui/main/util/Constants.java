/*
 * Holds one static package-name string for other code to reference.
 */
package com.sysalio.connected.mini.base.ui.main.util;

public final class Constants {

    /**
     * A compile-time constant, so referencing classes inline this value when compiled.
     */
    public static final String loginPackage = "com.bwm.mini.login";

}
