/*
 * Checks that DiagnoseSoundService handles one intent after another without its worker blocking,
 * whether playback succeeds or fails. Both tests make two onHandleIntent calls on a separate
 * thread. Meanwhile the test thread advances the main looper, to which the shadow media player
 * posts its playback events.
 */
package com.sysalio.connected.core.services.selfdiagnose;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseSoundServiceTest {

    /**
     * create runs onCreate only; intents are handed to onHandleIntent directly.
     */
    private final DiagnoseSoundService service = Robolectric.buildService(DiagnoseSoundService.class).create().get();

    /** Handles two intents on a worker thread, as the IntentService does; fails if the worker blocks. */
    private void handleTwoIntents() throws InterruptedException {
        // Runs on its own thread because onHandleIntent may wait for playback events, and those
        // only run when this thread advances the main looper.
        Thread worker = new Thread(() -> {
            service.onHandleIntent(new Intent());
            service.onHandleIntent(new Intent());
        });
        worker.setDaemon(true);
        worker.start();
        // Gives up after 5 seconds, so a blocked worker fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 5000;
        while (worker.isAlive() && System.currentTimeMillis() < end) {
            // Each pass moves the main looper clock forward 50 ms so timed playback events fire,
            // then waits up to 20 ms for the worker to finish.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            worker.join(20);
        }
        assertFalse("the worker thread is blocked", worker.isAlive());
    }

    /** Each intent plays the sound to its end, then the next one is handled. */
    @Test
    public void playsTheSoundToItsEnd() throws Exception {
        // Every data source reports a 200 ms duration and no preparation delay, so playback can
        // reach its end as the clock advances.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
        handleTwoIntents();
    }

    /** A sound that cannot be played must not block the following intents. */
    @Test
    public void failedPlaybackDoesNotBlock() throws Exception {
        // No media info provider is set here, so the shadow player has no info for the sound's
        // data source.
        handleTwoIntents();
    }
}
