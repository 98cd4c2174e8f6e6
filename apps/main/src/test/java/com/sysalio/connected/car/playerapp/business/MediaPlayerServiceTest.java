/*
 * Exercises MediaPlayerService directly. Robolectric's ShadowMediaPlayer is given media info for
 * the file, and the service then receives START with a Track and a start position, then PAUSE,
 * then STOP, each through onStartCommand. After each action the test reads the service's
 * mMediaPlayer field and its shadow to check the data source, the player state and the position.
 */
package com.sysalio.connected.car.playerapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcelable;

import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.util.Action;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * The playback service plays the track it is started with from the saved position, pauses and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    @Test
    public void playsPausesAndStops() {
        String path = "/storage/music/one.mp3";
        // MediaInfo(60000, 0) gives a 60000 ms duration and no preparation delay for this data
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerManager.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        Track track = new Track(1, "One", 1, 60000, 2, "Ann", 3, "First", "", 4, "Rock", path, false, false);

        service.onStartCommand(new Intent(Action.START.getName()).putExtra("AudioPlayer.CurrentTrack",
                (Parcelable) track).putExtra("AudioPlayer.CurrentTrackTime", 5000), 0, 1);
        // Idling lets the posted preparation finish, so playback is started at the requested 5000
        // ms.
        ShadowLooper.idleMainLooper();
        // Fetched once and reused after pause and stop, because stop releases the player to END
        // and sets mMediaPlayer to null.
        ShadowMediaPlayer player = Shadows.shadowOf(service.mMediaPlayer);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        assertEquals(5000, service.mMediaPlayer.getCurrentPosition());

        service.onStartCommand(new Intent(Action.PAUSE.getName()), 0, 2);
        assertEquals(State.PAUSED, player.getState());

        service.onStartCommand(new Intent(Action.STOP.getName()), 0, 3);
        assertEquals(State.END, player.getState());
        assertNull(service.mMediaPlayer);
    }
}
