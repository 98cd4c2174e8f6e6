/*
 * Keeps the USB accessory service's behaviour but reaches the head unit over TCP. acquireAccessory
 * reads the address from the default shared preferences. openAccessory needs that address: it
 * connects a socket on the default port and passes its streams to open.
 */
package com.sysalio.connected.core.services.accessory;

import android.preference.PreferenceManager;

import com.sysalio.connected.Connected;
import com.sysalio.connected.core.util.Preferences;

import java.io.IOException;
import java.net.Socket;

/**
 * Ethernet accessory service: the USB service's link over a TCP connection to the head unit at the address of the
 * setting {@link Preferences#ACCESSORY_ETHERNET_IP}.
 */
public class EthService extends UsbService {

    /** The head unit's address. */
    private String address;

    public EthService() {
        transport = "ETH";
    }

    /**
     * Reads the head unit's address; stops the service if there is none.
     */
    @Override
    boolean acquireAccessory() {
        address = PreferenceManager.getDefaultSharedPreferences(this).getString(
                Preferences.ACCESSORY_ETHERNET_IP, Preferences.DefaultValues.DEFAULT_TEXT);
        // An empty address stops the service and makes acquireAccessory return false, so
        // openAccessory is not reached with it.
        if (address.length() == 0) {
            LOG.debug("no head unit address");
            stopSelf();
        }
        return address.length() > 0;
    }

    @Override
    boolean openAccessory() throws IOException {
        Socket socket = new Socket(address, Preferences.DefaultValues.DEFAULT_PORT);
        open(socket.getInputStream(), socket.getOutputStream(), Connected.carBrand.toString());
        return true;
    }
}
