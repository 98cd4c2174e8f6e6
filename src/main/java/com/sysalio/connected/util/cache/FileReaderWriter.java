/*
 * Defines how one value is loaded from a file and stored to a file; both directions may fail with
 * an IOException.
 */
package com.sysalio.connected.util.cache;

import java.io.File;
import java.io.IOException;

/**
 * Reads a value from a file and writes it to one.
 *
 * @param <V>
 *            The type of the read or written value.
 */
public interface FileReaderWriter<V> {
    V read(File file) throws IOException;

    void write(File file, V value) throws IOException;
}
