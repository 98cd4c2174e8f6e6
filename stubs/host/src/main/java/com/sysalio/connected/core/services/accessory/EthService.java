package com.sysalio.connected.core.services.accessory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Ethernet transport to the car: the app starts it like the USB service (every ten minutes and
 * on connection events), but there is no Ethernet head unit here, so it only ends itself.
 */
public class EthService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
