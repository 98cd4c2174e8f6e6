/*
 * Runs the whole accessory lifecycle on the UsbService worker thread: wait for the disclaimer,
 * acquire and open the accessory, then repeat a cycle for as long as the accessory streams stay
 * open. Each cycle registers the query receiver outside self-diagnose mode, initialises the
 * connection and starts a BclWorker. It then broadcasts the attach and blocks in the watchdog
 * until the watch ends. Afterwards it stops the worker, broadcasts the detach and resets the
 * connection. An IOException marks the link broken, which closes the accessory and ends the loop,
 * and nothing is opened while the service has switched away to another transport.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.core.services.accessory.bcl.BclWorker;

import java.io.IOException;

/**
 * the worker runnable.
 */
class WorkerRunnable implements Runnable {

    /**
     * The outer class.
     */
    final UsbService service;

    /**
     * instantiation for outer class.
     * 
     * @param outerClass
     *            to be outerClass
     */
    WorkerRunnable(UsbService outerClass) {
        super();
        this.service = outerClass;
    }

    @Override
    public void run() {
        // Blocks until the disclaimer is accepted, or returns once onDestroy clears workerThread.
        service.waitForAcceptDisclaimer2();

        // TransportSwitchReceiver sets switchedAway and DetachedReceiver clears it. While it is
        // set, this run ends without opening anything.
        if (!service.switchedAway) {
            try {
                UsbService.LOG.debug("onStartCommand() -- trying to open accessory");
                // open the accessory
                if (service.acquireAccessory()) {
                    // A failed open closes whatever was set and leaves inputStream null, so the
                    // loop below is skipped.
                    if (!service.openAccessory()) {
                        service.closeAccessory2();
                    }
                }
            } catch (Exception e) {

                UsbService.LOG.error(e, "onStartCommand() -- cannot open accessory");
                service.closeAccessory2();
            }

            // loop while the accessory is opened
            while (service.inputStream != null) {
                UsbService.LOG.debug("onStartCommand() --  opened accessory");

                // Sent again on every pass.
                service.startService(new Intent(service,
                        NotificationService.class));
                UsbService.LOG.debug("onStartCommand() --  loop -- begin");
                boolean b = false;

                if (!service.isSelfDiagnoseMode()) {
                    /*
                     * Outside self diagnose mode, register for accessory
                     * queries, which are answered with the connection state.
                     */
                    service.registerQueryReceiver();
                }

                // Every pass starts the connection in INITIAL before init runs.
                service.connection.setState("INITIAL");
                // initialize the connection
                try {
                    // A false init is not fatal: the connection is reset and the loop retries at
                    // once with the same streams. No attach or detach is broadcast for that pass.
                    if (!service.connection.init()) {
                        UsbService.LOG
                                .debug("onStartCommand() -- initialising the connection failed, continue");
                        service.unregisterQueryReceiver();
                        service.connection.reset(false,
                                service.serviceMode);
                        continue;
                    }
                } catch (IOException e) {
                    UsbService.LOG
                            .error(e,
                                    "onStartCommand() -- cannot init accessory connection: broken");
                    // b marks a broken link. It skips the work stage and leads to closing the
                    // accessory further down.
                    b = true;
                }

                if (!b) {
                    UsbService.LOG
                            .debug("onStartCommand() --  accessory initialized");

                    // DIAGNOSE
                    if (service.isSelfDiagnoseMode()) {
                        service.reportDiagnoseState("Kommunikationsprotokoll");
                    }

                    // The watchdog is marked running before the worker starts and before watch
                    // blocks.
                    service.watchdog.running = true;

                    // create and start the worker
                    service.worker = new BclWorker(service.connection,
                            service.watchdog,
                            new int[] { UsbService.PORTS[0] },
                            new int[] { UsbService.PORTS[1] });
                    // The worker gets the connection, the watchdog, and the first and second
                    // entries of PORTS, each in its own array.
                    service.worker.start();

                    // DIAGNOSE
                    if (service.isSelfDiagnoseMode()) {
                        service.reportDiagnoseState("Kommunikationsweg");
                    }

                    UsbService.LOG.debug("onStartCommand() -- accessory started");

                    // DIAGNOSE
                    if (service.isSelfDiagnoseMode()) {
                        service.reportDiagnoseState("Zubehörmodus");
                    }

                    // report the attach
                    service.handleAttached();

                    UsbService.LOG
                            .debug("onStartCommand() -- accessory attached");

                    // wait for accessory detach
                    try {
                        // Blocks this thread until the watchdog's watch ends, for example when
                        // stop2 stops it after a switch away. An IOException here means the link
                        // broke.
                        service.watchdog.watch();
                        UsbService.LOG
                                .debug("onStartCommand() -- accessory detached");
                    } catch (IOException e1) {
                        // the connection is broken
                        UsbService.LOG
                                .error(e1,
                                        "onStartCommand() -- accessory connection broken (during watch())");
                        b = true;
                    }
                    // The worker is stopped whether the watch ended normally or broke, and this
                    // happens before the detach is broadcast.
                    service.worker.stop();

                    UsbService.LOG
                            .debug("onStartCommand() -- accessory stopped");

                    // report the detach
                    service.handleDetached();

                    UsbService.LOG
                            .debug("onStartCommand() -- accessory end of lifecycle");
                }

                // close the resources if the connection is broken
                if (b) {
                    UsbService.LOG
                            .debug("onStartCommand() -- closing accessory");
                    // Closing nulls inputStream, so the loop ends after this pass.
                    service.closeAccessory2();
                }
                // unregister the query receiver
                service.unregisterQueryReceiver();

                // remove the notification
                ((NotificationManager) service
                        .getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(65521);

                if (service.connection != null) {
                    UsbService.LOG
                            .debug("onStartCommand() -- resetting connection");
                    // reset gets b and the current mode, so it can tell a broken link from a
                    // normal detach.
                    service.connection.reset(b, service.serviceMode);
                } else {
                    service.sendAccessoryInfo();
                }
            }

            if (service.inputStream != null) {
                UsbService.LOG
                        .debug("onStartCommand() -- waiting for retry");
                try {
                    Thread.sleep(4000L);
                } catch (InterruptedException e) {
                }
            }
        }
        // end of loop, the worker thread is released
        UsbService.LOG.debug("onStartCommand() -- loop -- end");
        // Clearing the reference at the end of a run lets the next onStartCommand start a new
        // worker.
        service.workerThread = null;
    }
}
