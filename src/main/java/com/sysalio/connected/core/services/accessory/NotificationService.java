/*
 * Started service whose only job is to post one ongoing notification, using the application's icon
 * and label, and then stop. The notification stays after the service stops, and anyone holding
 * NOTIFICATION_ID can cancel it.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sysalio.connected.core.R;

/**
 * Shows the ongoing notification while the accessory is open; the accessory worker removes it (id
 * {@link #NOTIFICATION_ID}) when the link ends.
 */
public class NotificationService extends Service {

    static final int NOTIFICATION_ID = 65521;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText(getString(R.string.accessory_notification_text))
                .setOngoing(true)
                .getNotification();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        // Stopping by startId ends the service only if no later start is pending. START_NOT_STICKY
        // keeps the system from restarting it with a null intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
