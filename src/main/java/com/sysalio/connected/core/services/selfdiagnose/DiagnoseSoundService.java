package com.sysalio.connected.core.services.selfdiagnose;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.sysalio.connected.core.R;
import com.sysalio.connected.internal.util.Logger;

/**
 * Plays the diagnose sound once per non-null intent; the worker thread blocks until playback
 * completes, so queued intents play one after another rather than overlapping.
 */
public class DiagnoseSoundService extends IntentService {

    /**
     * our logger instance.
     */
    private static final Logger LOGGER = Logger
            .getLogger("connected.util.diagnose");

    /** lock for waiting until the end of playing our sound. */
    final Object completionLock = new Object();

    /** true from the start of the sound until its end. */
    volatile boolean playing;

    public DiagnoseSoundService() {
        // INFO: our superclass IntentService automatically sets up the worker
        // thread together with a queue.
        super("DiagnoseSoundService");
    }

    /**
     * plays the diagnose sound on the phone.
     */
    private void playSound2() {
        LOGGER.debug("playSound()");

        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.diagnose_sound);

        try {
            // Resetting first lets the single player instance be reused for every intent, whatever
            // state the previous playback left it in.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            mediaPlayer.prepare();
            // The descriptor is closed only after prepare() has succeeded; if an earlier step
            // throws, it stays open.
            afd.close();
            playing = true;
            mediaPlayer.start();
        } catch (Exception e) {
            playing = false;
            LOGGER.error(e, "playSound() failed");
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOGGER.debug("onCreate()");

        mediaPlayer = new MediaPlayer();

        // Completion runs on a different thread than onHandleIntent, so the handoff has to go
        // through the shared lock.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (completionLock) {
                    playing = false;
                    // INFO: wake up the handler thread waiting for the end of
                    // the sound.
                    completionLock.notifyAll();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOGGER.debug("onDestroy()");
        if(mediaPlayer != null){
            try{
                mediaPlayer.release();
            } catch(Exception e){
                LOGGER.error(e, "onDestroy() release of mediaplayer failed");
            } finally {
                mediaPlayer = null;
            }
        }
    }

    private MediaPlayer mediaPlayer;

    @Override
    protected void onHandleIntent(Intent intent) {
        LOGGER.debug("onHandleIntent()");

        if (intent == null) {
            // NOTE: Intent may be null, so we have to filter those.
            return;
        }

        // If playback fails here, the error is only logged and there is nothing to wait for.
        playSound2();

        /*
         * NOTE: as the mediaplayer runs asynchronously we block here until
         * the end of the sound before handling the next intent.
         */
        synchronized (completionLock) {
            try {
                LOGGER.debug("onHandleIntent() waiting for end of title");
                while (playing) {
                    completionLock.wait();
                }
            } catch (InterruptedException e) {
                LOGGER.error(e, "onHandleIntent() wait was interrupted");
            }

        }

    }
}
