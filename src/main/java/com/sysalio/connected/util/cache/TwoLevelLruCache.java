/*
 * Caches values under string keys in two tiers: an optional in-memory LruCache and a DiskLruCache
 * directory, with values turned into bytes and back by a Converter. Every public key is first
 * hashed to an MD5 hex string, and only that hash reaches either tier or the subclass hooks.
 * Writes go to memory, then disk. Reads try memory, whose miss hook loads from disk or from
 * createValue, and then disk directly. Removals that are not evictions are passed on to disk
 * through the memory tier's entryRemoved callback. An instance with a memory tier registers itself
 * for trim callbacks and unregisters on close.
 */
package com.sysalio.connected.util.cache;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.LruCache;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.hash.Hashing;
import com.google.common.io.Closeables;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>
 * A simple LRU (Least Recently Used) cache with two levels: An in-memory first level cache backed by {@link LruCache}, and a disk second level
 * cache backed by {@link DiskLruCache}. The cache can be used to store Android-specific Java objects like {@link Drawable} or {@link Bitmap}. It is
 * fully thread-safe.
 * </p>
 * 
 * <p>
 * You have to store your <code>TwoLevelLruCache</code> priorly. Example for storing a Bitmap:
 * </p>
 * 
 * <pre>
 * <code>
 * ...
 * private TwoLevelLruCache&lt;Bitmap&gt; cache;
 * ...
 * // Getting the maximum allowed memory
 * final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
 * ...
 * // Using a sixth of the available memory, 
 * // maxSizeDisk is the maximum number of bytes 
 * // that the cache is allowed to use for disk
 * cache = new TwoLevelLruCache&lt;Bitmap&gt;(this, "My app", appVersion, maxSizeMem, maxSizeDisk, converter)
 * {
 *   protected int computeSize(final String key, final Bitmap value) {
 *     // The cache size will be measured in kilobytes rather than
 *     // number of items.
 *     return value.getByteCount() / 1024;
 *   }
 * };
 * ...
 * </code>
 * </pre>
 * 
 * <p>
 * Because your Context reference is there, do not let a reference to this object leak! For example, do not store it in a static field. Objects stored
 * in the cache have a size. This is what you set with <code>computeSize()</code>. The LRU-logic ensures that you stay within memory and disk
 * limits. Make sure to close the cache when it is no longer needed, otherwise your objects in memory
 * (e.g. a {@link Drawable} or {@link Bitmap}) stay alive.
 * </p>
 * 
 * <p>
 * The class is implemented as a two-level cache. For faster access,
 * objects are held in a first-level memory cache. If no value for the queried key is present in the memory cache, a disk cache is queried as 
 * a second-level cache. If a disk cache hit occurs, the object is also cached within the first-level cache.
 * </p>
 * 
 * <pre>
 * <code>
 * <b>First-level memory cache</b>
 * =========================
 * | Stored objects in RAM |
 * | (Fast)                |
 * =========================
 * 
 * <b>Second-level disk cache</b>
 * =========================
 * | Stored objects on the |
 * | Android file system   |
 * | (Slow)                |
 * =========================
 * </code>
 * </pre>
 * 
 * <p>
 * This implementation is thread-safe and uses synchronization on shared data structures.
 * </p>
 * 
 * @param <V>
 *            type of value stored in this cache.
 * 
 */
public class TwoLevelLruCache<V> implements ComponentCallbacks2, Cache {
	
    /**
     * A simple read and write interface for deserializing byte streams to/from objects.
     * 
     * @param <V>
     *            type of value stored in this cache.
     */
    public interface Converter<V> {

        /**
         * Reads a single object from the stream.
         * 
         * @param in
         *            the stream to read the object from. The caller is responsible for closing the stream properly.
         * @return The read object.
         * @throws IOException
         *             will be thrown in case of an IN/OUT error.
         */
        V read(InputStream in) throws IOException;

        /**
         * Writes a single object to the stream.
         * 
         * @param value
         *            the object to write to the stream.
         * @param out
         *            the stream to write the object to. The caller is responsible for closing the stream properly.
         * @throws IOException
         *             will be thrown in case of an IN/OUT error.
         */
        void write(V value, OutputStream out) throws IOException;
    }

    /** Constant specifying the default memory size of the cache, expressed in the number of stored items. */
    public static final int defaultMemSize = 10;

    /** Constant specifying the default maximum disk space allocated for the cache (5 MB). */
    public static final long defaultDiskSize = 5 * 1024 * 1024;

    /** The number of values per cache entry. Currently one per key. */
    private static final int valueCount = 1;

