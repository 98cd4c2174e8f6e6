/*
 * Gives static access to the address of the default Bluetooth adapter; getDefaultAdapter gives
 * null on devices without Bluetooth, and that null is returned unchanged. The private constructor
 * blocks instantiation.
 */
package com.sysalio.connected.util.util;

import android.bluetooth.BluetoothAdapter;

/**
 * Helper class to deal with bluetooth stuff.
 */
public class BluetoothHelper {

    private BluetoothHelper() {
    }

    /**
     * Returns the bluetooth address of the local default adapter.
     * 
     * @return the bluetooth address, or null if device has no bluetooth
     * support.
     */
    public static String getBluetoothAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null ? adapter.getAddress() : null;
    }
}
