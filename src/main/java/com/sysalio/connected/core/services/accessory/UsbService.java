/*
 * An Android service that opens the first USB accessory, wraps the accessory's file descriptor
 * streams in a buffered BCL connection with a watchdog, and announces attach, detach and state
 * changes through broadcasts. onStartCommand starts a single worker thread running WorkerRunnable,
 * which waits for the disclaimer and then calls acquireAccessory and openAccessory, with open
 * called from inside openAccessory. The worker then loops for as long as inputStream is non-null,
 * and closeAccessory2 ends that loop by nulling the stream. Three receivers sit behind flags, so
 * repeated register or unregister calls do nothing: transport switch for the service lifetime,
 * query during a connection outside self-diagnose mode, and detach after switching away. The main
 * thread and the worker thread both use connection, watchdog, worker, inputStream and
 * switchedAway.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.Connected;
import com.sysalio.connected.core.DisclaimerCheck;
import com.sysalio.connected.core.services.accessory.bcl.BclConnection;
import com.sysalio.connected.core.services.accessory.bcl.BclWatchdog;
import com.sysalio.connected.core.services.accessory.bcl.BclWorker;
import com.sysalio.connected.core.services.accessory.bcl.BufferedBclConnection;
import com.sysalio.connected.internal.util.LogFileWriter;
import com.sysalio.connected.internal.util.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * USB accessory service.
 */
public class UsbService extends Service {

    /** The self-diagnose service mode. */
    public static final String MODE_SELF_DIAGNOSE = "MODE_SELF_DIAGNOSE";

    /** logger. */
    static final Logger LOG = Logger.getLogger("connected.core.accessory.usb");

    /** The BCL ports. */
    static final int[] PORTS = { 4004, 4004 };

    /** The size of the send/receive byte buffer. */
    private static final int BUFFER_SIZE = 16 * 1024;

    /** The default port host. */
    private static final String LOOPBACK_HOST = "127.0.0.1";

    /** The transport medium. */
    private static final String TRANSPORT_USB = "USB";

    /** The transport medium of this service (EXTRA_TRANSPORT). */
    String transport = TRANSPORT_USB;

    /** The head unit's model, the accessory brand. */
    String model;

    /**
     * duration to wait before trying to open the accessory again
     */
    private static final int RETRY_DELAY_MS = 4000;

    /** The poll interval checking for disclaimer acceptance. */
    private static final int DISCLAIMER_POLL_MS = 1500;

    /** flag is set to true after the service got created **/
    public static boolean created = false;

    /** connection */
    BclConnection connection;

    /** watchdog */
    BclWatchdog watchdog;

    /** worker */
    BclWorker worker;

    /** UsbAccessory */
    UsbAccessory accessory = null;

    /** Worker Thread */
    Thread workerThread;

    /** Service mode */
    String serviceMode = null;

    /** UsbManager */
    private UsbManager usbManager;

    /** ParcelFile Descriptor */
    public ParcelFileDescriptor parcelFd;

    /** File Descriptor. */
    public FileDescriptor fileDescriptor;

    /** The accessor input stream, set while the accessory is open. */
    volatile InputStream inputStream;

    /** The accessor output stream. */
    private volatile OutputStream outputStream;

    /** the USB audio volume handler */
    private UsbAudioVolumeHandler volumeHandler;

    /** query receiver registered flag */
    private boolean queryReceiverRegistered = false;

    /** query receiver */
    private final BroadcastReceiver queryReceiver = new QueryReceiver(this);

    /**
     * Broadcasts the accessory info, or an UNKNOWN state if there is no
     * connection.
     */
    final void sendAccessoryInfo() {
        // With a connection, the connection builds and sends its own status intent. Otherwise a
        // broadcast carries UNKNOWN and the current service mode, which stays null until a start
        // intent supplies one.
        if (connection != null) {
            connection.sendStatusIntent();
        } else {
            Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
            intent.putExtra("EXTRA_STATE", "UNKNOWN");
            intent.putExtra("EXTRA_SERVICE_MODE", serviceMode);
            sendBroadcast(intent);
        }
    }