    /** The index of the stream of the key-value pair. */
    private static final int streamIndex = 0;

    /** The Logger for this class. */
    private static final Logger logger = Logger.getLogger("connected.util.cache");

    /** The context of the application Used for initializing the cache directory. */
    private final Context context;

    /** The name of this cache. */
    private final String name;

    /**
     * The maximum number of bytes that are allowed for second-level disk cache. Must be greater than 0. When the cache exceeds this size limit on
     * size in bytes of second-level cache, old entries are being removed according to the LRU-logic.
     */
    private final long maxSizeDisk;

    /** The version number of the application. Used for differentiating different versions. */
    private final int appVersion;

    /**
     * First-level tier, keyed by hashed keys. It is null when the disk-only constructor was used,
     * which is why every method checks it before use. Its size, create and removal hooks forward
     * to sizeOf, loadAndCache and notifyEntryRemoved.
     */
    private final LruCache<String, V> memoryCache;

    /**
     * Not final because clearDisk deletes the current instance and replaces it with a freshly
     * opened one in the same directory.
     */
    private DiskLruCache diskCache;

    /**
     * Resolved once by initCacheDirectory and reused by clearDisk to reopen the disk cache in the
     * same place after deleting it.
     */
    private final File cacheDir;

    /** Converter for reading/writing to disk cache. */
    private final Converter<V> converter;

    /**
     * <p>
     * Creates a new <code>TwoLevelLruCache</code>.
     * </p>
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @param context
     *            the context of your application.
     * @param name
     *            the name of the cache.
     * @param appVersion
     *            the version number of application. Increasing the version number forces the old cache to be invalidated.
     * @param converter
     *            implementation of {@link Converter} which is responsible for serialization of cached objects to and from Java byte streams.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, Converter<V> converter) {
        // Delegates with defaultMemSize 10 and defaultDiskSize 5 MB, so this instance has a memory
        // tier and registers for trim callbacks. The limits of 10 items and 5242880 bytes pass the
        // maxSizeDisk >= maxSizeMem check.
        this(context, name, appVersion, defaultMemSize, defaultDiskSize, converter);
    }

    /**
     * <p>
     * Creates a new <code>TwoLevelLruCache</code> without a first-level memory cache; only the disk cache is used.
     * </p>
     * 
     * @param context
     *            the context of your application.
     * @param name
     *            the name of the cache.
     * @param appVersion
     *            the version number of application. Increasing the version number forces the old cache to be invalidated.
     * @param maxSizeDisk
     *            the maximum number of bytes that are allowed for disk cache. This value must be greater than 0.
     * @param converter
     *            implementation of {@link Converter} which is responsible for serialization of cached objects to and from Java byte streams.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, long maxSizeDisk, Converter<V> converter) {
        // Disk-only constructor. Arguments are checked before any field is set, so a null or a
        // non-positive maxSizeDisk fails with Guava's NullPointerException or
        // IllegalArgumentException before any directory is created.
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkNotNull(converter, "converter may not be null.");
        Preconditions.checkArgument(maxSizeDisk > 0, "maxSizeDisk must be greater than 0.");

        this.context = context;
        this.name = name;
        this.converter = converter;
        this.appVersion = appVersion;
        this.maxSizeDisk = maxSizeDisk;
        // With no memory tier there are no LruCache hooks. On this path createValue is never
        // called and entryRemoved never fires, so removals reach disk only through removeEntry.
        this.memoryCache = null;

        // Directory setup and opening may fail with IOException, which is logged and rethrown
        // unchecked. Construction therefore either ends with an open disk cache or throws. This
        // constructor does not register component callbacks, which matches close: it unregisters
        // only when a memory tier exists.
        try {
            cacheDir = initCacheDirectory();
            diskCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSizeDisk);
        } catch (IOException e) {
            logger.error(e, "Error initializing cache %s.", name);
            throw new RuntimeException(e);
        }
    }

    /**
     * <p>
     * Creates a new <code>TwoLevelLruCache</code>.
     * </p>
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @param context
     *            the context of your application.
     * @param name
     *            the name of the cache.
     * @param appVersion
     *            the version number of application. Increasing the version number forces the old cache to be invalidated.
     * @param maxSizeMem
     *            the maximum number of items to be stored for memory cache. This value must be greater than 0.
     * @param maxSizeDisk
     *            the maximum number of bytes that are allowed for disk cache. This value must be greater than 0, and must not be smaller than
     *            <code>maxSizeMem</code>.
     * @param converter
     *            implementation of {@link Converter} which is responsible for serialization of cached objects to and from Java byte streams.
     */
    public TwoLevelLruCache(Context context, String name, int appVersion, int maxSizeMem, long maxSizeDisk, Converter<V> converter) {
        // Every argument is validated before any field is assigned. Guava throws
        // NullPointerException for nulls and IllegalArgumentException for bad sizes, each with the
        // given message.
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");
        Preconditions.checkArgument(maxSizeMem > 0, "maxSizeMem must be greater than 0.");
        Preconditions.checkArgument(maxSizeDisk > 0, "maxSizeDisk must be greater than 0.");
        // The two limits are compared as plain numbers, so the check is only meaningful when both
        // use the same unit. For example, maxSizeMem 10 with maxSizeDisk 5 passes the earlier
        // checks but fails here.
        Preconditions.checkArgument(maxSizeDisk >= maxSizeMem, "Second-level disk cache should be larger than first-level memory cache.");
        Preconditions.checkNotNull(converter, "converter may not be null.");

        this.context = context;
        this.name = name;
        this.converter = converter;
        this.appVersion = appVersion;
        this.maxSizeDisk = maxSizeDisk;
        // The anonymous LruCache routes its three hooks back to this instance. Sizes come from
        // computeSize through sizeOf, a miss in get() loads through loadAndCache, and every
        // eviction, replacement or removal goes to notifyEntryRemoved with the hashed key.
        this.memoryCache = new LruCache<String, V>(maxSizeMem) {
            @Override
            protected int sizeOf(String key, V value) {
                return TwoLevelLruCache.this.sizeOf(key, value);
            }

            @Override
            protected V create(String key) {
                // LruCache calls this on a get() miss. A non-null result is stored in memory and
                // returned; a null result leaves the miss as it is.
                return TwoLevelLruCache.this.loadAndCache(key);
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, V oldValue, V newValue) {
                TwoLevelLruCache.this.notifyEntryRemoved(evicted, key, oldValue, newValue);
            }
        };

        try {
            cacheDir = initCacheDirectory();
            diskCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSizeDisk);
        } catch (IOException e) {
            logger.error(e, "Error initializing cache %s.", name);
            throw new RuntimeException(e);
        }

