/*
 * Wraps the CDS operations. open returns the int from getStatus, the three write methods push a
 * value for a service property, delete and close forward to their own server calls, and read waits
 * for a reply. read shares two fields with the connection. It stores the requested property name
 * in getPropertyIdent, clears getPropertyValue, sends the request and waits on the name string for
 * at most one second. Its result is whatever getPropertyValue holds when that wait ends. Callbacks
 * passed to setCallback are gathered in a list instead of replacing each other.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

import java.util.ArrayList;
import java.util.List;

import org.apache.etch.util.TimeoutException;

/**
 * CDS adapter. Reads are turned into a blocking call: a request is sent and the reply, delivered
 * asynchronously into connection.getPropertyValue, is awaited.
 */
class EtchCarConnection$6 implements CdsAdapter {
	
	/**
	 * Upper bound in milliseconds for a single read wait; after 1000 ms read stops waiting and
	 * returns whatever value is present, which may be null.
	 */
	private static final long timeoutMillis = 1000;
	
	final EtchCarConnection connection;
	
	/**
	 * Holds every callback passed to setCallback, in call order. Duplicates are kept, this class
	 * never removes entries, and getCallbacks exposes this list itself.
	 */
	private final List<CdsAdapterCallback> callbacks;

	EtchCarConnection$6(EtchCarConnection carConnection) {
		connection = carConnection;
		callbacks = new ArrayList<CdsAdapterCallback>();
	}
	

    @Override
    public int open() throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            return connection.server.getStatus((String) null);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public String read(int handle, String service, String property) throws ConnectionException, PermissionDeniedException {
        // The call is logged before the thread check runs.
        EtchCarConnection.log.debug("getProperty(%d, %s, %s)", handle, service, property);
        connection.checkCarThread();
        try {
           // Both fields are set before the lock is taken: the property name becomes the monitor
           // object, and clearing the value stops a value left by an earlier read from being
           // returned for this one.
           connection.getPropertyIdent = property;
           connection.getPropertyValue = null;
           // The wait only ends early if the code that delivers the value notifies on this same
           // String object. Because the request is sent inside the block, a notifier that
           // synchronizes on the same object cannot run its notify until this thread is waiting.
           synchronized(connection.getPropertyIdent) {
             connection.server.setStringValue(Integer.valueOf(handle), service, connection.getPropertyIdent);
             // wait up to timeoutMillis for the value delivered asynchronously into propertyValue
             if (connection.getPropertyValue == null) {
               try {
                 // The wait ends on notify, on timeout after 1000 ms, or on a spurious wake-up; in
                 // each case the current getPropertyValue is what gets returned.
                 connection.getPropertyIdent.wait(timeoutMillis);
               } catch (InterruptedException e) {
                 // An interrupt while waiting is reported as a ConnectionException.
                 throw new ConnectionException(e);
               }
             }
           }
           
           // Returns null when no value arrived before the wait ended.
           return connection.getPropertyValue;
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public void close(int id) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // close forwards the boxed id to setIndex.
            connection.server.setIndex(Integer.valueOf(id));
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

	@Override
    public void write(int handle, String service, String property, int value) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The value is written first, then setStringValue is sent for the same service and
            // property, which is the same call read uses to request a value, and nothing here
            // waits for its reply. If setStringInt throws, the second call is skipped.
            connection.server.setStringInt(Integer.valueOf(handle), service, property, Integer.valueOf(value));
            connection.server.setStringValue(Integer.valueOf(handle), service, property);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
	
	 @Override
	    public void writeString(int handle, String service, String property, String value) throws ConnectionException, PermissionDeniedException {
	        connection.checkCarThread();
	        try {
	          // String values go through setStringText in one call, with no follow-up
	          // setStringValue as in write.
	          connection.server.setStringText(Integer.valueOf(handle), service, property, value);
	        } catch (BMWRemoting.IllegalArgumentException e) {
	          throw new ConnectionException(e);
	        } catch (BMWRemoting.ServiceException e) {
	          throw new ConnectionException(e);
	        } catch (BMWRemoting.SecurityException e) {
	          throw new PermissionDeniedException(e);
	        } catch (TimeoutException e) {
	            connection.timedOut = true;
	          throw new ConnectionException(e);
	        }
	    }

	
	@Override
	public void writeData(int handle, String service, String property, String fileMode, byte[] data) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
          // fileMode and data are forwarded unchanged, next to the handle, service and property.
          connection.server.setStringData(Integer.valueOf(handle), service, property, fileMode, data);
        } catch (BMWRemoting.IllegalArgumentException e) {
          throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
          throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
          throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
          throw new ConnectionException(e);
        }
    }
	
	@Override
	public void setCallback(CdsAdapterCallback existingCallback) {
		// Appends, so registering the same callback twice lists it twice.
		callbacks.add(existingCallback);
	}
	
	@Override
	public List<CdsAdapterCallback> getCallbacks() {
	    // Returns the live list, not a copy, so changes made by the caller affect this adapter.
	    return callbacks;
	}

	@Override
    public void delete(int handle, String service, String data) throws ConnectionException, PermissionDeniedException {
	    connection.checkCarThread();
        try {
          // delete forwards the data string as the third argument of setTargetValue.
          connection.server.setTargetValue(Integer.valueOf(handle), service, data);
        } catch (BMWRemoting.IllegalArgumentException e) {
          throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
          throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
          throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
          throw new ConnectionException(e);
        }
    }
	
}
