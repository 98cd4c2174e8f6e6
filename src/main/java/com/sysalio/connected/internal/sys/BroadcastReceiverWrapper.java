package com.sysalio.connected.internal.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;

/**
 * Wrapper that encapsulates broadcast receiver and redirects the onReceive call
 * to the thread handler passed to the constructor.
 */
public class BroadcastReceiverWrapper extends BroadcastReceiver {

    /**
     * Logger.
     */
    static final Logger logger = Logger.getLogger("connected.library.connection");

    /**
     * Intentfilter of the receiverWrapper.
     */
    IntentFilter intentFilter;

    /**
     * Handler for de-/registering the receiver.
     */
    private final Handler registerHandler;

    /**
     * Handler for dispatching incoming events.
     */
    private final Handler receiverHandler;

    /**
     * Wrapped broadcast receiver.
     */
    final BroadcastReceiver receiver;

    /**
     * Construct an BroadcastReceiverWrapper instance. The wrapper instance
     * simply passes any onReceive call to the specified receiver instance and
     * calls it on the thread associated with the specified
     * <code>receive</code> handler.
     * 
     * @param registerHandler
     *            the handler used for {@link Context#registerReceiver()
     *            (un-)registering}
     * @param receiverHandler
     *            the handler of the thread that <code>receiver</code> should be
     *            called on
     * @param receiver
     *            the receiver to forward the onReceive call to
     */
    public BroadcastReceiverWrapper(Handler registerHandler, Handler receiverHandler,
            BroadcastReceiver receiver) {
        this.registerHandler = registerHandler;
        this.receiverHandler = receiverHandler;
        this.receiver = receiver;
    }

    /**
     * Construct an BroadcastReceiverWrapper instance. The wrapper instance
     * simply passes any onReceive call to the specified receiver instance and
     * calls it on the thread associated with the specified
     * <code>receive</code> handler.
     * 
     * @param registerHandler
     *            the handler used for {@link Context#registerReceiver()
     *            (un-)registering}
     * @param receiverHandler
     *            the handler of the thread that <code>receiver</code> should be
     *            called on
     * @param receiver
     *            the receiver to forward the onReceive call to
     * @param intentFilter
     *            the {@link IntentFilter} which should be registered on
     */
    public BroadcastReceiverWrapper(Handler registerHandler, Handler receiverHandler,
            BroadcastReceiver receiver, IntentFilter intentFilter) {
        this(registerHandler, receiverHandler, receiver);
        this.intentFilter = intentFilter;
    }

    /**
     * Register an {@link BroadcastReceiver} instance on the registration
     * handler.
     */
    public void register() {
        // Registration runs later on the register handler's thread, so the receiver is not
        // registered yet when this method returns. When the one-argument-set constructor is used,
        // intentFilter is still null at this point.
        registerHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    Connected.androidContext.registerReceiver(BroadcastReceiverWrapper.this,
                            intentFilter);
                } catch (Exception e) {
                    // Failures are logged and swallowed, so the caller cannot learn that
                    // registration did not happen.
                    logger.error(e, "receiver cannot be registered, ignoring");
                }
            }
        });
    }

    /**
     * Unregister <code>receiver</code> from the registration handler.
     */
    public void unregister() {
        // Posted to the same handler as register(), so with a single-thread handler the order of
        // the two calls is kept.
        registerHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // Unregistering a receiver that was never registered throws, which is caught
                    // below.
                    Connected.androidContext.unregisterReceiver(BroadcastReceiverWrapper.this);
                } catch (Exception e) {
                    logger.error(e, "receiver wasn't registered, ignoring");
                }
            }
        });
    }

    /**
     * Get the underlying broadcast receiver.
     * 
     * @return the wrapped receiver
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * Post an onReceive on the receiver thread.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // onReceive returns at once, and the wrapped receiver runs later on the receiver handler's
        // thread. Broadcast-scoped calls such as goAsync or setResultCode made there do not apply
        // to this broadcast.
        receiverHandler.post(new Runnable() {

            @Override
            public void run() {
                receiver.onReceive(context, intent);
            }
        });
    }

}
