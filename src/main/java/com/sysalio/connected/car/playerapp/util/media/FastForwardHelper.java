/*
 * Fast-forwards a MediaPlayer on a background thread, posting one seek to the handler every 500 ms
 * with a step that grows with the sweep's running time. When the next step would reach the track
 * duration, it posts a seek to the last millisecond instead. stopSweep clears the shared sweeping
 * flag, which ends the loop and makes queued seeks do nothing.
 */
package com.sysalio.connected.car.playerapp.util.media;

import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.car.playerapp.listener.PlaybackPositionChangedListener;

public class FastForwardHelper extends SweepHelper {

    public FastForwardHelper(final PlaybackPositionChangedListener listener, final Handler handler) {
        super(listener, handler);
    }

    @Override
    public void startSweep(final MediaPlayer player) {
        sweeping = true;

        final long startTime = System.currentTimeMillis();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The check uses the offset from the previous pass, starting at 5000, before
                    // this pass recomputes it.
                    while (sweeping && player.getCurrentPosition() + seekOffset < player
                            .getDuration()) {
                        seekOffset = calculateSeekStep(startTime);
                        // Example: 20 s into the sweep the step is 30000, so from 60000 the seek
                        // goes to 90000.
                        int position = player.getCurrentPosition() + seekOffset;
                        handler.post(createSeekRunnable(player, position));

                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            logger.e(e, "An exception occurred");
                        }
                    }

                    if (sweeping && player.getCurrentPosition() < player.getDuration()) {
                        handler.post(createSeekToEndRunnable(player));
                    }
                } catch (IllegalStateException e) {
                    // A player in an invalid state ends the thread here. finally still clears the
                    // flag, so isSweeping reports false afterwards.
                    logger.e(e, "ffwd was interrupted");
                } finally {
                    sweeping = false;
                }
            }
        }).start();
    }
}
