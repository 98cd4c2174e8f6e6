/*
 * Stores Parcelable values for FileBackedCache by marshalling a Parcel into a file's bytes and
 * unmarshalling those bytes back into an object. It extends the raw FileBackedCache type, so read
 * and write take and return Object, and write casts its argument to Parcelable. The base class
 * calls read and write through its FileSystemAccess.
 */
package com.sysalio.connected.util.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

/**
 * {@link FileBackedCache} implementation for value classes implementing
 * {@link Parcelable}.
 * 
 * 
 */
@Deprecated
public class FileBackedCacheParcelable extends FileBackedCache
{

	/**
	 * Create the parcelable file backed cache with no expiration of cache
	 * entries.
	 * 
	 * @param context
	 *            The context.
	 * @param name
	 *            The name of the cache.
	 */
	public FileBackedCacheParcelable( final Context context, final String name )
	{
		// No expiration.
		super(context, name);
	}


	/**
	 * Create the parcelable cache with expiration time set.
	 * 
	 * @param context
	 *            The context.
	 * @param name
	 *            The name of the cache.
	 * @param expirationInMinutes
	 *            The expiration period in minutes.
	 */
	public FileBackedCacheParcelable( final Context context, final String name,
			final int expirationInMinutes )
	{
		// A value of zero or less turns expiration off.
		super(context, name, expirationInMinutes);
	}


	/**
	 * Reads the parcelable object from a file using the class loader of this
	 * class.
	 * 
	 * @param file
	 *            The file with the parcelled data.
	 * @return the parcelled data
	 * @throws IOException
	 *             Cannot access the file
	 */
	public Parcelable readFile( final File file ) throws IOException
	{
		// The whole file is read into memory before unmarshalling.
		final byte[] data = Files.toByteArray( file );
		final Parcel parcel = Parcel.obtain();
		// read the corresponding parcelable data from the file
		parcel.unmarshall( data, 0, data.length );
		// unmarshall leaves the position at the end of the data, so it has to be reset to 0 or
		// readParcelable would find nothing to read. The class loader passed below must be able to
		// see the value's class.
		parcel.setDataPosition( 0 );
		// extract the parcelable instance
		return parcel.readParcelable(getClass().getClassLoader());
	}


	/**
	 * Writes the parcelable object to the file.
	 * 
	 * @param file
	 *            The file to write in
	 * @param value
	 *            The parcelable object to store.
	 * @throws IOException
	 *             Cannot access the file.
	 */
	public void writeFile( final File file, final Parcelable value )
			throws IOException
	{
		// extract the parcelable instance data
		final Parcel p = Parcel.obtain();
		// Written with flags 0, then the whole parcel is marshalled and written to the file,
		// replacing any earlier contents.
		p.writeParcelable( value, 0 );
		// store them in the file
		Files.write( p.marshall(), file );
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sysalio.connected.util.cache.FileReaderWriter#read(java.io.File)
	 */
	@Override
	public Object read( final File file ) throws IOException
	{
		// Returns the Parcelable as Object to satisfy the raw generic signature.
		return readFile( file );
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sysalio.connected.util.cache.FileReaderWriter#write(java.io.File,
	 * java.lang.Object)
	 */
	@Override
	public void write( final File file, final Object value )
			throws IOException
	{
		// A value that is not Parcelable fails here with ClassCastException before the file is
		// touched.
		writeFile( file, (Parcelable) value );
	}

}
