/*
 * Specializes the two-level cache for Serializable values, using Java object serialization as the
 * disk format. The shared converter wraps each disk stream in object streams, writing one object
 * per entry and reading it back. A class that cannot be found on read becomes a null result, which
 * the cache treats as a miss. The constructors mirror the parent's three forms and all pass this
 * converter.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * A two-level cache for storing {@link Serializable} objects.
 * 
 * @see TwoLevelLruCache
 * @see Cache
 */
public class TwoLevelLruCacheSerializable extends TwoLevelLruCache<Serializable> {

   
    /**
     * The Logger for this class.
     */
    static final Logger logger = Logger.getLogger("connected.util.cache");

    
    /**
     * <p>
     * Converter class for storing subclasses of {@link Serializable}.
     * </p>
     */
    private static final Converter<Serializable> converter3 = new Converter<Serializable>() {

        public Serializable read(InputStream in) throws IOException {

            // The ObjectInputStream constructor reads the stream header at once. An empty or
            // foreign stream fails here with an IOException, which the cache's read path logs
            // before returning null.
            final ObjectInput input = new ObjectInputStream(in);
            try {
                Object readObject = input.readObject();
                // read the serialized classes
                return (Serializable) readObject;
            } catch (ClassNotFoundException ex) {
               // A missing class is logged, and the method falls through to return null instead of
               // throwing.
               logger.error(ex, "Class for read value not found.");
            } finally {
                // Closing the object stream also closes the disk stream beneath it. The cache
                // closes that stream again afterwards, with errors swallowed.
                input.close();
            }

            return null;
        }

        public void write(Serializable value, OutputStream out) throws IOException {

            // The buffer collects the serialized bytes, and they reach the editor's stream only
            // when they are flushed. The close in the finally block does that before writeToDisk
            // commits.
            final ObjectOutput output = new ObjectOutputStream(new BufferedOutputStream(out));
            try {
                output.writeObject(value); // write the class as well
                // appends full class name
            } finally {
                // Runs even when writeObject throws, so the buffer is flushed and the editor's
                // stream closed. The cache's own later close of that stream swallows any error.
                output.close();
            }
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
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion) {
        // The defaults give a 10-item memory tier and a 5 MB disk tier, with object serialization
        // as the disk format.
        super(context, name, appVersion, converter3);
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
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion, int maxSizeMem, long maxSizeDisk) {
        // maxSizeMem counts items unless computeSize is overridden, but the parent still compares
        // it to maxSizeDisk as a plain number and rejects a smaller disk limit.
        super(context, name, appVersion, maxSizeMem, maxSizeDisk, converter3);
    }

    /**
     * <p>
     * Creates a new instance without a memory cache; only the disk cache is used.
     * </p>
     *
     * @param context the context - used to create the cache folders.
     * @param name the name of the cache - used to create the cache folders.
     * @param appVersion the application version of your application - increasing the application version will force all old cache directories to be cleared.
     * @param maxSizeDisk the maximum number of bytes that are allowed for the disk cache - must be greater than <code>0</code>.
     */
    public TwoLevelLruCacheSerializable(Context context, String name, int appVersion, long maxSizeDisk) {
        // Disk-only form: with no memory tier, lookups read disk directly, createValue is never
        // consulted, and removals reach disk only through removeEntry.
        super(context, name, appVersion, maxSizeDisk, converter3);
    }

}
