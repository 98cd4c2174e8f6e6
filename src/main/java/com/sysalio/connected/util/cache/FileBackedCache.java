/*
 * Persists string-keyed values as one file per key under a per-cache directory. Soft-referenced
 * copies are also kept in memory, each paired with a timestamp. The constructor chooses the
 * directory, records the files already there in mCacheFiles, and removes expired ones. get
 * normalizes the key, tries memory, and falls back to reading the file through mFileSystemAccess,
 * which hands reading and writing to the subclass's read and write. mCacheFiles decides which keys
 * count as stored on disk, so every write and delete updates it. The reading and mutating methods
 * synchronize on the instance.
 */
package com.sysalio.connected.util.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of a persistent cache.
 * 
 * <p>
 * Values are cached persistently to files. This makes this class in many ways
 * like a Map, you can store values with {@link #put(String, Object)}, retrieve
 * them with {@link #get(String)} and remove them from the cache with
 * {@link #remove(String)}.
 * </p>
 *
 * <p>This cache is thread-safe for all of its methods. Synchronization between
 * threads is only required if you use multiple method calls to implement 
 * (parts of) a single functional feature.
 * </p>
 * 
 * <h5><strong>Expired values</strong></h5>
 * 
 * <p>
 * Values may expire if an expiration period is specified. If a value has
 * expired it is removed from the cache. See
 * {@link #FileBackedCache(Context, String, int)} for details.
 * Note: Sanitization of cache is only done on instantiation if cache files
 * already exist.
 * </p>
 * 
 * <h5>Storage location</h5>
 * 
 * <p>
 * Caches are stored in the top most available cache directory. External storage
 * is the first choice, then internal storage is chosen and if both are not
 * available the app's root directory is used as last resort.
 * </p>
 *
 *<p>
 * In case external storage should be used, the permission 
 * WRITE_EXTERNAL_STORAGE needs to be granted in the AndroidManifest.xml 
 * File. Otherwise the internal storage will be used for the cache.
 * </p>
 * 
 * <h5><strong>Storage location examples</strong></h5>
 * 
 * <p>
 * Example for external storage:
 * <pre><code>
 * /mnt/sdcard/Android/data/com.sysalio.connected.mini.util.test/cache/cache1
 * </code></pre> 
 * The data for this application is saved at <em>"com.sysalio.connected.mini.util.test"</em>. 
 * The cache is saved in the directory <em>"cache"</em> and the data is stored 
 * in a file/directory called <em>"cache1"</em>.
 * </p>
 * 
 * Example for internal storage:
 * <pre><code>
 * /data/data/com.sysalio.connected.mini.util.test/cache/cache1
 * </code></pre>
 * In internal storage, the cache is saved in the <em>"cache"</em> directory under the 
 * application's directory.
 * </p>
 *
 * @param <V>
 *            The type of the cached values.
 * 
 */
@Deprecated
public abstract class FileBackedCache<V> implements Cache<String, V>, FileReaderWriter<V>
{
    /** Special characters that shall be removed in key names. */
    public static final String SPECIAL_CHARACTERS = ".:/,%?&=";
    /** The logger instance for this class. */
    private static final Logger sLogger = Logger
            .getLogger("connected.util.cache");
    /** The directory of this cache. */
    private File mCacheDirectory;
    /** The cache files that exist. */
    private final Set<File> mCacheFiles = Sets.newHashSet();
    /** The context used for finding the cache directory. */
    private final Context mContext;
    /** In memory cache used to speed up file access. */
    private Cache<String, TimestampedValue<V>> mInMemoryCache = new Cache<String, TimestampedValue<V>>()
    {
        /** Holds the entries of the in-memory cache. */
        private final Map<String, SoftReference<TimestampedValue<V>>> entries = Maps
                .newHashMap();


        // Soft references let the garbage collector drop a value under memory pressure while its
        // key remains. hasEntry then still reports true even though getEntry returns null.
        public void setEntry(final String key, final TimestampedValue<V> entry)
        {
            entries.put(key, new SoftReference<TimestampedValue<V>>(entry));
        }


        public boolean hasEntry(final String key)
        {
            return entries.containsKey(key);
        }


        // Returns null both for an absent key and for a reference the collector has cleared;
        // callers cannot tell the two apart here.
        public TimestampedValue<V> getEntry(final String key)
        {
            TimestampedValue<V> entry = null;
            SoftReference<TimestampedValue<V>> valueRef = entries.get(key);
            if (valueRef != null)
            {
                entry = valueRef.get();
            }
            return entry;
        }


        // Returns true whenever the key had a mapping, even if its referent was already cleared.
        public boolean removeEntry(final String key)
        {
            SoftReference<TimestampedValue<V>> entry = entries.remove(key);
            return entry != null;
        }


        @Override
        public void clear()
        {
            entries.clear();
        }


        @Override
        public boolean contains(final String key)
        {
            return hasEntry(key);
        }


        @Override
        public TimestampedValue<V> get(final String key)
        {
            return getEntry(key);
        }


        @Override
        public String getName()
        {
            return "";
        }


        @Override
        public void put(final String key, final TimestampedValue<V> value)
        {
            setEntry(key, value);
        }


        @Override
        public boolean remove(final String key)
        {
            return removeEntry(key);
        }
    };
    /** The name. */
    private final String mName;
    /** Flag indicating if entries of this cache may expire. */
    private final boolean mUsesExpiration;
    /** The expiration time in minutes. */
    private final int mExpirationInMinutes;
    /** Provides file system operations required by this class. */
    private FileSystemAccess<V> mFileSystemAccess = new FileSystemAccess<V>()
    {
        // Returns File.delete's result, which is false for a missing file as well as for a failed
        // deletion.
        @Override
        public boolean delete(final File file)
        {
            return file.delete();
        }


        @Override
        public boolean isExpired(final File file)
        {
            // Files that do not exist are expired.
            return !file.exists() || FileBackedCache.this.isExpired(file.lastModified());
        }


        /* (non-Javadoc)
         * @see com.sysalio.connected.util.cache.FileReaderWriter#read(java.io.File)
         */
        @Override
        public V read(final File file) throws IOException
        {
            // Calls back into the subclass's read, so the subclass decides the file format. Tests
            // can swap this whole object through setFileSystemAccessForTest.
            return FileBackedCache.this.read(file);
        }

        @Override
        public void write(final File file, final V value) throws IOException
        {
            FileBackedCache.this.write(file, value);
        }
    };


    /**
     * Creates an empty instance of this cache.
     * 
     * @param context
     *            The context. An application context should be used to avoid 
     *            memory leaks.
     * @param name
     *            The name of this cache. Should be the class name.
     */
    protected FileBackedCache(final Context context, final String name)
    {
        // Expiration is off, so mUsesExpiration is false and expiry is never checked.
        this(context, name, false, 0);
    }


    /**
     * Creates an empty instance of this cache where the values expire after the
     * specified amount of minutes.
     * 
     * @param context
     *            The context. An application context should be used to avoid 
     *            memory leaks.
     * @param name
     *            The name of this cache. for a recommend use the class name.
     * @param expirationInMinutes
     *            The time in minutes when the cached values shall expire. 
     */
    protected FileBackedCache(final Context context, final String name,
            final int expirationInMinutes)
    {
        // A value of zero or less turns expiration off, because the private constructor also
        // requires expirationInMinutes > 0.
        this(context, name, true, expirationInMinutes);
    }


    /**
     * Private constructor.
     * 
     * @param context
     *            The context.
     * @param name
     *            The name.
     * @param usesExpiration
     *            Flag indicating if entries of this cache can expire.
     * @param expirationInMinutes
     *            The expiration time of entries of this cache.
     */
    private FileBackedCache(final Context context, final String name,
            final boolean usesExpiration, final int expirationInMinutes)
    {
        Preconditions.checkNotNull(context, "context may not be null.");
        Preconditions.checkNotNull(name, "name may not be null.");

        mContext = context;
        mName = name;
        // Example: usesExpiration true with expirationInMinutes -5 gives false, so nothing ever
        // expires.
        mUsesExpiration = usesExpiration && expirationInMinutes > 0;
        mExpirationInMinutes = expirationInMinutes;
        // This must run before the sanitize step because it sets mCacheDirectory and fills
        // mCacheFiles. It throws RuntimeException when no directory can be used or created.
        initCacheDirectory();

        // Remove expired files that already existed on disk.
        if (!mCacheFiles.isEmpty())
        {
            sanitize();
        }
    }


    /**
     * Deletes the specified file from the cache directory.
     * 
     * @param cacheFile
     *            The cache file to delete.
     * 
     * @return True if the deletion was successful, false otherwise.
     */
    private boolean deleteFile(final File cacheFile)
    {
        assert cacheFile != null;

        boolean success = true;
        sLogger.debug("Deleting cache file '%s'.", cacheFile.getAbsolutePath());
        // A file leaves mCacheFiles only when deletion returns true. A failed delete keeps it
        // listed, so later lookups still treat the key as stored on disk.
        if (mFileSystemAccess.delete(cacheFile))
        {
            mCacheFiles.remove(cacheFile);
        }
        else
        {
            sLogger.error("Error deleting cache file %s.", cacheFile.getAbsolutePath());
            success = false;
        }

        return success;
    }


    /**
     * @param normalizedKey
     *            The normalized key for which to retrieve the cache file. The
     *            key must already be normalized.
     * 
     * @return The file for the specified key.
     * 
     * @see #normalizeKey(String)
     */
    private File getFileForKey(final String normalizedKey)
    {
        assert normalizedKey != null;
        // The key becomes the file name unchanged, so it must be normalized first. Normalization
        // turns every separator into '+': "a/b" becomes "a+b".
        return new File(mCacheDirectory + File.separator + normalizedKey);
    }


    /**
     * Initializes the cache directory.
     * 
     * <p>
     * Creates the cache in the external directory.
     * </p>
     * <p>
     * All existing files are loaded and held in mCacheFiles. If no external 
     * storage is available the cache will be loaded in the internal storage.
     * </p>
     * 
     * <p>
     * Example for external storage:
     * 
     * <pre>
     * <code>
     * /mnt/sdcard/Android/data/com.sysalio.connected.mini.util.test/cache/cache1
     * </code>
     * </pre>  
     * The data for this application is saved at 
     * <em>"com.sysalio.connected.mini.util.test"</em>.
     * The cache is saved in the directory <em>"cache"</em> and the data is stored 
     * in a file/directory called <em>"cache1"</em>.
     * </p>
     * 
     * Example for internal storage:
     * 
     * <pre>
     * <code>
     * /data/data/com.sysalio.connected.mini.util.test/cache/cache1
     * </code>
     * </pre>
     * 
     * In internal storage, the cache is saved in the <em>"cache"</em> directory 
     * under the application's directory.
     * 
     * </p>
     */
    private void initCacheDirectory()
    {
        sLogger.debug("Initializing cache directory for cache '%s'.", mName);

        File directory = null;
        // The cache name with whitespace removed becomes the subdirectory, for example "My Cache"
        // becomes "/MyCache". Two names that differ only in whitespace therefore share one
        // directory.
        final String path = File.separator + removeWhitespace(mName);

        // External storage is used only when it is mounted and the write permission is granted.
        // Otherwise directory stays null and the internal locations below are tried.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            if (isWriteExternalStoragePermissionGranted())
            {
                try
                {
                    // getExternalCacheDir may return null, which also leads to the internal
                    // fallback.
                    directory = mContext.getExternalCacheDir();
                }
                catch (final Exception e)
                {
                    sLogger.error("Failed to initialize cache root directory '%s' : '%s'.",
                            mName, e.getMessage());
                    // This returns before any directory is assigned. mCacheDirectory stays null
                    // and mCacheFiles stays empty, so the constructor skips sanitizing.
                    return;
                }
            }
            else
            {
                sLogger.warn("External storage is mounted, but permission " +
                        "WRITE_EXTERNAL_STORAGE is not granted. Please declare this " +
                        "permission in your AndroidManifest.xml if you would " +
                        "like to write the cache files to the external storage.");
            }
        }
        else
        {
            sLogger.info("External storage is not mounted.");
        }

        if (directory != null)
        {
            sLogger.debug("Using external cache directory.");
            mCacheDirectory = new File(directory.getAbsolutePath() + path);
        }
        else
        {
            // Fallback order after external storage: the internal cache directory first, then an
            // app-private directory.
            directory = mContext.getCacheDir();
            if (directory != null)
            {
                sLogger.debug("Using internal cache directory.");
                mCacheDirectory = new File(directory.getAbsolutePath() + path);
            }
            else
            {
                // getDir already yields a directory named "cache" plus the path, so it is used as
                // is without appending the path again.
                directory = mContext.getDir("cache" + path, Context.MODE_PRIVATE);
                if (directory != null)
                {
                    sLogger.debug("Using application directory.");
                    mCacheDirectory = directory;
                }
                else
                {
                    throw new RuntimeException("Unable to access cache directory.");
                }
            }
        }

        // For an existing directory, every entry it lists is recorded as a cache file, including
        // ones this instance never wrote. No file contents are read at this point.
        if (mCacheDirectory.exists() && mCacheDirectory.isDirectory())
        {
            sLogger.debug("Cache directory %s already exists.", mCacheDirectory);
            File[] files = mCacheDirectory.listFiles();
            List<File> filesList = Arrays.asList(files);
            if( filesList != null )
            {
                mCacheFiles.addAll( filesList );
            }
            if (!mCacheFiles.isEmpty())
            {
                sLogger.debug("Found already existing cache files: %s", mCacheFiles);
            }
            else
            {
                sLogger.debug("No existing cache files found.");
            }
        }
        else
        {
            sLogger.debug("Cache directory %s does not exist. Creating it.", mCacheDirectory);
            // If mkdirs fails, construction fails with a RuntimeException.
            final boolean success = mCacheDirectory.mkdirs();
            if (!success)
            {
                throw new RuntimeException("Unable to create cache directory.");
            }
        }

        sLogger.debug("Cache directory '%s' initialized.", mCacheDirectory);
    }


    /**
     * @param modifiedTime
     *            The last modified time.
     * 
     * @return True if the specified last modified time represents an expired
     *         modified time, false otherwise.
     */
    private boolean isExpired(final long modifiedTime)
    {
        assert modifiedTime > 0;

        // Integer division truncates toward zero. Example: with 10 minutes configured, an age of 9
        // min 59 s gives 9 and is not expired; exactly 10 min is expired.
        long difference = System.currentTimeMillis() - modifiedTime;
        long differenceInMinutes = difference / (60 * 1000);

        return differenceInMinutes >= mExpirationInMinutes;
    }


    /**
     * Checks if the timestamp of the cache value represents an expired
     * timestamp.
     * 
     * @param cacheValue
     *            The cache value.
     * 
     * @return True if the timestamp is expired, false otherwise.
     */
    private boolean isExpired(final TimestampedValue<V> cacheValue)
    {
        // Uses the timestamp stored with the in-memory entry. That is the put time for written
        // values, or the file's last-modified time for values loaded from disk.
        return this.isExpired(cacheValue.getTimestamp());
    }
    
    /**
     * Returns true if the application hold the permission WRITE_EXTERNAL_STORAGE
     * using the mContext.
     * @return true if WRITE_EXTERNAL_STORAGE is granted, otherwise false.
     */
    private boolean isWriteExternalStoragePermissionGranted() {
         boolean isGranted = false;
         // This check passes if either the calling process or this app holds the permission.
         int result = mContext.checkCallingOrSelfPermission( 
                 Manifest.permission.WRITE_EXTERNAL_STORAGE );
         
         if( result == PackageManager.PERMISSION_GRANTED )
         {
             isGranted = true;
         }
     
         return isGranted;
     }



    /**
     * Loads the cached value for a given key.
     * 
     * <p>
     * Method is called if the value is not in the in memory cache. The loaded
     * value is added to the in memory cache and the cache file is deleted if
     * it has expired.
     * </p>
     * 
     * @param key
     *            The key for which to load the value, already normalized.
     * 
     * @return The loaded value or null if no value was cached or it could not
     *         be loaded.
     * 
     * @see #normalizeKey(String)
     */
    private V loadValueForKey(final String key)
    {
        assert key != null;

        V value = null;
        V expiredValue = null;
        File cacheFile = getFileForKey(key);
        // Whether a file exists is judged from mCacheFiles, not the file system. A file created
        // outside this instance after construction is not seen.
        if (mCacheFiles.contains(cacheFile))
        {
            // When expiration is on, an expired file is deleted and null is returned without
            // reading it. A file that no longer exists also counts as expired.
            if (mUsesExpiration && mFileSystemAccess.isExpired(cacheFile))
            {
                sLogger.debug("Cache file for normalized key '%s' is expired and therefore going to be deleted.", 
                                key);
                deleteFile(cacheFile);
            }
            else
            {
                sLogger.debug("Reading value for normalized key '%s' from cache file '%s'.",
                        key, cacheFile.getAbsolutePath());
                try
                {
                    // An IOException is logged and leaves the value null with the file still
                    // listed, so the next get tries again. Runtime exceptions from the subclass's
                    // read propagate to the caller.
                    expiredValue = mFileSystemAccess.read(cacheFile);
                    TimestampedValue<V> timestampedValue = 
                    	new TimestampedValue<V>(expiredValue, cacheFile.lastModified());

                    mInMemoryCache.put(key, timestampedValue);
                }
                catch (final IOException e)
                {
                    sLogger.error(e,
                            "Error reading value for normalized key '%s' from cache file '%s'.",
                            key, cacheFile.getAbsolutePath());
                }
            }
        }
        else
        {
            sLogger.debug("Cache file for normalized key '%s' does not exist.", key);
        }

        if( expiredValue != null )
        {
        	value = expiredValue;
        }
        return value;
    }


    /**
     * Normalizes the specified key: Replaces all non-word characters with a
     * single plus character.
     * 
     * @param key
     *            The key for which to load the value.
     * 
     * @return The normalized key.
     */
    private String normalizeKey(final String key)
    {
        assert key != null;
        return key.replaceAll("\\W++", "+");
    }


    /**
     * Removes all whitespace characters from the given string.
     * 
     * @param string
     *            The string from which the whitespaces shall be removed.
     * 
     * @return The string without whitespace characters.
     */
    private String removeWhitespace(final String string)
    {
        assert string != null;
        return string.replaceAll("\\s", "");
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#clear()
     */
    @Override
    public synchronized void clear()
    {
        sLogger.debug("Clearing cache '%s'.", mName);
        // The memory entries are cleared first, then each recorded file is deleted.
        mInMemoryCache.clear();

        /*
         * Operate on a copy of the list of cache files to prevent concurrent
         * modification exceptions.
         */
        Iterator<File> iterator = new HashSet<File>(mCacheFiles).iterator();
        while (iterator.hasNext())
        {
            File cacheFile = iterator.next();
            // Files that fail to delete stay in mCacheFiles, so their keys can still be loaded
            // from disk after clear.
            deleteFile(cacheFile);
        }
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#contains(java.lang.Object)
     */
    @Override
    public synchronized boolean contains(final String key)
    {
        // This goes through get, so it has the same side effects. It may load a file into memory
        // or delete an expired entry, and a stored null value counts as absent.
        return null != this.get(key);
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#get(java.lang.Object)
     */
    @Override
    public synchronized V get(final String key)
    {
        Preconditions.checkNotNull(key, "key may not be null.");

        // Memory and disk both use the normalized key, so keys that differ only in their non-word
        // runs share one entry.
        final String normalizedKey = normalizeKey(key);
        V value = null;

        // On a memory hit, expiry is checked against the stored timestamp. An expired value is
        // dropped from memory and disk, and null is returned.
        if (mInMemoryCache.get(normalizedKey) != null)
        {
            TimestampedValue<V> cacheValue = mInMemoryCache.get(normalizedKey);
            if (cacheValue != null)
            {
                if (mUsesExpiration && isExpired(cacheValue))
                {
                    sLogger.debug("Value for normalized key '%s' is expired and therefore "
                            + "going to be deleted.", normalizedKey);
                    mInMemoryCache.remove(normalizedKey);
                    // The delete is attempted whether or not the file is in mCacheFiles;
                    // deleteFile logs an error if it fails.
                    deleteFile(getFileForKey(normalizedKey));
                }
                else
                {
                    sLogger.debug("Found value for normalized key '%s' in in-memory cache.",
                            normalizedKey);
                    value = cacheValue.getValue();
                }
            }
            else
            {
                sLogger.debug("Value for normalized key '%s' was contained in in-memory "
                        + "cache, but has been evicted to recover memory. "
                        + "Trying to load it from cache file.", normalizedKey);
                value = loadValueForKey(normalizedKey);
            }
        }
        else
        {
            sLogger.debug("Value for normalized key '%s' was not contained in in-memory "
                    + "cache. Trying to load it from cache file.", normalizedKey);
            // A memory miss, including an entry whose soft reference was cleared, reads from disk
            // through loadValueForKey. That call also puts the value back into memory.
            value = loadValueForKey(normalizedKey);
        }

        return value;
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#getName()
     */
    @Override
    public String getName()
    {
        // Not synchronized; it only reads the final mName field.
        return mName;
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#put(java.lang.Object,java.lang.Object)
     */
    @Override
    public synchronized void put(final String key, final V value)
    {
        Preconditions.checkNotNull(key, "key may not be null.");
        Preconditions.checkNotNull(value, "value may not be null.");

        final String normalizedKey = normalizeKey(key);
        File cacheFile = getFileForKey(normalizedKey);
        sLogger.debug("Writing value for normalized key '%s' to cache file '%s'.",
                normalizedKey, cacheFile.getAbsolutePath());
        try
        {
            // The file is written first. mCacheFiles and the memory entry are updated only if the
            // write succeeds. An IOException is logged, not thrown, and leaves any earlier memory
            // entry as it was.
            mFileSystemAccess.write(cacheFile, value);
            mCacheFiles.add( cacheFile );
            TimestampedValue<V> cacheValue = new TimestampedValue<V>(value, 
            							System.currentTimeMillis());
            mInMemoryCache.put(normalizedKey, cacheValue);
        }
        catch (final IOException e)
        {
            sLogger.error(e, "Error writing value for normalized key '%s' to cache file '%s'.",
                    normalizedKey, cacheFile.getAbsolutePath());
        }
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.Cache#remove(java.lang.Object)
     */
    @Override
    public synchronized boolean remove(final String key)
    {
        Preconditions.checkNotNull(key, "key may not be null.");

        /*
         * The whole operation needs to be within the synchronized block, 
         * otherwise one will not be able to ensure atomic handling between 
         * the in memory cache and the file system access.
         */
        boolean removed = false;
        final String normalizedKey = normalizeKey(key);
        final File cacheFile = getFileForKey(normalizedKey);

        // Only keys recorded in mCacheFiles are removed. The result is true if either the file
        // deletion or the memory removal succeeded, and the memory entry is dropped even when the
        // file delete fails.
        if (mCacheFiles.contains(cacheFile))
        {
            removed |= deleteFile(cacheFile);
            removed |= mInMemoryCache.remove(normalizedKey);
        }

        return removed;
    }


    /**
     * Sanitizes the cache.
     * 
     * <p>
     * Expired entries are removed. If entries use expiration this means all
     * entries that are expired. If entries do not use expiration nothing is
     * done.
     * </p>
     */
    public synchronized void sanitize()
    {
        // Without expiration this does nothing, even when called from the constructor.
        if (mUsesExpiration)
        {
            sLogger.debug("Deleting all expired values of cache '%s'.", mName);

            /*
             * Operate on a copy of the list of cache files to prevent
             * concurrent modification exceptions.
             */
            Iterator<File> iterator = new HashSet<File>(mCacheFiles).iterator();
            while (iterator.hasNext())
            {
                File cacheFile = iterator.next();
                // Compares the file's last-modified time with mExpirationInMinutes; a missing file
                // counts as expired.
                if (mFileSystemAccess.isExpired(cacheFile))
                {
                    deleteFile(cacheFile);
                    // The file name equals the normalized key, so this drops the matching memory
                    // entry. It runs even when deleteFile failed.
                    mInMemoryCache.remove(cacheFile.getName());
                }
            }
        }
    }


    /**
     * Sets a mock for the file system access used by the cache.
     * 
     * @param fileSystemAccess
     *            The mock used by the cache for writing and reading files.
     * 
     * @see #mFileSystemAccess
     */
    void setFileSystemAccessForTest(final FileSystemAccess<V> fileSystemAccess)
    {
        assert fileSystemAccess != null;
        // Also replaces the delegation to read and write, so from here on the subclass's read and
        // write are only reached if the replacement calls them.
        mFileSystemAccess = fileSystemAccess;
    }


    /**
     * Sets the in memory cache for this cache into which it shall caches loaded
     * values.
     * 
     * @param inMemoryCache
     *            The in memory cache of this cached.
     * 
     * @see #mInMemoryCache
     */
    void setInMemoryCacheForTest(final Cache<String, TimestampedValue<V>> inMemoryCache)
    {
        assert inMemoryCache != null;
        // Entries in the previous in-memory cache are not carried over.
        mInMemoryCache = inMemoryCache;
    }
}
