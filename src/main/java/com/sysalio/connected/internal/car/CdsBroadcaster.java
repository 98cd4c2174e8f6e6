/*
 * Performs a blocking request-response exchange with the car data service over Android broadcasts.
 * Each instance gets a random ident that is both sent with the request and appended to the
 * response action, so its receiver only hears replies meant for it. requestValue2 registers the
 * receiver, sends the request, waits on the shared lock until the receiver stores a result or the
 * timeout elapses, then unregisters and returns whatever was stored.
 */
package com.sysalio.connected.internal.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.internal.util.Logger;

import java.util.UUID;

public class CdsBroadcaster {

    /**
     * Guards responseValue and is the monitor the caller waits on and the receiver notifies.
     */
    final Object lock = new Object();

    static final Logger logger = Logger.getLogger("connected.library.cds");

    final String ident;

    private final Context context;

    /**
     * Written by the receiver under the lock; stays null if no reply arrives before the timeout.
     */
    String responseValue;

    public CdsBroadcaster(Context context) {
        this.context = context;
        this.ident = UUID.randomUUID().toString();
        logger.debug("Ident: %s", this.ident);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("onReceive(mIdent = %s) action = %s, ident = %s", ident, intent.getAction(),
                    intent.getStringExtra(InternalCarDataManager.EXTRA_VALUE_IDENT));

            // Only the action carrying this instance's ident is accepted; the ident extra is
            // logged but not compared.
            if (intent.getAction().equals(InternalCarDataManager.ACTION_VALUE_RESPONSE + ident)) {
                synchronized (lock) {
                    responseValue = intent.getStringExtra(InternalCarDataManager.EXTRA_VALUE_RESULT);
                    lock.notifyAll();
                }
            }
        }
    };

    /**
     * Request CDS value synchronously
     * 
     * @param propertyType Property type
     * @param timeout Timeout (>= 1): how long to wait for response before timeout expires
     * 
     * @return value, requested from CDS
     */
    public String requestValue2(int propertyType, int timeout) {

        // Cleared first so a reply left from an earlier call is not returned after a timeout.
        responseValue = null;

        context.registerReceiver(receiver,
                new IntentFilter(InternalCarDataManager.ACTION_VALUE_RESPONSE + ident));

        Intent intent = new Intent(InternalCarDataManager.ACTION_VALUE_REQUEST);
        intent.putExtra(InternalCarDataManager.EXTRA_VALUE_TYPE, propertyType);
        intent.putExtra(InternalCarDataManager.EXTRA_VALUE_IDENT, ident);

        context.sendBroadcast(intent);
        logger.debug("requestValue() - sent broadcast(%s, %s)", InternalCarDataManager.ACTION_VALUE_REQUEST,
                "Property type: " + propertyType + " " + ident);

        synchronized (lock) {
            try {
                long timestampBefore = System.currentTimeMillis();
                logger.debug("requestValue() wait(%d)", timeout);
                // Object.wait with 0 waits without limit, hence the rule that timeout be at least
                // 1. The receiver's notifyAll ends the wait early; an interrupt is only logged and
                // the current value is returned.
                lock.wait(timeout);
                logger.debug("requestValue() waked up after %d ms", System.currentTimeMillis()
                        - timestampBefore);
            } catch (InterruptedException e) {
                logger.debug("requestValue() interrupted! %s", e.getMessage());
            }
        }

        // Unregistered after the wait so each call holds its own registration only for its own
        // exchange.
        context.unregisterReceiver(receiver);

        logger.debug("requestValue(): " + responseValue);

        return responseValue;
    }
}
