/*
 * Keeps a link alive and measures its latency. watch() opens the watchdog channel, starts a
 * checker thread and sends a fixed payload every 2.5 s while running is true. onResponse stamps
 * the time of each reply and sets WORKING. The checker wakes every timeoutMs, reports the time
 * since the last reply as the RTT and calls stop() once that time exceeds timeoutMs. The watch()
 * loop then ends and closes the channel.
 */
package com.sysalio.connected.core.services.accessory.bcl;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

public class BclWatchdog {

    static final Logger logger = Logger.getLogger("connected.core.accessory.bcl");

    public static final short WATCHDOG_ID = 0x1389;

    private static final long INTERVAL_MS = 2500;

    static byte[] WATCHDOG_PAYLOAD = { 0x13, 0x37, 0x13, 0x37 };

    /**
     * 0 means no reply since the checker started.
     */
    volatile long lastResponse = 0;

    volatile BclConnection connection;

    public volatile boolean running = false;

    final long timeoutMs;

    public BclWatchdog(BclConnection connection, long timeoutMs) {
        this.connection = connection;
        this.timeoutMs = timeoutMs;
	}

	void onResponse() {
        logger.verbose("BclWatchdog: response");
        lastResponse = System.currentTimeMillis();
        if (!connection.getState().equalsIgnoreCase("WORKING")) {
            connection.setState("WORKING");
        }
    }

    /**
     * running starts false, so the caller has to set it to true first; otherwise the channel opens
     * and closes at once.
     */
    public void watch() throws IOException {
        logger.debug("watch() -- begin");

        connection.open(WATCHDOG_ID, WATCHDOG_ID);
        new Thread(watcher).start();

        while (running) {

            logger.verbose("watch() sending current time");
            connection.sendData(WATCHDOG_ID, WATCHDOG_ID, WATCHDOG_PAYLOAD,
                    WATCHDOG_PAYLOAD.length);
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException ex) {
            }
        }

        logger.debug("watch(): going to close watchdog connection");
        connection.close(WATCHDOG_ID, WATCHDOG_ID);

        logger.debug("watch() -- end");
    }

    private final Runnable watcher = new Runnable() {

        @Override
        public void run() {

            // Cleared so a reply from a previous run cannot count for this one.
            lastResponse = 0;

            while (running) {
                logger.debug("BclWatchdog: mWatcher: check");

                try {
                    Thread.sleep(timeoutMs);
                } catch (InterruptedException ex) {
                    running = false;
                    return;
                }

                // The first check with no reply yet starts the clock, giving RTT 0, so the first
                // period never trips the timeout.
                if (lastResponse == 0) {
                    lastResponse = System.currentTimeMillis();
                }

                long rtt = System.currentTimeMillis() - lastResponse;
                logger.debug("BclWatchdog: mWatcher: rtt=%d", rtt);
                connection.setWatchdogRtt(rtt);

                // Example: with timeoutMs 5000 and the last reply 5200 ms ago, 5200 > 5000 stops
                // the watchdog.
                if (rtt > timeoutMs) {
                    logger.debug("BclWatchdog: mWatcher: maximum rtt exceeded");
                    stop();
                }
            }
        }

    };

    public synchronized void stop() {

        logger.debug("stop()");

        if (running) {
            running = false;
        }

    }
}
