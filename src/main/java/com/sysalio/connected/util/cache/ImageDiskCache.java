/*
 * Process-wide Bitmap cache built on TwoLevelLruCache. A single lazily created instance is
 * configured with a fixed name and a size limit. Bitmaps pass through a converter that decodes
 * streams with BitmapFactory and encodes them as PNG.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class can be used to cache the application image resources. <br>
 * It lets a user retrieve items of type Bitmap. Bitmaps are stored as PNG.
 * 
 * If this cache is used to store large amounts of data, overall memory class of
 * the device may be exceeded resulting in out of memory errors. Code using this
 * class should try to catch those exceptions.
 * 
 * 
 */
public class ImageDiskCache extends TwoLevelLruCache<Bitmap> {
    /** Size of the disk cache ( 20MB ). */
    private static final int sizeMb = 20;
    /** The file system cache name. */
    private static final String cacheName = "com.sysalio.connected.util.ImageDiskCache";
    /** The instance of the cache. */
    private static ImageDiskCache instance = null;
    
    /** Converts bitmaps from and to PNG streams. */
    private static final Converter<Bitmap> bitmapConverter = new Converter<Bitmap>() {
        @Override
        public Bitmap read( InputStream inputStream ) throws IOException { 
            // decodeStream returns null for data it cannot decode instead of throwing.
            return BitmapFactory.decodeStream( inputStream );
        }

        @Override
        public void write( Bitmap bitmap, OutputStream outputStream ) 
        		throws IOException {
            // PNG is lossless, so compress ignores the quality argument. The boolean that compress
            // returns is discarded.
            bitmap.compress( Bitmap.CompressFormat.PNG, 100, outputStream );
        }
    };

    /**
     * Constructor.
     * 
     * @param context
     *            the context.
     * @param path
     *            cache memory name.
     * @param appVersion
     *            version of application.
     * @param maxSize
     *            maximum number of bytes of the cache.
     */
    protected ImageDiskCache(Context context, String path, int appVersion, long maxSize) {
    	super(context, path, appVersion, maxSize, bitmapConverter );
    }

    /**
     * Use this method to get instance of ImageDiskCache.
     * 
     * @param context
     *            current Android context of application!
     * @return the instance of ImageDiskCache
     */
    public synchronized static ImageDiskCache getInstance(Context context) {
        // Because getInstance is static synchronized, two threads cannot both see null and create
        // two instances.
        if (instance == null) {
            // Example: 20 * 1024 * 1024 = 20,971,520 bytes is passed as maxSize. Only the first
            // caller's context is kept, and later calls ignore their argument.
            instance = new ImageDiskCache(context, cacheName, 1, sizeMb * 1024 * 1024);
        }
        return instance;
    }
}
