/*
 * Holds this package's custom permission name as a string constant.
 */
package com.sysalio.connected.mini;

public final class Manifest {

    public static final class permission {

        public static final String MAPS_RECEIVE = "com.sysalio.connected.mini.permission.MAPS_RECEIVE";
    }
}
