/*
 * Stores Serializable values with Java object serialization, one object per file, through buffered
 * file streams. The base class calls read and write through its FileSystemAccess and logs any
 * IOException they throw. If a class cannot be resolved while reading, the error is logged here
 * and null is returned instead of an exception.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * {@link FileBackedCache} implementation for value classes implementing
 * {@link Serializable}.
 * 
 * 
 */
@Deprecated
public class FileBackedCacheSerializable extends FileBackedCache<Serializable>
{
    /** The logger instance for this class. */
    private static final Logger sLogger = Logger
            .getLogger("connected.util.cache");

	/**
	 * Creates the serializable cache.
	 * 
	 * @param context
	 *            The context.
	 * @param name
	 *            The name for the cache.
	 */
    public FileBackedCacheSerializable( 
            final Context context, final String name )
	{
		// No expiration.
		super(context, name);
	}   
    

	/**
	 * Creates the serializable cache with values expiring after the given
	 * minutes.
	 * 
	 * @param context
	 *            The context.
	 * @param name
	 *            The name for the cache.
	 * @param expirationInMinutes
	 *            The duration after which the values shall expire.
	 */
    public FileBackedCacheSerializable( 
            final Context context, final String name, final int expirationInMinutes )
	{
		// A value of zero or less turns expiration off.
		super(context, name, expirationInMinutes);
	}
    
	   /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.FileReaderWriter#read(java.io.File)
     */
    @Override
    public Serializable read(final File file) throws IOException
    {
        // Opening a missing file throws FileNotFoundException, an IOException that the base class
        // logs.
        ObjectInput input = new ObjectInputStream(new BufferedInputStream(
                new FileInputStream(file)));
        try
        {
            // Exactly one object is read per file. The finally block closes the stream whether
            // this returns or throws.
            return (Serializable)input.readObject();
        }
        catch (ClassNotFoundException cnfe)
        {
            sLogger
                    .error(cnfe, "Class for read value not found.");
        }
        finally
        {
            input.close();
        }

        // Reached only after a ClassNotFoundException.
        return null;
    }


    /* (non-Javadoc)
     * @see com.sysalio.connected.util.cache.FileReaderWriter#write(java.io.File, java.lang.Object)
     */
    @Override
    public void write(final File file, final Serializable value) throws IOException
    {
        // FileOutputStream truncates an existing file, so a second put for the same key replaces
        // the earlier object.
        ObjectOutput output = new ObjectOutputStream(new BufferedOutputStream(
                new FileOutputStream(file)));
        try
        {
            output.writeObject(value);
        }
        finally
        {
            // Closing flushes both the object stream and the buffer below it, so the bytes reach
            // the file before write returns.
            output.close();
        }
    }
}
