package com.sysalio.connected.util.cache;

import java.io.File;

/**
 * Provides functionality for file system access.
 * 
 * <p>
 * The reason for this interface is to abstract the access to the file system
 * so that it can be replaced in tests of {@link FileBackedCache}.
 * </p>
 * 
 * @param <V>
 *            The type of the read or written value.
 * 
 * @see FileReaderWriter
 * @see FileBackedCacheSerializable
 * 
 */
@Deprecated
interface FileSystemAccess<V> extends FileReaderWriter<V> {
    /**
     * Deletes the given file.
     * 
     * @param file
     *            The file to delete.
     * 
     * @return True if the file has been deleted, false otherwise.
     */
    boolean delete(File file);

    /**
     * Checks if the given file is expired or not.
     * 
     * <p>
     * How expiration is calculated might differ for different implementations.
     * </p>
     * 
     * @param file
     *            The file to check.
     * 
     * @return True if the file is expired, false otherwise.
     */
    boolean isExpired(File file);
}
