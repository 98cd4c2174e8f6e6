package com.sysalio.connected.car.playerapp.business;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.sysalio.connected.Connected;
import com.sysalio.connected.car.app.BrandType;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.util.ImageHelper;
import com.sysalio.connected.util.cache.ImageDiskCache;
import com.sysalio.connected.car.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class CoverManager {
    private static final Logger logger = Logger
            .getLogger("connected.playerapp");
    /**
     * Encoded covers larger than 1 MiB (1,048,576 bytes) are dropped by compressCover rather than
     * returned.
     */
    private static final int maxCoverBytes = 1 * 1024 * 1024;
    private final Context context;
    private final ImageDiskCache diskCache;
    private final String instanceId;
    private Bitmap coverFrame;
    /**
     * Edge length the cover is scaled to before it is drawn onto the frame.
     */
    private static final int coverSize = 318;

    public CoverManager(Context context) {
        this.context = context;
        diskCache = ImageDiskCache.getInstance(this.context);
        // Random per instance, so cache keys from an earlier CoverManager never match this one's
        // keys.
        instanceId = UUID.randomUUID().toString();
    }

    /**
     * Combines the cover image Bitmap with a frame. First scales the cover to
     * the cover size.
     * 
     * @param bitmap
     *            cover image that should framed
     * @return framed cover image Bitmap, or null if there is not enough memory
     *         or no frame
     */
    private Bitmap addFrame(Bitmap bitmap) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) this.context
                .getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);

        // Framing needs headroom of twice the cover's byte count. For example, a 1000x1000
        // ARGB_8888 bitmap is 4,000,000 bytes, so at least 8,000,000 bytes must be available.
        if (mi.availMem >= 2 * bitmap.getByteCount()) {
            bitmap = ImageHelper
                    .fitBitmap(bitmap, coverSize, coverSize);
            // load cover frame only once
            if (coverFrame == null) {
                // If the asset cannot be decoded, the frame stays null and loading is tried again
                // on the next call.
                coverFrame = loadAsset("raw/audioplayer_coverframe.png");
            }
            if (coverFrame != null) {
                // The output takes the frame's size and config, not the cover's.
                Bitmap output = Bitmap.createBitmap(coverFrame.getWidth(),
                        coverFrame.getHeight(), coverFrame.getConfig());
                Canvas canvas = new Canvas(output);
                canvas.drawBitmap(coverFrame, new Matrix(), null);
                // draw the cover image 1px off from the frame
                canvas.drawBitmap(bitmap, 1, 1, null);
                return output;
            }
        } else {
            logger.warn("Not enough memory for compressing: Cover was discarded");
        }

        return null;
    }

    /**
     * Loads an asset and returns a Bitmap drawable
     * 
     * @param filename
     *            the filename of the asset
     * @return Bitmap of the image
     */
    private Bitmap loadAsset(String filename) {
        Bitmap bitmap = null;
        AssetManager assetManager = this.context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(filename);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            logger.debug("Cannot read %s", filename);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error(e, "failed to close stream");
                }
            }
        }

        return bitmap;
    }

    /**
     * Creates a key for cache look-ups based on this instance's id and the
     * track id.
     * 
     * @param trackId
     *            the unique identifier of a track.
     * @return a unique key for cache lookups combining instance id and trackId.
     */
    private String cacheKey(int trackId) {
        // For example, track 42 gives "<uuid>-42". The key is unique only within one CoverManager
        // instance.
        return String.format("%s-%s", instanceId, trackId);
    }

    /**
     * If a track is selected, try to find a matching cover using the
     * MediaStore. If no cover could be found or no track selected, return a
     * default image.
     * 
     * @param trackId
     *            selected track id
     * @param albumId
     *            album id of the selected track
     * @return an appropriate cover for the last track played in the track
     *         selection screen if possible or the default image.
     */
    private Bitmap findCover(int trackId, int albumId) {
        Bitmap cover = null;
        Track track = DaoManager.INSTANCE.getTrackDao()
                .findTrackById(trackId);

        if (track != null) {
            // try to extract cover from file
            cover = DaoManager.INSTANCE.getMediaStoreDao().getId3AlbumArt(
                    track.getData());
        }

        if (cover == null) {
            // try to get cover from mediastore
            cover = DaoManager.INSTANCE.getMediaStoreDao().getAlbumArt(
                    albumId);
        }

        if (cover == null) {
            // The brand match ignores case.
            if (Connected.brandName.equalsIgnoreCase(BrandType.MINI
                    .toString())) {
                cover = loadAsset("raw/audioplayer_default_cover_mini.png");
            } else {
                cover = loadAsset("raw/audioplayer_default_cover.png");
            }
        }
        return cover;
    }

    /**
     * Compresses a cover image from a bitmap to a byte array.
     * 
     * @param cover
     *            cover image including frame
     * @return compressed cover in the JPG format as a byte array
     */
    private byte[] compressCover(Bitmap cover) {
        if (cover != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            cover.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            byte[] data = stream.toByteArray();
            if (data.length <= maxCoverBytes) {
                return data;
            } else {
                logger.debug(
                        "Size of cover (%d bytes) exceeds maximum cover size",
                        data.length);
            }
        }

        return null;
    }

    /**
     * Gets the cover image for the last track played in the track selection
     * screen.
     * 
     * @return framed scaled cover image as a byte-array
     */
    public byte[] getCover(int trackId, int albumId) {
        logger.debug(
                "Trying to reuse cover image for trackId %s from ImageDiskCache...",
                trackId);
        String coverKey = cacheKey(trackId);
        Bitmap cover = diskCache.readValue(coverKey);

        if (cover != null) {
            logger.debug("Cover for trackId %s found in ImageDiskCache.", trackId);
        } else {
            logger.debug("Cover for trackId %s not found in ImageDiskCache.",
                    trackId);

            // try to find a new cover image
            cover = findCover(trackId, albumId);

            // add a frame to cover image
            cover = addFrame(cover);

            logger.debug("Storing cover for album %s in ImageDiskCache for reuse.",
                    trackId);
            diskCache.putEntry(coverKey, cover);
        }

        // Whatever came from the cache or was just framed is compressed here, so oversize results
        // still yield null.
        return compressCover(cover);
    }
}
