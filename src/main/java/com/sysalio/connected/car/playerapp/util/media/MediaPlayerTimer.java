/*
 * Polls the current MediaPlayer once per second and passes the playback position to the listener
 * only when it differs from the last value reported. A 24-hour CountDownTimer drives the polling
 * and replaces itself in onFinish until stop is called. setMediaPlayer swaps the polled player
 * under the same lock onTick holds, so each tick uses one player from start to end.
 */
package com.sysalio.connected.car.playerapp.util.media;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.sysalio.connected.car.playerapp.listener.PlaybackPositionChangedListener;
import com.sysalio.connected.car.util.Logger;

public class MediaPlayerTimer {
    private static final long tickIntervalMillis = 1000;

    /**
     * 24 h is 86,400,000 ms and fits in an int. This length only decides how often onFinish has to
     * start a new timer.
     */
    private static final long totalDurationMillis = 24 * 60 * 60 * 1000;
    
    CountDownTimer timer;

    final PlaybackPositionChangedListener listener;

    final static Logger logger = Logger.getLogger("connected.playerapp");

    /** last reported position. */
    int lastPosition = (int) -1l;

    /**
     * Null until setMediaPlayer is called; ticks do nothing while it is null.
     */
    volatile MediaPlayer mediaPlayer;

    volatile boolean stopped;

    final Object lock = new Object();

    public MediaPlayerTimer(PlaybackPositionChangedListener listener) {
        this.listener = listener;
        timer = createTimer();
        timer.start();
        stopped = false;
    }

    final CountDownTimer createTimer() {
        CountDownTimer timer = new CountDownTimer(totalDurationMillis, tickIntervalMillis) {

            @Override
            public void onTick(long millisUntilFinished) {
                synchronized (lock) {
                    if (mediaPlayer != null) {
                        try {
                            int position = mediaPlayer.getCurrentPosition();
                            // lastPosition starts at -1, so a first reading of 0 is still
                            // reported.
                            if (position != lastPosition) {
                                listener.onPlaybackPositionChanged(position);
                                lastPosition = position;
                            }
                        } catch (IllegalStateException e) {
                            // Reading a released or unprepared player throws here; the tick is
                            // skipped and polling continues.
                            logger.e(e, "onTick() failed");
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                logger.debug("onFinish() - starting over again");
                // Checking stopped keeps a timer that has been stopped from starting over.
                if (!stopped) {
                    MediaPlayerTimer.this.timer = createTimer();
                    MediaPlayerTimer.this.timer.start();
                }
            }
        };

        return timer;
    }

    public void stop() {
        // stopped is set before cancelling so that onFinish will not create a replacement.
        stopped = true;
        timer.cancel();
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        synchronized (lock) {
            this.mediaPlayer = mediaPlayer;
        }
        // Resetting makes the next tick report the new player's position even when it equals the
        // old player's last value.
        lastPosition = -1;
    }
}
