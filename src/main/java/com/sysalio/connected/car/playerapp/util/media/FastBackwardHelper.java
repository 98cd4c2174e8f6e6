/*
 * Rewinds a MediaPlayer in growing steps on its own thread, posting one seek to the handler every
 * 500 ms with a step size taken from the time since the sweep began. When the next step would
 * reach or pass the start, it posts a final seek to 0. The shared sweeping flag is set here and
 * cleared by stopSweep or when the thread ends. Clearing it stops the loop and turns seeks that
 * are still queued into no-ops.
 */
package com.sysalio.connected.car.playerapp.util.media;

import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.car.playerapp.listener.PlaybackPositionChangedListener;

public class FastBackwardHelper extends SweepHelper {

    public FastBackwardHelper(final PlaybackPositionChangedListener listener, final Handler handler) {
        super(listener, handler);
    }

    @Override
    public void startSweep(final MediaPlayer player) {
        sweeping = true;

        final long startTime = System.currentTimeMillis();

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The bound uses the step from the previous pass (5000 on the first pass). At
                    // position 3000 the loop ends and the seek to the start follows.
                    while (sweeping && player.getCurrentPosition() - seekOffset > 0) {
                        seekOffset = calculateSeekStep(startTime);
                        // Example: 6 s into the sweep the step is 10000, so from 42000 the seek
                        // goes to 32000.
                        int position = player.getCurrentPosition() - seekOffset;
                        handler.post(createSeekRunnable(player, position));

                        try {
                            // An interrupt during the pause is only logged, and the loop carries
                            // on.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            logger.e(e, "An exception occurred");
                        }
                    }

                    // Skipped when stopSweep ended the loop, so a stopped rewind does not jump to
                    // 0.
                    if (sweeping && player.getCurrentPosition() >= 0) {
                        handler.post(createSeekToStartRunnable(player));
                    }
                } catch (IllegalStateException e) {
                    logger.e(e, "fbwd was interrupted");
                } finally {
                    sweeping = false;
                }
            }
        }).start();
    }
}
