/*
 * open takes no arguments and returns nothing; send and write pass bytes one way, while transceive
 * passes bytes and returns bytes.
 */
package com.sysalio.connected.internal.remoting;

public interface SasAdapter  {

    public void open() throws ConnectionException, PermissionDeniedException;

    public void send(byte[] key) throws ConnectionException, PermissionDeniedException;

    public byte[] transceive(byte[] list) throws ConnectionException, PermissionDeniedException;

    public void write(byte[] data) throws ConnectionException, PermissionDeniedException;

}
