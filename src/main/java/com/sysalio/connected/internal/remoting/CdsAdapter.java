/*
 * Declares reads and writes of values addressed by an area and an id: open returns an int, and
 * read, delete, close and the three write forms take an int reference, with writes carrying an
 * int, a string or typed bytes.
 */
package com.sysalio.connected.internal.remoting;

import java.util.List;

public interface CdsAdapter  {

    public int open() throws ConnectionException, PermissionDeniedException;

    public String read(int reference, String area, String id) throws ConnectionException, PermissionDeniedException;

    public void close(int reference) throws ConnectionException, PermissionDeniedException;

    public void write(int reference, String area, String id, int value) throws ConnectionException, PermissionDeniedException;

    public void writeString(int reference, String area, String id, String value) throws ConnectionException, PermissionDeniedException;

    public void writeData(int reference, String area, String id, String type, byte[] bytes) throws ConnectionException, PermissionDeniedException;

    /**
     * Registered without a reference; getCallbacks returns the callbacks as a list.
     */
    public void setCallback(CdsAdapterCallback callback);

    public List<CdsAdapterCallback> getCallbacks();

    public void delete(int reference, String area, String id) throws ConnectionException, PermissionDeniedException;

}
