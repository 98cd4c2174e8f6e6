/*
 * Runs a single MediaPlayer for the player app, driven only by intents that PlayerManager sends
 * with startService. onStartCommand maps each Action to building, pausing, stopping, sweeping or
 * seeking the player. START releases any old player, prepares a new one asynchronously and, once
 * prepared, seeks to the saved time and starts unless a PAUSE arrived in between. Errors and track
 * completion call PlayerManager.skipToNextTrack, which sends a fresh START, so the player
 * reference, the mPaused flag and the playback timer are shared between intent handling and the
 * player callbacks.
 */
package com.sysalio.connected.car.playerapp.business;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.playerapp.util.media.FastBackwardHelper;
import com.sysalio.connected.car.playerapp.util.media.FastForwardHelper;
import com.sysalio.connected.car.playerapp.util.media.MediaPlayerTimer;
import com.sysalio.connected.car.playerapp.util.media.SweepHelper;
import com.sysalio.connected.car.util.Logger;

/**
 * This class provides access to the MediaPlayer including playing and handling
 * track switches. Callbacks are sent to the PlayerManager to handle view
 * updates.
 */
public class MediaPlayerService extends Service {
    private static final Logger sLogger = Logger.getLogger("connected.playerapp");
    /**
     * Built with PlayerManager as its target in onCreate, dropped on STOP and rebuilt lazily by
     * initMediaPlayer.
     */
    MediaPlayerTimer mPlaybackTimer;
    private SweepHelper mRewindHelper;
    private SweepHelper mForwardHelper;
    /**
     * Set false by each START and true by PAUSE; onPrepared reads it, so a pause that arrives
     * while the player is still preparing keeps it from starting.
     */
    boolean mPaused;
    /**
     * Local MediaPlayer instance
     */
    volatile MediaPlayer mMediaPlayer;

    /**
     * Adjusted the volume of the MediaPlayer.
     * 
     * @param volumeLevel
     *            The new player volume ie. "0.4"
     */
    private void adjustVolume(float volumeLevel) {
        sLogger.debug("adjustVolume(%s)", volumeLevel);
        // The same level goes to the left and right channels; START passes the intent's volume,
        // defaulting to 1.0.
        mMediaPlayer.setVolume(volumeLevel, volumeLevel);
    }