    /**
     * Registers the query receiver if it is not registered yet.
     */
    final void registerQueryReceiver() {
        // The flag keeps the receiver from being registered twice. It also keeps
        // unregisterReceiver from being called for a receiver that is not registered, which
        // Android rejects with an IllegalArgumentException.
        if (!queryReceiverRegistered) {
            queryReceiverRegistered = true;
            registerReceiver(queryReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
        }
    }

    /**
     * Unregisters the query receiver if it was previously registered.
     */
    final void unregisterQueryReceiver() {
        // The worker calls this once after a failed init and again at the end of every pass, so
        // the second call finds the flag cleared and does nothing.
        if (queryReceiverRegistered) {
            queryReceiverRegistered = false;
            unregisterReceiver(queryReceiver);
        }
    }

    /** transport switch receiver */
    private final BroadcastReceiver transportSwitchReceiver = new TransportSwitchReceiver(
            this);

    /** transport switch receiver registered flag */
    private boolean transportSwitchRegistered = false;

    /** USB switch away flag. */
    boolean switchedAway = false;

    /**
     * If no transport switch active receiver, it registers for receiving
     * broadcast.
     */
    private void registerTransportSwitchReceiver() {
        // Called from onCreate only, so this receiver stays registered from creation until
        // onDestroy.
        if (!transportSwitchRegistered) {
            transportSwitchRegistered = true;
            registerReceiver(transportSwitchReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH"));
        }
    }

    /**
     * Unregisters the transport switch receiver if it was previously
     * registered.
     */
    private void unregisterTransportSwitchReceiver() {
        // Called from onDestroy only; the flag makes it harmless if registration never happened.
        if (transportSwitchRegistered) {
            transportSwitchRegistered = false;
            unregisterReceiver(transportSwitchReceiver);
        }
    }

    /** USB detached receiver */
    private final BroadcastReceiver detachedReceiver = new DetachedReceiver(
            this);

    /** USB detach receiver registered flag */
    private boolean detachedRegistered = false;

    /**
     * registers in the case of a detach.
     */
    final void registerDetachedReceiver() {
        // Registered only by TransportSwitchReceiver after a switch away. DetachedReceiver removes
        // it again on the first detach broadcast, and so does onDestroy.
        if (!detachedRegistered) {
            detachedRegistered = true;
            registerReceiver(detachedReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        }
    }

    /**
     * unregister detached handler
     */
    final void unregisterDetachedReceiver() {
        // The flag lets both DetachedReceiver and onDestroy call this without unregistering twice.
        if (detachedRegistered) {
            detachedRegistered = false;
            unregisterReceiver(detachedReceiver);
        }
    }

    /**
     * Waits until the disclaimer is accepted, as long as the worker thread
     * exists.
     */
    final void waitForAcceptDisclaimer2() {
        LOG.debug("waitForAcceptDisclaimer() - begin");
        // Polls every DISCLAIMER_POLL_MS. onDestroy nulls workerThread, which ends the wait even
        // if the disclaimer is never accepted. The interrupt onDestroy sends only cuts the current
        // sleep short, and the loop test then sees the null thread.
        while ((workerThread != null)
                && !((DisclaimerCheck) getApplication()).isDisclaimerAccepted()) {
            try {
                Thread.sleep(DISCLAIMER_POLL_MS);
            } catch (InterruptedException e) {
                // do nothing
            }
            LOG.debug("waitForAcceptDisclaimer() - retry");
        }
    }

    /**
     * Acquire the accessory.
     * 
     * @return exit code
     */
    boolean acquireAccessory() {
        boolean result = true;
        LOG.debug("acquiring UsbManager");
        // The manager is fetched again on every call because closeAccessory2 clears it.
        // openAccessory relies on this method having succeeded first in the same run.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            LOG.debug("no UsbManager found");
            result = false;
        } else {
            LOG.debug("acquiring accessory");
            // getAccessoryList returns null when no accessory is attached; otherwise the first
            // entry of the list is the one used.
            if (usbManager.getAccessoryList() == null) {
                LOG.debug("no accessories found");
                result = false;
            } else {
                accessory = usbManager.getAccessoryList()[0];
                if (accessory == null) {
                    LOG.debug("no accessory found");
                    result = false;
                } else {
                    LOG.debug("accessory acquired");
                }
            }
        }
        // A true result means usbManager and accessory are both set, as openAccessory needs.
        return result;
    }

    /**
     * Open an accessory.
     * 
     * @return exit code
     * @throws IOException
     *             if the link cannot be opened
     */
    boolean openAccessory() throws IOException {
        boolean result = true;

        LOG.debug("opening the accessory");
        try {
            // Any exception, such as a SecurityException when USB permission is missing, is logged
            // and turned into a false result instead of being thrown.
            parcelFd = usbManager.openAccessory(accessory);
        } catch (Exception e) {
            LOG.error(e, "cannot open the accessory, permission denied");
            result = false;
        }
        // Each later step runs only while result is still true, so the first failure skips the
        // rest. The caller then closes whatever was already set.
        if (result && parcelFd == null) {
            LOG.debug("cannot retrieve parcel fd");
            result = false;
        }
        if (result) {
            fileDescriptor = parcelFd.getFileDescriptor();
            if (fileDescriptor == null) {
                LOG.debug("cannot retrieve fd");
                result = false;
            }
        }
        if (result) {
            // Both streams wrap the same descriptor. parcelFd owns that descriptor, and
            // closeAccessory2 closes it after the streams.
            open(new FileInputStream(fileDescriptor), new FileOutputStream(
                    fileDescriptor), accessory.getModel());
        }
        return result;
    }

    /**
     * Runs BCL over the streams of the link to the head unit.
     * 
     * @param in
     *            the link's input stream
     * @param out
     *            the link's output stream
     * @param accessoryModel
     *            the head unit's model
     */
    final void open(InputStream in, OutputStream out, String accessoryModel) {
        // Setting inputStream to a non-null stream starts the worker's loop. The model is kept for
        // the attach broadcast.
        outputStream = out;
        inputStream = in;
        model = accessoryModel;
        // Each open replaces any previous connection and watchdog with new ones bound to these
        // streams. The watchdog watches this connection.
        connection = new BufferedBclConnection(this, in, out, serviceMode,
                model, BUFFER_SIZE);
        watchdog = new BclWatchdog(connection, 8000L);
    }

    /**
     * close the accessory
     */
    final void closeAccessory2() {
        LOG.debug("closeAccessory() -- begin");

        // Each field is nulled in finally, so even a failed close clears it and a second call
        // skips it. Clearing inputStream is what ends the worker's loop.
        if (outputStream != null) {
            try {
                LOG.debug("closeAccessory() -- closing accessory output stream");
                outputStream.close();
            } catch (IOException e) {
                LOG.error(e, "cannot close accessory output stream");
            } finally {
                outputStream = null;
            }
        }

        if (inputStream != null) {
            try {
                LOG.debug("closeAccessory() -- "
                        + "closing unbuffered accessory input stream");
                inputStream.close();
            } catch (IOException e) {
                LOG.error(e, "cannot close accessory unbuffered input stream");
            } finally {
                inputStream = null;
            }
        }

        // parcelFd owns the descriptor, so here only the reference is dropped; the descriptor
        // itself is closed along with parcelFd below.
        fileDescriptor = null;

        if (parcelFd != null) {
            try {
                LOG.debug("closeAccessory() -- closing accessory parcel fd");
                parcelFd.close();
            } catch (IOException e) {
                LOG.error(e, "cannot close accessory parcel fd");
            } finally {
                parcelFd = null;
            }
        }

        // Dropping accessory and usbManager makes the next worker run acquire both again.
        if (accessory != null) {
            accessory = null;
        }

        if (usbManager != null) {
            usbManager = null;
        }

        LOG.debug("closeAccessory() -- end");
    }

    /**
     * handle the attach.
     */
    final void handleAttached() {
        LOG.debug("UsbService onAttached()");
        // Needs connection and model from open. The worker calls this only after init has
        // succeeded and the BclWorker has started.
        connection.setState("ATTACHED");
        LOG.debug(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));

        // send broadcast that accessory is attached
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        // Receivers get the loopback host and the first entry of PORTS, the same port passed to
        // the BclWorker, as the place where BCL is reached.
        intent.putExtra("EXTRA_BRAND", Connected.carBrand.toString());
        intent.putExtra("EXTRA_ACCESSORY_BRAND", model.toLowerCase());
        intent.putExtra("EXTRA_HOST", LOOPBACK_HOST);
        intent.putExtra("EXTRA_PORT", PORTS[0]);
        intent.putExtra("EXTRA_INSTANCE_ID", connection.getInstanceId());
        intent.putExtra("EXTRA_SERVICE_MODE", serviceMode);
        sendBroadcast(intent);

        volumeHandler.onAccessoryAttached();

        // send broadcast that this transport is connected
        Intent intent2 = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH");
        // Announcing this transport makes the TransportSwitchReceiver of a service with a
        // different transport switch away. This service's own receiver ignores it because the
        // transport matches.
        intent2.putExtra("EXTRA_TRANSPORT", transport);
        sendBroadcast(intent2);
    }

    /**
     * handle the detach.
     */
    final void handleDetached() {
        LOG.debug("UsbService onDetached()");
        // The connection is kept; only its state changes here. The worker loop then decides
        // whether to close the accessory or only reset the connection.
        connection.setState("DETACHED");
        LOG.debug(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

        // send broadcast that accessory is detached
        Intent intent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        intent.putExtra("EXTRA_BRAND", Connected.carBrand.toString());
        sendBroadcast(intent);
        volumeHandler.onAccessoryDetached();
    }

    /**
     * report the car-accessory state.
     * 
     * @param state
     *            the state to report like "Kommunikationsweg"
     */
    final void reportDiagnoseState(String state) {
        // WorkerRunnable calls this only in self-diagnose mode, once for each stage reached after
        // a successful init.
        LOG.debug("reportDiagnoseStateChange(%s)", state);
        final Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
        intent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", state);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only through startService.
        return null;
    }

    /**
     * is this self-diagnose mode?
     * 
     * @return true, if mode is self-diagnose
     */
    final boolean isSelfDiagnoseMode() {
        // The comparison ignores case, and a null serviceMode gives false.
        return MODE_SELF_DIAGNOSE.equalsIgnoreCase(serviceMode);
    }

    /**
     * The handler.
     */
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the volume handler and the transport switch
        // receiver exist before the worker can attach.
        volumeHandler = new UsbAudioVolumeHandler(this);
        volumeHandler.register();
        handler = new Handler();
        registerTransportSwitchReceiver();
    }

    /**
     * Get connection state.
     * 
     * @return returns the connection state
     */
    public String getConnectionState() {
        // UNKNOWN is returned while no connection exists, matching the fallback in
        // sendAccessoryInfo.
        String s = "UNKNOWN";
        if (connection != null) {
            s = connection.getState();
        }
        return s;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All receivers are unregistered before stopping, so no further broadcast reaches the
        // service while it shuts down.
        volumeHandler.unregister();
        unregisterTransportSwitchReceiver();
        unregisterDetachedReceiver();
        unregisterQueryReceiver();
        // stop2 stops the watchdog when the connection is working. workerThread is nulled before
        // the interrupt, so a disclaimer wait in progress exits instead of polling again.
        stop2();
        Thread t = workerThread;
        workerThread = null;
        if (t != null) {
            t.interrupt();
        }
        // Closing the streams nulls inputStream, so the worker loop ends after its current pass.
        closeAccessory2();
    }

    /**
     * Stops the watchdog if the connection is working.
     */
    public void stop2() {
        LOG.debug("stop()");
        // The watchdog is stopped only in the WORKING state, compared ignoring case. In any other
        // state this method only logs.
        if ((connection != null)
                && (getConnectionState().equalsIgnoreCase("WORKING"))) {
            watchdog.stop();
        }
    }

    public UsbService() {
        // created is static and set in the constructor. Nothing shown resets it, so it stays true
        // after the service is destroyed.
        LogFileWriter.init("usb");
        created = true;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A start intent without the extra keeps the previous mode. Android restarts this sticky
        // service with a null intent, and that also keeps the previous mode.
        if ((intent != null) && intent.hasExtra("EXTRA_SERVICE_MODE")) {
            serviceMode = intent.getExtras().getString(
                    "EXTRA_SERVICE_MODE");
            LOG.debug("onStartCommand() -- updating mMode=%s", serviceMode);
        }
        LOG.debug("onStartCommand() -- begin - mMode=%s", serviceMode);

        // Only one worker runs at a time. Later start commands only update serviceMode, which the
        // running worker reads at its next mode check or reset.
        if (workerThread == null) {
            LOG.debug("onStartCommand() -- now initializing new worker thread");

            workerThread = new Thread(new WorkerRunnable(this));
            workerThread.start();
        }

        // we want the service to stay active
        return START_STICKY;
    }
}
