package com.sysalio.connected.car.playerapp.util.media;

import android.media.MediaPlayer;
import android.os.Handler;

import com.sysalio.connected.car.playerapp.listener.PlaybackPositionChangedListener;
import com.sysalio.connected.car.util.Logger;

/**
 * Abstract super class for sweep helper logic which creates and posts runnables to implement seeking through a track.
 */
public abstract class SweepHelper {

    protected static final Logger logger = Logger.getLogger("connected.playerapp");
    protected final PlaybackPositionChangedListener listener;
    protected final Handler handler;
    /**
     * Volatile because the sweep thread reads it while stopSweep is called from another thread.
     */
    protected volatile boolean sweeping;
    /**
     * Holds the last step used, which the subclasses' loop conditions test before the next step is
     * computed.
     */
    protected int seekOffset = 5000;

    /**
     * Create a new sweep helper with listener for playback position changed.
     *
     * @param listener
     *            the listener who is informed about playback position changed.
     * @param handler
     *            The current handler which handles the runnables
     */
    public SweepHelper(final PlaybackPositionChangedListener listener, final Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Returns true as long as the sweep should be running.
     *
     * @return The property sweeping
     */
    public boolean isSweeping() {
        return sweeping;
    }

    /**
     * Set the sweeping flag so the sweeper knows it has to stop sweeping.
     */
    public void stopSweep() {
        sweeping = false;
    }

    /**
     * Creates the sweep runnable which gets posted to the handler.
     *
     * @param player
     *            The current media player
     * @param position
     *            The position to jump to
     * @return The runnable which sets the new player position
     */
    protected Runnable createSeekRunnable(final MediaPlayer player, final int position) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again here since the sweep may have been stopped between posting and
                    // running.
                    if (sweeping) {

                        logger.debug("nextPosition : %s - %s - %s", player.getCurrentPosition(), position, player.getDuration());
                        player.seekTo(position);
                        listener.onPlaybackPositionChanged(position);
                    }
                } catch (IllegalStateException e) {
                    logger.e(e, "Sweep was stopped");
                }
            }
        };
    }

    /**
     * Creates a runnable which seeks the player to the end of the track.
     *
     * @param player
     *            The current media player
     */
    public Runnable createSeekToEndRunnable(final MediaPlayer player) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // The end is duration - 1, one millisecond before the end itself.
                    player.seekTo(player.getDuration() - 1);
                    notifyPlaybackPositionChanged(player.getDuration() - 1);
                } catch (IllegalStateException e) {
                    logger.e(e, "Sweep was stopped");
                }
            }
        };
    }

    /**
     * Creates a Runnable to seek to the beginning
     *
     * @param player
     *            the MediaPlayer
     */
    public Runnable createSeekToStartRunnable(final MediaPlayer player) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    player.seekTo(0);
                    notifyPlaybackPositionChanged(0);
                } catch (IllegalStateException e) {
                    logger.e(e, "Sweep was stopped");
                }
            }
        };
    }

    private void notifyPlaybackPositionChanged(int position) {
        logger.debug("notifyPlaybackPositionChangedListener(%d), listener not null? %s", position, (listener != null));
        if (listener != null) {
            listener.onPlaybackPositionChanged(position);
        }
    }

    /**
     * Step in milliseconds by time held: under 5 s gives 5000, under 15 s 10000, under 25 s 30000,
     * under 30 s 50000, under 35 s 70000, later 100000. For example, held 20 s gives a 30000 ms
     * step.
     */
    protected int calculateSeekStep(long startTime) {
        long elapsedTime = System.currentTimeMillis() - startTime;

        int seekStep = 100000;

        if (elapsedTime < 5000) {
            seekStep = 5000;
        } else if (elapsedTime < 15000) {
            seekStep = 10000;
        } else if (elapsedTime < 25000) {
            seekStep = 30000;
        } else if (elapsedTime < 30000) {
            seekStep = 50000;
        } else if (elapsedTime < 35000) {
            seekStep = 70000;
        }

        return seekStep;
    }

    /**
     * Starts the sweeper in a concrete direction.
     *
     * @param player
     *            The current media player
     */
    public abstract void startSweep(MediaPlayer player);
}
