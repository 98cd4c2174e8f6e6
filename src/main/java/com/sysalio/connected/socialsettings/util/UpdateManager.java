/*
 * Runs a repeating callback on a Handler: each run calls the listener and then schedules the next
 * one a full interval later. A small state machine lets work started by the callback finish before
 * a pause or restart takes effect. Callers wrap each request in onRequestStart and
 * onRequestFinished; pause or start during a running request only sets PAUSING or STARTING until
 * the request count drops to zero. stop drops the Handler, so later scheduling attempts only log
 * until start is called from STOPPED.
 */
package com.sysalio.connected.socialsettings.util;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.sysalio.connected.internal.util.Logger;

import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class UpdateManager {
    private static final Logger log = Logger.getLogger("connected.socialsettings");

    private final Runnable intervalRunnable = new Runnable() {

        @Override
        public void run() {
            runIntervalTask();
        }

    };

    public interface OnIntervalListener {
        void onInterval();
    }

    private enum State {
        STOPPED, STARTED, STARTING, PAUSED, PAUSING, RUNNING
    }

    private long intervalMillis;

    private OnIntervalListener intervalListener;

    private volatile Handler handler;

    private State state = State.STOPPED;
    private int requestCount = 0;

    private Date lastRequestTime;

    public UpdateManager(int intervalMinutes) {
        log.debug("Constructor(%d)", intervalMinutes);
        setIntervalMinutes(intervalMinutes);
        // The Handler binds to the looper of the constructing thread, which must therefore have
        // one.
        handler = new Handler();
    }

    private void postRequest(long delayMillis) {
        log.debug("postRequest(%d)", delayMillis);
        if (handler != null) {
            handler.removeCallbacks(intervalRunnable);
            handler.postDelayed(intervalRunnable, delayMillis);
            // Only a full-interval post updates lastRequestTime, so a shortened resume delay keeps
            // the time of the last full scheduling.
            if (getIntervalMillis() == delayMillis) {
                lastRequestTime = new Date();
            }
        }
        else {
            log.debug("State machine in wrong state: %s", state);
        }
    }

    private void setState(State newState) {
        log.debug("setState(%s --> %s)", state, newState);
        state = newState;
    }

    final synchronized void runIntervalTask() {
        log.debug("startAndPostRequest(%d)", getIntervalMillis());
        // The listener must be set before the first run; it is called before the next run is
        // scheduled.
        intervalListener.onInterval();
        log.debug("onInterval finished");
        if (handler != null) {
            handler.removeCallbacks(intervalRunnable);
            handler.postDelayed(intervalRunnable, getIntervalMillis());
            lastRequestTime = new Date();
        }
        else {
            log.debug("State machine in wrong state: %s", state);
        }
    }

    private void restoreStateAfterRequests() {
        switch (state) {
            case PAUSING:
                setState(State.PAUSED);
                break;
            case STARTING:
                // A start made during a request is honoured here: a full interval is scheduled
                // from now, and every state but PAUSING ends as STARTED.
                postRequest(getIntervalMillis());
                setState(State.STARTED);
            default:
                setState(State.STARTED);
        }
    }

    public void pause() {
        log.debug("pause(%s)", state);
        if (handler != null) {
            handler.removeCallbacks(intervalRunnable);
        }
        switch (state) {
            case STOPPED:
            case PAUSING:
                // Do nothing
                break;
            // Pausing during a request only marks PAUSING; PAUSED is reached once the last request
            // finishes.
            case RUNNING:
                setState(State.PAUSING);
                break;
            default:
                setState(State.PAUSED);
        }

    }

    public void setIntervalMinutes(int intervalMinutes) {
        // The 60L makes the product a long; for example, 15 minutes gives 900000. A change applies
        // only to the next scheduling.
        intervalMillis = intervalMinutes * 60L * 1000L;
    }

    public synchronized void setIntervalListener(OnIntervalListener intervalListener) {
        this.intervalListener = intervalListener;
    }

    public void start(boolean immediately) {
        log.debug("start(%s, immediately = %s)", state, immediately);
        switch (state) {
            case STOPPED:
                setState(State.STARTED);
                handler = new Handler();
                requestCount = 0;

                if (immediately) {
                    runIntervalTask();
                }
                else {
                    postRequest(getIntervalMillis());
                }

                break;
            case STARTED:
                if (immediately) {
                    if (handler != null) {
                        handler.removeCallbacks(intervalRunnable);
                    }
                    runIntervalTask();
                }
                break;
            case PAUSED:
                if (immediately) {
                    runIntervalTask();
                }
                else {
                    Date nowDate = new Date();
                    // Resumes the remaining part of the interval: with 5 minutes set and 2 elapsed
                    // since the last scheduling the delay is 3 minutes. Past the interval the
                    // delay is 0, and with no earlier scheduling it is a full interval.
                    long diff = lastRequestTime == null ? 0 : nowDate.getTime() - lastRequestTime.getTime();
                    long delayTime = getIntervalMillis() - diff;
                    postRequest(Math.max(delayTime, 0));
                }
                setState(State.STARTED);
                break;
            case PAUSING:
            case RUNNING:
                setState(State.STARTING);
                break;
            default:
                // Do nothing
                break;
        }

    }

    public void stop() {
        log.debug("stop(%s)", state);
        if (handler != null) {
            handler.removeCallbacks(intervalRunnable);
            handler = null;
            requestCount = 0;
        }
        setState(State.STOPPED);
    }

    public void onRequestStart() {
        if (state != State.RUNNING && state != State.PAUSING) {
            // A request outside a running batch resets the count, so the count tracks only
            // requests of the current batch.
            requestCount = 0;
        }
        log.debug("onRequestStart(%d)", requestCount);
        requestCount++;
        setState(state == State.PAUSED || state == State.PAUSING ? State.PAUSING : State.RUNNING);
    }

    public void onRequestFinished() {
        log.debug("onRequestFinished(%d)", requestCount);
        requestCount--;
        if (requestCount == 0) {
            restoreStateAfterRequests();
        }
        // An unmatched finish cannot drive the count below zero.
        if (requestCount < 0) {
            requestCount = 0;
        }
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

}