        // Registered only after the disk cache has opened, so a failed construction leaves no
        // callback registered. From here on the Context holds this instance until close
        // unregisters it.
        this.context.registerComponentCallbacks(this);
    }

    /**
     * <p>
     * Aborts the given {@link DiskLruCache.Editor} silently, ignoring any exception. Does nothing if the editor is <code>null</code>.
     * </p>
     * 
     * @param editor
     *            the editor aborted silently.
     */
    private static void abortQuietly(DiskLruCache.Editor editor) {
        // Null occurs when edit() threw or returned null, for example while the same entry is
        // already being edited.
        if (null != editor) {
            try {
                editor.abort();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * <p>
     * Called when the entry is dropped from the in-memory cache (first-level) as a result of normal cache operation or eviction to make room for new
     * entries.
     * </p>
     * 
     * <p>
     * This method calls {@link #onEntryRemoved(boolean, String, Object, Object)} to allow subclasses to react on removal. If the entry was not
     * evicted, it is also removed from the disk cache.
     * </p>
     * 
     * @param evicted
     *            <tt>true</tt> if the entry is being removed to make space, <tt>false</tt> if entry was removed because it was changed or
     *            {@link #remove} was called manually.
     * @param key
     *            the key of removed entry.
     * @param oldValue
     *            the removed entry.
     * @param newValue
     *            the new value to put into cache. <tt>null</tt> if the entry was removed.
     */
    final void notifyEntryRemoved(boolean evicted, String key, V oldValue, V newValue) {
        // The subclass hook runs first, with the hashed key, and only then is disk updated.
        onEntryRemoved(evicted, key, oldValue, newValue);
        
        // Only non-eviction removals reach disk. LruCache reports evicted=true for size-driven
        // trimming and for evictAll, so clearMemory, close and onTrimMemory drop memory entries
        // while their disk copies stay. A put over an existing key, or a remove(), reports false
        // and deletes the disk entry.
        if(!evicted){
        	removeFromDisk(key);
        }
    }

    /**
     * <p>
     * Write given <code>value</code> to the disk cache under the given, already hashed key.
     * </p>
     * 
     * @param key
     *            the hashed key to write the value for.
     * @param value
     *            the value to store in disk cache.
     */
    private void writeToDisk(final String key, final V value) {
        DiskLruCache.Editor editor = null;
        OutputStream out = null;

        try {
        	try {
	            // A failure inside edit() is logged and leaves editor null, so the write is
	            // skipped rather than thrown.
	            editor = diskCache.edit(key);
			} catch (IOException e) {
				logger.error(e, "Error writing entry to disk cache. key: "+ key);
			}
            
            // Stream index 0 is the only value slot, because the cache is opened with valueCount
            // 1. The converter writes the whole value, and commit makes the entry visible to later
            // get() calls.
            if (null != editor) {
                out = editor.newOutputStream(streamIndex);
                converter.write(value, out);
                editor.commit();
            }
        } catch (IOException e) {
            logger.error(e, "Error writing entry to disk cache. key: " + key);
        } finally {
            // Runs on every path. Closing with swallowIOException set to true hides a second
            // failure and accepts a null stream.
            try {
                Closeables.close(out, true);
            } catch (IOException ignored) {
            }
            // Also called after a successful commit; any exception from aborting is swallowed. On
            // the failure paths it discards the partial write.
            abortQuietly(editor);
        }
    }

    /**
     * <p>
     * Returns the size of a specified key or value. <code>diskMaxSize()</code> or <code>memoryMaxSize()</code> will return the sum of sizes returned
     * by this.
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @param key
     *            the key of the element where the size should be derived from.
     * @param value
     *            the value of the element where the size should be derived from.
     * @return the size of the element.
     */
    final int sizeOf(String key, V value) {
        // Final so that LruCache sizing always goes through computeSize, the overridable hook.
        // LruCache adds these values up against maxSizeMem, so with the default of 1 each entry
        // counts as one item.
        return computeSize(key, value);
    }

    /**
     * <p>
     * Sanitizes a String name by removing all whitespace.
     * </p>
     * <p>
     * Is used for cache names in order to get a proper directory name for that cache.
     * </p>
     * 
     * @param name
     *            The name that needs to be sanitized.
     * @return a sanitized form of the name.
     */
    private String sanitizeName(String name) {
        assert null != name;
        // Removes every whitespace character with a regex, e.g. "My app" becomes "Myapp", so the
        // name can serve as a directory segment.
        return name.replaceAll("\\s", "");
    }

    /**
     * <p>
     * Remove the mapping for <code>key</code> from disk cache.
     * </p>
     * <p>
     * This method internally calls remove(key) on the disk cache.
     * </p>
     * 
     * @param key
     *            the key to be removed.
     * @return <code>true</code> if this map previously contained the specified key, otherwise <code>false</code> if it did not or an error occurred.
     */
    private boolean removeFromDisk(final String key) {
        // Returns false both when the key is absent and when the library throws, so callers cannot
        // tell the two cases apart. It never throws IOException itself.
        boolean result = false;
         try {
        	result = diskCache.remove(key);
		} catch (IOException e) {
			logger.error(e, "Error removing entry from disk cache. key: "+ key);
		}
        return result;
    }
    
    /**
     * <p>
     * Reads the value for the given, already hashed key from the disk cache.
     * </p>
     * 
     * @param key
     *            the hashed key to read the value for.
     * @return the value read from disk, or <code>null</code> if none is present or an error occurred.
     */
    private V readFromDisk(final String key) {
        // Uses the same read sequence as readValue: a null snapshot means a miss, otherwise stream
        // 0 is decoded by the converter.
        DiskLruCache.Snapshot snapshot = null;
        InputStream in = null;
        V value = null;
        try {
            snapshot = diskCache.get(key);
            if (null != snapshot) {
                in = snapshot.getInputStream(streamIndex);
                value = converter.read(in);
            }
        } catch (IOException e) {
            logger.error(e, "Error reading entry for key %s from disk cache.", key);
        } finally {
            // The stream is closed before its snapshot. Both closes swallow IOException and accept
            // null, so a failed read still releases the snapshot and the method returns null.
            try {
                Closeables.close(in, true);
                Closeables.close(snapshot, true);
            } catch (IOException ignore) {
            }
        }
        return value;
    }

    /**
     * <p>
     * Reads the value for the given <code>key</code> from the disk cache. If it is not present there, creates a value with
     * {@link #createValue(String)}. If a value is created, it is written to the disk cache
     * with {@link #writeToDisk(String, Object)} before it is returned.
     * </p>
     * 
     * @param key
     *            the hashed key the value is created for.
     * @return the newly created value for the given key, or <code>null</code> if no value was created.
     */
    final V loadAndCache(String key) {

        // Disk is tried before createValue, so a value already on disk is never recreated and is
        // not written back.
        V value = readFromDisk(key);
        if (null != value) {
            return value;
        }
        // Receives the hashed key, not the caller's original key. A created value is written to
        // disk before LruCache stores the returned value in memory, so both tiers end up holding
        // it.
        value = createValue(key);
        if (null == value) {
            value = null;
        } else {
            writeToDisk(key, value);
        }

        return value;
    }

    /**
     * <p>
     * Hashes a given key in order to be a valid file name.
     * </p>
     * 
     * @param key
     *            the <code>key</code> that needs to be hashed.
     * @return the hashed <code>key</code>.
     */
    private String hashKey(String key) {
        assert null != key;
        // MD5 of the UTF-8 bytes, rendered as lowercase hex, always gives 32 characters. Any key,
        // however long and whatever spaces or slashes it contains, thus becomes a plain file name.
        return Hashing.md5().newHasher().putString(key, Charsets.UTF_8).hash().toString();
    }

    /**
     * <p>
     * Initializes the cache directory for first time.
     * </p>
     * 
     * <p>
     * Three cases are supported:
     * </p>
     * 
     * <dl>
     * <dt>External cache</dt>
     * <dd>Place the cache on the external storage!</dd>
     * <dt>Internal cache</dt>
     * <dd>Place the cache in the applications' cache directory.</dd>
     * <dt>Alternative directory</dt>
     * <dd>Create a new directory in the applications' private directory.</dd>
     * </dl>
     * 
     * @throws IOException
     *             will be thrown in case of IN/OUT error or not being able to create a directory for cache.
     */
    private File initCacheDirectory() throws IOException {
        logger.debug("Initializing cache directory for cache '%s'.", name);
        File result = null;
        // A leading separator plus the sanitized name, e.g. "/Myapp" for "My app", is appended to
        // whichever root is chosen below.
        final String sanitizedName = File.separator + sanitizeName(name);

        // External storage is used only when it is mounted and write permission is granted. A null
        // or failing external directory falls through to the internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (hasStoragePermission()) {
                try {
                    File ext = context.getExternalCacheDir();
                    if (null != ext) {
                        result = ext;
                    }
                } catch (Exception e) {
                    logger.error(e, "Failed to initialize cache root directory '%s'.", name);
                }
            } else {
                logger.warn("External storage is mounted, but permission WRITE_EXTERNAL_STORAGE is not granted."
                        + " Please declare this permission in your AndroidManifest.xml if you would like to use the external storage for the L2 disk cache.");
            }
        } else {
            logger.info("External storage is not mounted.");
        }

        // Roots are tried in order: external, then the internal cache directory, then a private
        // app directory. Construction fails only when all three yield null.
        if (null != result) {
            logger.debug("Using external cache directory.");
            result = new File(result.getAbsolutePath() + sanitizedName);
        } else {
            File intCacheDir = context.getCacheDir();
            if (null != intCacheDir) {
                logger.debug("Using internal cache directory.");
                result = new File(intCacheDir.getAbsolutePath() + sanitizedName);
            } else {
                // Last resort. getDir opens or creates a private directory from the prefixed name,
                // which is already part of the returned path, so nothing is appended here.
                @SuppressWarnings("deprecation")
                File appDir = context.getDir("cache" + sanitizedName, Context.MODE_PRIVATE);
                if (null != appDir) {
                    result = appDir;

                    logger.debug("Using application directory.");
                } else {
                    throw new IOException("Unable to access cache directory.");
                }
            }
        }
        // An existing directory is reused as it is. Otherwise mkdirs also creates any missing
        // parents, and a false return aborts construction through IOException.
        if (result.exists() && result.isDirectory()) {
            logger.debug("Cache directory %s already exists.", result);
        } else {
            logger.debug("Cache directory %s does not exist. Creating it.", result);
            if (!result.mkdirs()) {
                throw new IOException("Unable to create cache directory.");
            }
        }

        logger.debug("Cache directory '%s' initialized.", result);

        return result;
    }

    /**
     * <p>
     * Checks if the application has the permission WRITE_EXTERNAL_STORAGE.
     * </p>
     * 
     * @return <code>true</code> if the application has this permission, else <code>false</code>.
     */
    private boolean hasStoragePermission() {
        // checkCallingOrSelfPermission also accepts a permission held by this process itself, so
        // it works outside an IPC call.
        return PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * <p>
     * Gets cache size of first-level cache.
     * </p>
     * 
     * <p>
     * In order to get the size of elements in the cache according to their specified measurements, {@link #diskSize()} might be used.
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @return the size of the first-level cache, or <code>0</code> if there is no memory cache.
     * 
     * @see #diskSize()
     */
    public synchronized int memorySize() {
        // LruCache.size() is the sum of the sizeOf values, so it counts items only while
        // computeSize returns 1. Disk-only instances report 0.
        return (null == memoryCache ) ? 0 : memoryCache.size();
    }

    /**
     * <p>
     * Maps a given <code>key</code> to the given <code>value</code>. If the <code>key</code> has already been mapped the old value is replaced.
     * Furthermore
     * the value will be written to disk cache. Old cache entries are removed if the maximum cache size (disk cache) has been reached.
     * </p>
     * 
     * @param key
     *            the <code>key</code> to map the given <code>value</code> to.
     * @param value
     *            the <code>value</code> to be mapped.
     * @throws NullPointerException
     *             if <code>key</code> or <code>value</code> is <code>null</code>.
     */
    public synchronized void putEntry(String key, V value) {
        Preconditions.checkNotNull(key, "key may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        // Both tiers use the hashed key, so onEntryRemoved and createValue only ever see the hash.
        String hashKey = hashKey(key);
        
        // Memory must go first. Replacing an existing key makes LruCache report a non-eviction
        // removal, which deletes the old disk entry, and the write below then stores the new
        // value. Swapping the two steps would delete the freshly written entry.
        if(memoryCache != null)
        	memoryCache.put(hashKey, value);

        writeToDisk(hashKey, value);
    }

    /**
     * <p>
     * Called for entries that have been evicted or removed. This method is invoked when a value is evicted to make space, removed by a call to
     * {@link #remove}, or replaced by a call to {@link #putEntry}. The default implementation does nothing.
     * </p>
     * 
     * 
     * The method is called without synchronization: other threads may access the cache while this method is executing.
     * 
     * 
     * @param evicted
     *            <tt>true</tt> if the entry is being removed to make space, <tt>false</tt> if the removal was caused by a {@link #putEntry} or
     *            {@link #remove}.
     * @param key
     *            The hashed key of the entry to be removed.
     * @param oldValue
     *            The value of the entry to be removed.
     * @param newValue
     *            The new mapping for the removed key, or null if no new mapping exists.
     */
    protected void onEntryRemoved(boolean evicted, String key, V oldValue, V newValue) {
    }

    /**
     * <p>
     * Not supported. Use <code>get(key) != null</code> instead.
     * </p>
     * 
     * @param key
     *            the key to be searched for.
     * @return never returns normally.
     * @throws UnsupportedOperationException
     *             since this method is not being implemented.
     */
    @Deprecated
    public boolean containsKey(String key) throws UnsupportedOperationException {
        // Always throws, whatever the key, null included.
        throw new UnsupportedOperationException("Use get(key) != null instead.");
    }

    /**
     * <p>
     * Computes the size of an entry. By default the size is <code>1</code>.
     * </p>
     * 
     * <p>
     * An LRU cache might evict more than one entry to make room for a large entry.
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @param key
     *            the key of the entry that needs to be measured.
     * @param value
     *            the value of the entry that needs to be measured.
     * @return the size of the entry. Must be positive!
     */
    protected int computeSize(String key, V value) {
        // The default size of 1 makes maxSizeMem an item count. An override must not return a
        // negative size, since LruCache rejects one with IllegalStateException.
        return 1;
    }

    /**
     * <p>
     * Gets total cache size (in bytes) of second-level (disk cache).
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @return the size in second-level cache.
     * 
     * @see #diskMaxSize()
     */
    public synchronized long diskSize() {
        return diskCache.size();
    }

    /**
     * <p>
     * Looks up the value for the given <code>key</code>. The key is hashed with {@link #hashKey(String)}; the memory cache is queried first, then
     * the disk cache. A value found on disk is also put into the memory cache.
     * </p>
     * 
     * <p>
     * If there is a memory cache and it has no value for the key, it calls {@link #createValue(String)} through {@link #loadAndCache(String)},
     * which writes a created value to disk.
     * </p>
     * 
     * @param key
     *            the key to be searched for.
     * @return a cached or newly created value for the given key. Or <code>null</code> if no value is present and created.
     */
    public synchronized V readValue(String key) {

        Preconditions.checkNotNull(key, "key may not be null.");
        String hashKey = hashKey(key);
        V value = null;
    	// With a memory tier, get() on a miss runs the create hook, loadAndCache, which already
    	// reads disk and may call createValue. The block below is then reached only when neither
    	// produced a value. Without a memory tier only the direct disk read runs, and createValue
    	// is never called.
    	if(memoryCache != null){
    		value = memoryCache.get(hashKey);
    	}
        if (null == value) {

            DiskLruCache.Snapshot snapshot = null;
            InputStream in = null;
            try {
                // try loading the value from disk-cache
                snapshot = diskCache.get(hashKey);
                if (null != snapshot) {
                    in = snapshot.getInputStream(streamIndex);
                    value = converter.read(in);
                }

            } catch (IOException e) {
                // The log shows the caller's key rather than its hash.
                logger.error(e, "Error reading entry for key %s from disk cache.", key);
            } finally {
                try {
                    Closeables.close(in, true);
                    Closeables.close(snapshot, true);
                } catch (IOException ignore) {
                    // This can never happen.
                }
            }

            // Promoting a disk hit into memory may push other entries out. Those evictions report
            // evicted=true and leave their disk copies in place.
            if (null != memoryCache && null != value) {
                // if we could find the value in disk-cache, add it to memory cache
                memoryCache.put(hashKey, value);
            }
        }

        return value;
    }

    /**
     * <p>
     * Gets maximum cache size of first-level cache.
     * </p>
     * 
     * <p>
     * In order to get the size of elements in the cache according to their specified measurements, {@link #diskMaxSize()} should be used.
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @return the maximum size of the first-level cache, or <code>0</code> if there is no memory cache.
     * 
     * @see #diskMaxSize()
     */
    public synchronized int memoryMaxSize() {
        return (null == memoryCache ) ? 0 : memoryCache.maxSize();
    }

    /**
     * <p>
     * Removes the mapping for <code>key</code> from this map if present.
     * </p>
     * 
     * @param key
     *            key whose mapping is to be removed from the map.
     * @return <code>true</code> if this map previously contained the specified key, otherwise <code>false</code> if it did not.
     */
    public synchronized boolean removeEntry(final String key) {
        Preconditions.checkNotNull(key, "key may not be null.");

        String hashKey = hashKey(key);
        
        // Disk goes first so that its return value records whether disk held the key. The memory
        // removal that follows fires a non-eviction removal, which calls removeFromDisk again and
        // finds nothing.
        boolean result = removeFromDisk(hashKey);
        
        if(memoryCache != null)
        	result |= null != memoryCache.remove(hashKey);
        
        return result;
    }

    /**
     * <p>
     * Clear the cache.
     * </p>
     * 
     * <p>
     * Internally calls {@link #clearMemory()} and {@link #clearDisk()}.
     * </p>
     */
    public synchronized void clear() {
        // clearMemory only evicts, which leaves disk untouched, so clearDisk must also run to
        // empty both tiers.
        clearMemory();
        clearDisk();
    }

    /**
     * <p>
     * This is deprecated because this method makes no sense since the contains method at the first-level cache and/or the second-level cache is not
     * being implemented. Therefore the method throws an UnsupportedOperationException on access.
     * </p>
     * 
     * @param value
     *            the value to search for.
     * @throws UnsupportedOperationException
     *             since this method is not being implemented.
     * 
     * @see #containsKey(String)
     */
    @Deprecated
	public boolean contains(Object value) {
    	// The cast runs before containsKey. A non-String argument ends in ClassCastException and a
    	// String in UnsupportedOperationException, so the call never returns normally.
    	return containsKey((String) value);
	}

    /**
     * <p>
     * Gets maximum cache size for second-level disk cache.
     * </p>
     * 
     * <p>
     * <b>Note that memory cache (L1) size and disk cache (L2) size should express the same measurement unit, for example use number of items or
     * number of bytes for both.</b>
     * </p>
     * 
     * @return the size in second-level cache.
     * 
     * @see #diskSize()
     */
    public synchronized long diskMaxSize() {
        return diskCache.getMaxSize();
    }

    /**
     * <p>
     * Creates a new value to cache for a given <code>key</code>.
     * </p>
     * 
     * <p>
     * The <code>key</code> given for this method is the <b>hashed</b> key used internally by the memory cache.
     * </p>
     * 
     * <p>
     * This method is called by the memory cache if it cannot map a given <code>key</code> to a value. The default implementation returns
     * <code>null</code>.
     * </p>
     * 
     * @param key
     *            the <code>key</code> for which the value needs to be created.
     * @return the created value for the given <code>key</code>, or <code>null</code> if the value could not be created.
     */
    protected V createValue(String key) {
        // Returning null means no value: loadAndCache then writes nothing and the lookup ends with
        // null.
        return null;
    }

    /**
     * <p>
     * Clear the first-level memory cache.
     * </p>
     */
    public void clearMemory() {
    	// evictAll reports every entry as evicted, so notifyEntryRemoved leaves their disk copies
    	// in place.
    	if(memoryCache != null)
    		memoryCache.evictAll();
    }

    /**
     * <p>
     * Clear the second-level disk cache. This method deletes directory and all files.
     * </p>
     * <p>
     * After clearing the cache, a new folder is being created.
     * </p>
     */
    public synchronized void clearDisk() {
        // The old cache is deleted, removing its files, and a new one is opened in the same
        // directory with the same version and limits. An IOException from either step is only
        // logged, not rethrown.
        DiskLruCache old = diskCache;
        try {
            old.delete();
            diskCache = DiskLruCache.open(cacheDir, appVersion, valueCount, maxSizeDisk);
        } catch (IOException e) {
            logger.error(e, "Error clearing disk cache.");
        }
    }

    /**
     * <p>
     * Gets the cache directory.
     * </p>
     * 
     * @return the second-level cache directory.
     */
    public synchronized File getDirectory() {
        return diskCache.getDirectory();
    }

    /**
     * <p>
     * Get the value that the specified <code>key</code> is mapped to.
     * </p>
     * 
     * <p>
     * This is directly mapped to {@link #readValue(String)}.
     * </p>
     * 
     * @param key
     *            the <code>key</code> of the value that needs to be retrieved.
     * @return the value the specified <code>key</code> is mapped to.
     */
    public Object get(Object key) {
        // Casts to String, so a key of another type throws ClassCastException. Null passes the
        // cast and is then rejected by readValue.
        return readValue((String) key);
    }

    /**
     * <p>
     * Gets name of this cache.
     * </p>
     * 
     * @return this cache's name.
     */
    public String getName() {
        return name;
    }

    /**
     * <p>
     * Checks if the second-level disk cache is closed.
     * </p>
     * 
     * @return <code>true</code> if second-level cache is closed, otherwise <code>false</code>.
     */
    public synchronized boolean isClosed() {
        // Every constructor that returns normally has set diskCache, so this in practice reflects
        // the library's closed state, which close() sets.
        return null == diskCache ? true : diskCache.isClosed();
    }

    /**
     * Force buffered operations to the filesystem.
     * 
     * @see com.jakewharton.disklrucache.DiskLruCache#flush()
     */
    public synchronized void flush() {
        try {
            // Unlike most disk errors in this class, a flush failure is rethrown unchecked.
            diskCache.flush();
        } catch (IOException e) {
            logger.error(e, "Error flushing the disk cache.");
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the second-level disk cache and clears the first-level memory cache. The entries stored on disk are not deleted.
     * 
     * @see com.jakewharton.disklrucache.DiskLruCache#close()
     */
    public synchronized void close() {
        // Only instances with a memory tier registered for callbacks, so unregistering sits behind
        // the same null check. evictAll marks entries as evicted, so their disk files survive the
        // close.
        if (null != memoryCache) {
            context.unregisterComponentCallbacks(this);
            memoryCache.evictAll();
        }
        try {
            // A close failure is logged and rethrown unchecked after the memory tier has already
            // been emptied.
            diskCache.close();
        } catch (IOException e) {
            logger.error(e, "Error closing the disk cache.");
            throw new RuntimeException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onConfigurationChanged(Configuration newConf) {
    }

    /**
     * {@inheritDoc}
     */
    public void onLowMemory() {
    }

    /**
     * {@inheritDoc}
     */
    public void onTrimMemory(int level) {
        // Trimming holds the instance lock, so it cannot interleave with the synchronized reads
        // and writes.
        synchronized (this) {
        	if(memoryCache != null)
        		synchronized (this) {
		            // Example: a cache holding 7 items at level 40 is trimmed to 7 / 2 = 3 items,
		            // and at level 60 or above it is emptied. Both cases report evictions, so disk
		            // keeps every entry. Lower levels change nothing.
		            if (level >= TRIM_MEMORY_MODERATE) { // 60
		                // The process is in the middle of the background LRU list: evict all entries.
		            	memoryCache.evictAll();
		            } else if (level >= TRIM_MEMORY_BACKGROUND) { // 40
		                // The process is in the background LRU list: evict half of the entries.
		            	memoryCache.trimToSize(memoryCache.size() / 2);
		            }
	            }
        }

    }

    @Override
    public void put(Object key, Object value) {
        // The key cast throws ClassCastException for non-String keys. The cast to V is unchecked,
        // so the value is passed on as given.
        putEntry((String) key, (V) value);
    }

    @Override
    public boolean remove(Object key) {
        // Uses the same key cast as put and get, and returns whether either tier held the key.
        return removeEntry((String) key);
    }

}
