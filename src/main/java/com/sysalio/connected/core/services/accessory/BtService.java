/*
 * Keeps the USB accessory service's behaviour and replaces only how the head unit is found and how
 * the stream pair is obtained. acquireAccessory picks the first bonded device that advertises
 * SERIAL_PORT and stores it in headUnit. openAccessory relies on that field, connects an RFCOMM
 * socket to the device and passes the socket's streams to open. With no adapter or no matching
 * device, the service stops itself and reports false.
 */
package com.sysalio.connected.core.services.accessory;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import com.sysalio.connected.Connected;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

/**
 * Bluetooth accessory service: the USB service's link over an RFCOMM socket to the bonded head unit.
 */
public class BtService extends UsbService {

    /** The head unit's RFCOMM service: the Serial Port Profile. */
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** The bonded head unit. */
    private BluetoothDevice headUnit;

    public BtService() {
        transport = "BT";
    }

    /**
     * Finds the bonded device that offers the head unit's service; stops the service if there is none.
     */
    @Override
    boolean acquireAccessory() {
        // Cleared first, so a device found on an earlier run is never reused when none matches
        // now.
        headUnit = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // Devices whose UUID list is null are skipped rather than queried.
                if (device.getUuids() != null
                        && Arrays.asList(device.getUuids()).contains(new ParcelUuid(SERIAL_PORT))) {
                    headUnit = device;
                    break;
                }
            }
        }
        if (headUnit == null) {
            LOG.debug("no bonded head unit");
            stopSelf();
        }
        return headUnit != null;
    }

    @Override
    boolean openAccessory() throws IOException {
        BluetoothSocket socket = headUnit.createRfcommSocketToServiceRecord(SERIAL_PORT);
        socket.connect();
        open(socket.getInputStream(), socket.getOutputStream(), Connected.carBrand.toString());
        return true;
    }
}
