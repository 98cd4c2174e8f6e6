/*
 * Specializes the two-level cache for Parcelable values with one shared converter. The converter
 * flattens a value into Parcel bytes for the disk tier and rebuilds it from them. The three
 * constructors mirror the parent's forms: default sizes, explicit memory and disk sizes, and
 * disk-only. All of them pass the same static converter, which keeps no state between calls.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.os.Parcelable;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A two-level cache for storing {@link Parcelable} objects.
 * 
 * @see TwoLevelLruCache
 * @see Cache
 */
public class TwoLevelLruCacheParcelable extends TwoLevelLruCache<Parcelable> {

    /**
     * <p>
     * Converter class for storing subclasses of {@link Parcelable}.
     * </p>
     */
    private static final Converter<Parcelable> converter2 = new Converter<Parcelable>() {

        @Override
        public Parcelable read(InputStream in) throws IOException {
            // The whole stream is read into memory first, because unmarshall needs the complete
            // byte array that marshall produced on the write side.
            byte[] array = ByteStreams.toByteArray(in);
            final android.os.Parcel parcel = android.os.Parcel.obtain();
            parcel.unmarshall(array, 0, array.length);
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before the Parcelable is read back.
            parcel.setDataPosition(0);
            // getClass() here is the anonymous converter class. Its class loader must be able to
            // load the stored value's class, whose name was written into the data.
            Parcelable readParcelable = parcel.readParcelable(getClass().getClassLoader());
            return readParcelable;
        }

        @Override
        public void write(Parcelable in, OutputStream out) throws IOException {
            final android.os.Parcel parcel = android.os.Parcel.obtain();
            // writeParcelable records the value's class name and then its contents, with no flags,
            // which is the layout readParcelable expects. marshall then turns the whole parcel
            // into the bytes written to the disk stream.
            parcel.writeParcelable(in, 0);
            out.write(parcel.marshall());
        }
    };

    /**
     * Creates a new instance with default disk and memory cache size.
     * 
     * @param context
     *            the context - used to create the cache folders.
     * @param name
     *            the name of the cache - used to create the cache folders.
     * @param appVersion
     *            the application version of your application - increasing the application version will force all old cache directories to be cleared.
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion) {
        // The defaults give a 10-item memory tier and a 5 MB disk tier.
        super(context, name, appVersion, converter2);
    }

    /**
     * <p>
     * Creates a new instance with the given memory and disk cache sizes.
     * </p>
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @param context
     *            the context - used to create the cache folders.
     * @param name
     *            the name of the cache - used to create the cache folders.
     * @param appVersion
     *            the application version of your application - increasing the application version will force all old cache directories to be cleared.
     * @param maxSizeMem
     *            the maximum number of elements that are kept in memory.
     * @param maxSizeDisk
     *            the maximum number of bytes that are allowed for the disk cache - must not be smaller than <code>maxSizeMem</code>.
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion, int maxSizeMem, long maxSizeDisk) {
        // maxSizeMem counts items unless computeSize is overridden, yet the parent still requires
        // maxSizeDisk >= maxSizeMem as plain numbers, e.g. 10 and 5242880 pass.
        super(context, name, appVersion, maxSizeMem, maxSizeDisk, converter2);
    }

    /**
     * <p>
     * Creates a new instance without a memory cache; only the disk cache is used.
     * </p>
     * 
     * @param context
     *            the context - used to create the cache folders.
     * @param name
     *            the name of the cache - used to create the cache folders.
     * @param appVersion
     *            the application version of your application - increasing the application version will force all old cache directories to be cleared.
     * @param maxSizeDisk
     *            the maximum number of bytes that are allowed for the disk cache - must be greater than <code>0</code>.
     */
    public TwoLevelLruCacheParcelable(Context context, String name, int appVersion, long maxSizeDisk) {
        // Disk-only form: with no memory tier, createValue is never consulted and removals reach
        // disk only through removeEntry.
        super(context, name, appVersion, maxSizeDisk, converter2);
    }

}
