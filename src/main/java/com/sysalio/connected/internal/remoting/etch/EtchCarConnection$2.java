/*
 * Adapts the SasAdapter calls to the connection's shared server stub. Each of the four methods
 * forwards its argument to one server call and turns the remoting exceptions into the program's
 * own two types: argument errors become ConnectionException and security errors become
 * PermissionDeniedException. Unlike the other adapters in this package, none of these methods
 * calls checkCarThread or sets the connection's timedOut flag.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.SasAdapter;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$2 implements SasAdapter {
	/**
	 * Owning connection; its server field is read on every call, so it must be set before any
	 * method here runs.
	 */
	final EtchCarConnection connection;
	
	EtchCarConnection$2(EtchCarConnection carConnection) {
		connection = carConnection;
	}
	
	@Override
    public void open() throws ConnectionException, PermissionDeniedException {
        try {
            // An explicit null application id is passed; the String cast only fixes the static
            // type of the null argument.
            connection.server.removeApp((String) null);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }


    @Override
    public void send(byte[] data) throws ConnectionException, PermissionDeniedException {
        try {
            connection.server.sendBytes(data);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }

	
	@Override
    public byte[] transceive(byte[] data) throws ConnectionException, PermissionDeniedException {
        try {
            // The server's byte array reply is returned directly as the result, so a null reply
            // reaches the caller as null.
            return connection.server.decodeBytes(data);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }

 
	@Override
    public void write(byte[] data) throws ConnectionException, PermissionDeniedException {
        try {
            // write is the only method here that also catches the server's IllegalStateException,
            // which again becomes ConnectionException; the second argument is passed as null.
            connection.server.checkVersion(data, null);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.IllegalStateException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }

    
}
