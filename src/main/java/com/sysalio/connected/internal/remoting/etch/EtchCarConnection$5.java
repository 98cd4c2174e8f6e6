/*
 * Implements the AM adapter over the shared server stub. sendMessage passes data for an
 * application id to the server and returns the server's int, and the handle-based methods send
 * commands, text and the start, stop, release and dispose calls for a handle. Each method that
 * calls the server runs checkCarThread first, boxes the handle and forwards to one server call.
 * Service and argument errors become ConnectionException, security errors become
 * PermissionDeniedException, and a TimeoutException also sets the connection's timedOut flag. One
 * callback is held for all handles, and setting or getting it does not touch the server.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$5 implements AmAdapter {
	/**
	 * Owning connection; it supplies server, checkCarThread and the timedOut flag that is written
	 * on timeouts.
	 */
	final EtchCarConnection connection;
	
	/**
	 * Stays null until setCallback is called, and getCallback returns it whatever handle is asked
	 * for.
	 */
	private AmAdapterCallback callback;

	EtchCarConnection$5(EtchCarConnection carConnection) {
		connection = carConnection;
	}

	@Override
    public int sendMessage(String applicationId, byte[] attributes) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The int returned by storeAppData is passed back to the caller unchanged.
            return connection.server.storeAppData(applicationId, attributes);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            // The flag is set before the rethrow, so it is already visible when the
            // ConnectionException reaches the caller.
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

	@Override
    public AmAdapterCallback getCallback(int handle) {
        return callback;
    }
    
    
    @Override
    public void setCallback(int handle, AmAdapterCallback callback) throws ConnectionException, PermissionDeniedException {
		// the handle is ignored; one callback serves all handles
        this.callback = callback;
    }
    
    @Override
    public void sendCommand(int handle, String command) {
        connection.checkCarThread();
        try {
            // command is forwarded as the name for the boxed handle.
            connection.server.setTargetName(Integer.valueOf(handle), command);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public void sendCommandWithParams(int handle, String command, Map params) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // params is a raw Map, handed to setStringMap together with the command.
            connection.server.setStringMap(Integer.valueOf(handle), command, params);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void release(int handle) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // release sends only the boxed handle, through setMode.
            connection.server.setMode(Integer.valueOf(handle));
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void sendText(int handle, String text) {
        connection.checkCarThread();
        try {
            connection.server.setLabel(Integer.valueOf(handle), text);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public void start(int handle) {
        connection.checkCarThread();
        try {
            // start forwards the handle to clearState.
            connection.server.clearState(Integer.valueOf(handle));
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void stop(int handle) {
        connection.checkCarThread();
        try {
            // stop forwards the handle to releaseHandle.
            connection.server.releaseHandle(Integer.valueOf(handle));
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public void dispose(int handle) {
        connection.checkCarThread();
        try {
            // dispose forwards the handle to releaseId; start, stop and dispose differ only in
            // which server method receives the handle.
            connection.server.releaseId(Integer.valueOf(handle));
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

}
