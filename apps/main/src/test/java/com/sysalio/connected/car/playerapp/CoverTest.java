/*
 * Tests the cover bytes the player produces, with native graphics: the cover manager's JPEG for a
 * track with an embedded picture versus one without, and ImageHelper.resizeToJpegBytes on a
 * picture already at the target size. Tracks come from FakeMediaStore, whose library is reset
 * before and after each test. The player singleton gets the application context and is stopped
 * after each test. Colours are judged by the centre pixel of the decoded JPEG, with tolerances
 * because JPEG compression shifts exact values.
 */
package com.sysalio.connected.car.playerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.util.ImageHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;

/**
 * The cover the car shows for a track: the picture of its ID3 tag, else the default cover, framed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverTest {

    /**
     * Fresh folder for each test, passed to addTrack as the root of its tracks.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Before
    @After
    public void reset() throws Exception {
        FakeMediaStore.resetLibrary();
    }

    @After
    public void stopPlayer() {
        PlayerManager.INSTANCE.stop();
    }

    private static int centre(byte[] jpeg) {
        // Decodes JPEG bytes and samples the middle pixel, away from any frame drawn at the
        // border.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void coverIsTheTagPictureElseTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        FakeMediaStore store = FakeMediaStore.install();
        // Track 1 carries the red PNG as its picture and track 2 has none; getCover below is
        // called with the same pairs given here, 1 and 10, then 2 and 20.
        store.addTrack(dir.getRoot(), 1, "One", "Ann", 10, "First", 100, "Rock", false, png.toByteArray());
        store.addTrack(dir.getRoot(), 2, "Two", "Bob", 20, "Second", 100, "Rock", false, null);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The activity manager shadow reports 64L << 20 = 67108864 bytes of available memory.
        memory.availMem = 64L << 20;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // AsyncTasks run inline in execute on the calling thread, so work started during setup has
        // finished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PlayerManager.INSTANCE.setContext(app);
        DaoManager.INSTANCE.init(app);
        // Idling the main looper delivers any callbacks posted during initialisation before covers
        // are requested.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        int tagged = centre(PlayerManager.INSTANCE.getCoverManager().getCover(1, 10));
        int fallback = centre(PlayerManager.INSTANCE.getCoverManager().getCover(2, 20));
        // The tagged cover must be red at its centre and the fallback strongly blue; the 0xf0 and
        // 0x10 bounds absorb JPEG drift.
        assertTrue(Color.red(tagged) > 0xf0 && Color.blue(tagged) < 0x10);
        assertTrue(Color.blue(fallback) > 0xf0 && Color.red(fallback) < 0x10);
    }

    /** A picture that has the asked size already gives its JPEG and stays the caller's to draw. */
    @Test
    public void jpegOfAPictureAtItsSizeLeavesThePicture() throws Exception {
        PlayerManager.INSTANCE.setContext(RuntimeEnvironment.getApplication()); // the player that stopPlayer stops
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap picture = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());

        // Same 16 by 16 size in and out; the result is decoded and must be red at its centre.
        int jpeg = centre(ImageHelper.resizeToJpegBytes(picture, 16, 16));
        assertTrue(Color.red(jpeg) > 0xf0 && Color.blue(jpeg) < 0x10);
        // The source bitmap must still read pure red after the call, so the helper must leave a
        // picture it did not scale usable by the caller.
        assertEquals(Color.RED, picture.getPixel(8, 8));
    }
}