    /**
     * Starts playing a new track, or resume a paused one at the given track
     * time.
     */
    private void initMediaPlayer(final Track track, final int trackTime, boolean autoplay, final float soundVolumeLevel) {
        sLogger.debug("initMediaPlayer(%s, %d, %d)", (track != null) ? track.getName() : null, trackTime, (autoplay) ? 1 : 0);
        // Stopping and releasing first keeps at most one MediaPlayer alive; with a null track the
        // service is left with no player.
        releaseMediaPlayer();
        if (track != null) {
            sLogger.debug("creating new mediaplayer", new Object[0]);
            // The timer is null after a STOP, so a later START must recreate it.
            if (mPlaybackTimer == null) {
                mPlaybackTimer = new MediaPlayerTimer(PlayerManager.INSTANCE);
            }
            // The timer is given no player until onPrepared hands it the prepared instance.
            mPlaybackTimer.setMediaPlayer(null);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    sLogger.warn("onError() received - skipping to next track...");
                    PlayerManager.INSTANCE.skipToNextTrack();
                    // Returning true marks the error as handled, so the player does not also fire
                    // the completion listener and skip twice.
                    return true;
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    sLogger.debug("onPrepared()", new Object[0]);
                    mPlaybackTimer.setMediaPlayer(mMediaPlayer);
                    // A saved time of 0 plays from the beginning; see seekToPosition for the
                    // bounds.
                    seekToPosition(trackTime);
                    if (!mPaused) {
                        sLogger.debug("not paused - starting media player", new Object[0]);
                        mMediaPlayer.start();
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The timer is detached before skipping, because skipToNextTrack leads to a
                    // new START that replaces this player.
                    mPlaybackTimer.setMediaPlayer(null);
                    PlayerManager.INSTANCE.skipToNextTrack();
                }
            });
            try {
                // Volume, data source and preparation share one try, so a bad path or an IO
                // failure logs and moves on to the next track instead of leaving a dead player.
                adjustVolume(soundVolumeLevel);
                mMediaPlayer.setDataSource(track.getData());
                sLogger.debug("initMediaPlayer(): data source set", new Object[0]);
                // prepareAsync returns at once; playback begins later in onPrepared.
                mMediaPlayer.prepareAsync();
            } catch (Exception ex) {
                sLogger.error(ex, "Starting mediaplayer for Track: %s failed, skipping...", track);
                PlayerManager.INSTANCE.skipToNextTrack();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers control the service only through started intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.debug("onCreate()", new Object[0]);
        // Each helper gets a Handler on the thread that runs onCreate.
        mRewindHelper = new FastBackwardHelper(PlayerManager.INSTANCE, new Handler());
        mForwardHelper = new FastForwardHelper(PlayerManager.INSTANCE, new Handler());
        mPlaybackTimer = new MediaPlayerTimer(PlayerManager.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sLogger.debug("onDestroy()", new Object[0]);
        releaseMediaPlayer();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // the intent may be null, e.g. when the service is restarted
        if (intent != null) {
            // An action string that Action.lookup does not know yields null and is treated as a
            // plain wake-up.
            Action enumAction = Action.lookup(intent.getAction());
            if (enumAction == null) {
                sLogger.debug("Service started without action (wake up call)", new Object[0]);
            } else {
                sLogger.debug("onStartCommand(%s)", enumAction.getName());
                switch (enumAction) {
                case START:
                    // A START without a track extra is ignored and leaves the current player as it
                    // is.
                    if (!intent.getExtras().containsKey("AudioPlayer.CurrentTrack")) {
                        break;
                    }
                    final Track track = intent.getParcelableExtra("AudioPlayer.CurrentTrack");
                    sLogger.debug("servicestart: track set to: %s ", track);
                    final int trackTime = intent.getIntExtra("AudioPlayer.CurrentTrackTime", 0);
                    final float soundVolumeLevel = intent.getFloatExtra("Audioplayer.VolumeValue", 1.0f);
                    // mPaused is cleared before the player is built so that onPrepared will start
                    // playback.
                    mPaused = false;
                    initMediaPlayer(track, trackTime, mPaused, soundVolumeLevel);
                    break;
                case PAUSE:
                    if (mMediaPlayer != null) {
                        boolean isPlaying = false;
                        try {
                            // isPlaying can throw IllegalStateException in some player states, so
                            // a failure is logged and treated as not playing.
                            isPlaying = mMediaPlayer.isPlaying();
                        } catch (Exception ex) {
                            sLogger.error(ex, "error during isPlaying check");
                        }
                        if (isPlaying) {
                            mMediaPlayer.pause();
                        }
                        // mPaused is set even when nothing was playing, so a player that is still
                        // preparing will not start once it is ready.
                        mPaused = true;
                    }
                    break;
                case STOP:
                    if (mPlaybackTimer != null) {
                        mPlaybackTimer.stop();
                        mPlaybackTimer = null;
                    }
                    releaseMediaPlayer();
                    // stopSelf leads to onDestroy, whose second releaseMediaPlayer call does
                    // nothing because the field is already null.
                    stopSelf();
                    break;
                case SWEEP:
                    if (intent.getExtras().containsKey("Audioplayer.sweepStatus")) {
                        handleSweepStatus(intent.getExtras().getString("Audioplayer.sweepStatus"));
                    }
                    break;
                case SEEK_TO:
                    // Seeking is applied only while playing; a paused or preparing player ignores
                    // the request.
                    if (intent.getExtras().containsKey("Audioplayer.seekto") && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.seekTo(intent.getExtras().getInt("Audioplayer.seekto"));
                    }
                    break;
                default:
                    sLogger.error("unknown Action %s", enumAction.getName());
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service until
        // a new intent arrives.
        return START_NOT_STICKY;
    }

    /**
     * Seeks to a new position while playing.
     * 
     * @param timeInMiliSec
     *            The new playing position in ms (0 means from the beginning).
     */
    private void seekToPosition(int timeInMiliSec) {
        sLogger.debug("seekToPosition(%d)", timeInMiliSec);
        // Out-of-range times are skipped: with a duration of 200000 ms, a time of 250000 ms leaves
        // the new player at its start.
        if (timeInMiliSec > 0 && timeInMiliSec < mMediaPlayer.getDuration()) {
            mMediaPlayer.seekTo(timeInMiliSec);
        }
    }

    /**
     * Handle changes of the sweep status requested by the PlayerManager.
     * 
     * @param action
     *            the sweep status to handle
     */
    private void handleSweepStatus(final String action) {
        sLogger.debug("handleSweepStatusUpdate(%s)", action);

        // Unrecognized status strings are ignored; the start calls hand over the current player,
        // which may be null.
        if (action.equals("Audioplayer.startFastBackward")) {
            mRewindHelper.startSweep(mMediaPlayer);
        } else if (action.equals("Audioplayer.stopFastBackward")) {
            mRewindHelper.stopSweep();
        } else if (action.equals("Audioplayer.startFastForward")) {
            mForwardHelper.startSweep(mMediaPlayer);
        } else if (action.equals("Audioplayer.stopFastForward")) {
            mForwardHelper.stopSweep();
        }
    }

    /**
     * Releases the player as soon as it is not needed anymore.
     */
    private void releaseMediaPlayer() {
        sLogger.debug("stop and release MediaPlayer", new Object[0]);
        if (mMediaPlayer != null) {
            // stop comes before release, and the field is set to null afterwards so repeated calls
            // do nothing.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
