/*
 * Fills the fake media store with five tracks, one without a genre and one in the Audiobook genre.
 * It then initialises the player's database from the store and checks what the DAOs read back.
 * AsyncTask work is made synchronous and the main looper drained, so the import has finished
 * before the assertions. The genre list leaves out Audiobook and the genreless track, and the
 * album list leaves out the audiobook's album. Resetting around each test clears the DAOs so every
 * test imports anew.
 */
package com.sysalio.connected.car.playerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's media library: the media store's tracks go into its own database, which the genre, album and
 * track lists browse.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        FakeMediaStore.resetLibrary();
    }

    @Test
    public void buildsTheLibraryFromTheMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaStore store = FakeMediaStore.install();
        store.addTrack(dir.getRoot(), 1, "One", "Ann", 10, "First", 100, "Rock", false, null);
        store.addTrack(dir.getRoot(), 2, "Two", "Ann", 10, "First", 100, "Rock", false, null);
        store.addTrack(dir.getRoot(), 3, "Three", "Bob", 20, "Second", 101, "Jazz", false, null);
        store.addTrack(dir.getRoot(), 4, "Tale", "Cid", 30, "Book", 102, "Audiobook", false, null);
        // Genre id 0 with a null name writes no genre rows. The track still counts among the five,
        // and its album Single is listed.
        store.addTrack(dir.getRoot(), 5, "Loose", "Dee", 40, "Single", 0, null, false, null);

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DaoManager.INSTANCE.init(app);
        // Drains what init posted to the main thread; with the inline executor, this completes the
        // import.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DaoManager.INSTANCE.isDatabaseInitialized());
        assertEquals(5, DaoManager.INSTANCE.getTrackDao().findAll().size());
        TrackSelection all = new TrackSelection();
        // Jazz comes before Rock although Rock was stored first, so the list is ordered by name.
        assertEquals("[Jazz, Rock]", names(DaoManager.INSTANCE.getGenreDao().getItemsForSelection(all)));
        assertEquals("[First, Second, Single]", names(DaoManager.INSTANCE.getAlbumDao().getItemsForSelection(all)));
        Track track = DaoManager.INSTANCE.getTrackDao().findTrackById(3);
        assertEquals("Three/Bob/Second/Jazz", track.getName() + "/" + track.getArtist() + "/" + track.getAlbum()
                + "/" + track.getGenreName());
        assertTrue(DaoManager.INSTANCE.getTrackDao().findTrackById(4).isAudiobook());
    }

    /**
     * Joins the item names in list order, as List.toString does, e.g. "[Jazz, Rock]".
     */
    private static String names(List<MediaItem> items) {
        List<String> names = new ArrayList<String>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        return names.toString();
    }
}
