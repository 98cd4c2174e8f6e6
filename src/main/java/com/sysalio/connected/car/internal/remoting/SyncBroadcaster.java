package com.sysalio.connected.car.internal.remoting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Waits for the answer broadcast of an app: listens from its creation on, so that an answer sent
 * before {@link #waitForExtra(String)} is not missed. The app answers with {@link #send}.
 */
public class SyncBroadcaster {

    private static final long TIMEOUT_MS = 5000;
    /** Held by the project's apps (their manifests): only they send the answer and read it. */
    private static final String PERMISSION_REMOTING = "com.sysalio.connected.permission.REMOTING";

    private final Context context;
    private final CountDownLatch latch = new CountDownLatch(1);
    private final HandlerThread thread = new HandlerThread("SyncBroadcaster");
    private Intent answer;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            answer = intent;
            latch.countDown();
        }
    };

    public SyncBroadcaster(Context context, String appName, String key) {
        this.context = context;
        thread.start();
        IntentFilter filter = new IntentFilter(getAction(appName, key));
        Handler handler = new Handler(thread.getLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, PERMISSION_REMOTING, handler,
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, PERMISSION_REMOTING, handler);
        }
    }

    private static String getAction(String appName, String key) {
        return SyncBroadcaster.class.getName() + "." + appName + "." + key;
    }

    /** Sends the answer that a SyncBroadcaster of the same app name and key waits for. */
    public static void send(Context context, String appName, String key, String extraName, String value) {
        context.sendBroadcast(new Intent(getAction(appName, key)).putExtra(extraName, value),
                PERMISSION_REMOTING);
    }

    /**
     * Waits for the answer and returns its extra of the given name, or null when no answer came in
     * time; stops listening.
     */
    public String waitForExtra(String extraName) {
        try {
            latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        context.unregisterReceiver(receiver);
        thread.quit();
        return answer == null ? null : answer.getStringExtra(extraName);
    }
}
